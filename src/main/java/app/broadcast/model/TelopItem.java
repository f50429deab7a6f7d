/*
 * Immutable description of one telop entry: who sent it (TelopType), its text and an int color,
 * with equality and hashing over all three fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

public final class TelopItem {
    public final TelopType type;
    public final String text;
    /**
     * Plain int with no range check; any value is stored as given.
     */
    public final int color;

    public TelopItem(TelopType type, String text, int color) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        this.type = type;
        this.text = text;
        this.color = color;
    }

    public String toString() {
        return "TelopItem(type=" + this.type + ", text=" + this.text + ", color=" + this.color + ')';
    }

    public int hashCode() {
        TelopType telopType = this.type;
        int result = telopType != null ? telopType.hashCode() : 0;
        String text = this.text;
        // Integer.hashCode(color) is the color value itself, so the result is (typeHash * 31 +
        // textHash) * 31 + color; the enum hash is identity-based and can differ between runs.
        return (((result * 31) + (text != null ? text.hashCode() : 0)) * 31) + Integer.hashCode(this.color);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelopItem)) {
            return false;
        }
        TelopItem telopItem = (TelopItem) other;
        return Intrinsics.areEqual(this.type, telopItem.type) && Intrinsics.areEqual(this.text, telopItem.text) && this.color == telopItem.color;
    }
}
