/*
 * Immutable pair of a share URL and a room name, both required non-null, with toString, equals and
 * hashCode built from the two strings.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLiveData {
    public final String url;
    public final String roomName;

    public ShareLiveData(String url, String roomName) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        this.url = url;
        this.roomName = roomName;
    }

    public String toString() {
        return "ShareLiveData(url=" + this.url + ", roomName=" + this.roomName + ')';
    }

    public int hashCode() {
        String url = this.url;
        int result = url != null ? url.hashCode() : 0;
        String roomName = this.roomName;
        // The order matters: url is weighted by 31, so swapping the two strings generally changes
        // the hash.
        return (result * 31) + (roomName != null ? roomName.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareLiveData)) {
            return false;
        }
        ShareLiveData shareLiveData = (ShareLiveData) other;
        // Intrinsics.areEqual compares through String.equals, so two instances built from equal
        // text are equal.
        return Intrinsics.areEqual(this.url, shareLiveData.url) && Intrinsics.areEqual(this.roomName, shareLiveData.roomName);
    }
}
