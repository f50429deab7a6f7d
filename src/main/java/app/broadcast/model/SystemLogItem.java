/*
 * A BroadcastItem that carries one system log line: text is required and readBody is optional, and
 * equality and hashing cover both.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

public final class SystemLogItem implements BroadcastItem {
    public final String text;
    /**
     * Compared together with text, so the same text with different readBody values gives unequal
     * items.
     */
    public final String readBody;

    public SystemLogItem(String text, String readBody) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        // Only text goes through Intrinsics.checkNotNullParameter; readBody may be null, and hashCode then counts it as 0.
        this.readBody = readBody;
    }

    public String toString() {
        return "SystemLogItem(text=" + this.text + ", readBody=" + this.readBody + ')';
    }

    public int hashCode() {
        String text = this.text;
        int result = text != null ? text.hashCode() : 0;
        String readBody = this.readBody;
        return (result * 31) + (readBody != null ? readBody.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemLogItem)) {
            return false;
        }
        SystemLogItem systemLogItem = (SystemLogItem) other;
        // Intrinsics.areEqual treats null and null as equal, so two items with matching text and
        // no readBody compare equal.
        return Intrinsics.areEqual(this.text, systemLogItem.text) && Intrinsics.areEqual(this.readBody, systemLogItem.readBody);
    }
}
