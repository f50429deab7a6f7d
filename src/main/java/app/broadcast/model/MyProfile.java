/*
 * Holds the signed-in user's profile: display name and image, an optional room ID and room name,
 * share texts and URLs, and the session cookie string. Only name and imageUrl are null-checked, so
 * every other field, including roomId, may be null. equals and hashCode cover all nine fields,
 * while toString prints eight.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfile {

    public final String name;
    public final String imageUrl;
    /**
     * A boxed Integer, so a missing room can be null; equals compares it by value through
     * Intrinsics.areEqual, which matters because == on two boxed Integers compares identity.
     */
    public final Integer roomId;
    public final String shareUrl;
    public final String roomName;
    public final String shareTextLive;
    public final String shareUrlLive;
    public final String shareUrlKey;
    /** The signed-in session's cookies as the API calls send them, or null; kept out of toString. */
    public final String sessionToken;

    public MyProfile(String name, String imageUrl, Integer roomId, String shareUrl, String roomName,
                     String shareTextLive, String shareUrlLive, String shareUrlKey,
                     String sessionToken) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Only these two are required; the other seven parameters pass through unchecked and may
        // be null.
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");

        this.name = name;
        this.imageUrl = imageUrl;
        this.roomId = roomId;
        this.shareUrl = shareUrl;
        this.roomName = roomName;
        this.shareTextLive = shareTextLive;
        this.shareUrlLive = shareUrlLive;
        this.shareUrlKey = shareUrlKey;
        this.sessionToken = sessionToken;
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field and allows nulls: two nulls in the same field count as equal,
        // and two profiles with different sessionToken values are not equal.
        return this == other
                || (other instanceof MyProfile
                && Intrinsics.areEqual(((MyProfile) other).name, name)
                && Intrinsics.areEqual(((MyProfile) other).imageUrl, imageUrl)
                && Intrinsics.areEqual(((MyProfile) other).roomId, roomId)
                && Intrinsics.areEqual(((MyProfile) other).shareUrl, shareUrl)
                && Intrinsics.areEqual(((MyProfile) other).roomName, roomName)
                && Intrinsics.areEqual(((MyProfile) other).shareTextLive, shareTextLive)
                && Intrinsics.areEqual(((MyProfile) other).shareUrlLive, shareUrlLive)
                && Intrinsics.areEqual(((MyProfile) other).sessionToken, sessionToken)
                && Intrinsics.areEqual(((MyProfile) other).shareUrlKey, shareUrlKey));
    }

    @Override
    public int hashCode() {
        // A null field adds 0; otherwise the running result is multiplied by 31 and the field's
        // hash is added.
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
        result = 31 * result + (shareTextLive != null ? shareTextLive.hashCode() : 0);
        result = 31 * result + (shareUrlLive != null ? shareUrlLive.hashCode() : 0);
        result = 31 * result + (shareUrlKey != null ? shareUrlKey.hashCode() : 0);
        // sessionToken takes part in the hash, so profiles that differ only in their cookies
        // usually hash differently.
        result = 31 * result + (sessionToken != null ? sessionToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyProfile(name="
                + name + ", "
                + "imageUrl=" + imageUrl + ", "
                + "roomId=" + roomId + ", "
                + "shareUrl=" + shareUrl + ", "
                + "roomName=" + roomName + ", "
                + "shareTextLive=" + shareTextLive + ", "
                + "shareUrlLive=" + shareUrlLive + ", "
                + "shareUrlKey=" + shareUrlKey + ')';
    }
}
