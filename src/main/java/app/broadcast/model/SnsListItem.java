/*
 * Immutable pair of an icon string and a URL string for one social link, both required non-null
 * and compared and hashed by their text.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

public final class SnsListItem {
    public final String icon;
    public final String url;

    public SnsListItem(String icon, String url) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(url, "url");
        this.icon = icon;
        this.url = url;
    }

    public String toString() {
        return "SnsListItem(icon=" + this.icon + ", url=" + this.url + ')';
    }

    public int hashCode() {
        String icon = this.icon;
        int result = icon != null ? icon.hashCode() : 0;
        String url = this.url;
        // Uses the same 31-weighted combination as the other models: icon "x" (120) and url "y"
        // (121) give 120 * 31 + 121 = 3841.
        return (result * 31) + (url != null ? url.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnsListItem)) {
            return false;
        }
        SnsListItem snsListItem = (SnsListItem) other;
        // Compares each field in a null-safe way; the icon is checked first, and a mismatch there
        // skips the url check.
        return Intrinsics.areEqual(this.icon, snsListItem.icon) && Intrinsics.areEqual(this.url, snsListItem.url);
    }
}
