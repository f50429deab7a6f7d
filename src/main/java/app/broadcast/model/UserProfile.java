/*
 * Immutable user profile holding a name, an int avatar id, a description and an array of
 * SnsListItem links; the three object fields are required non-null, and toString and hashCode read
 * the array by its content.
 */
package app.broadcast.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    public final String name;
    public final int avatarId;
    public final String description;
    /**
     * Kept as the caller's array with no copy; equals compares it by reference, so profiles whose
     * equal links sit in different arrays are unequal.
     */
    public final SnsListItem[] snsListItem;

    public UserProfile(String name, int avatarId, String description, SnsListItem[] snsListItem) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(snsListItem, "snsListItem");
        this.name = name;
        this.avatarId = avatarId;
        this.description = description;
        this.snsListItem = snsListItem;
    }

    public String toString() {
        return "UserProfile(name=" + this.name + ", avatarId=" + this.avatarId + ", description=" + this.description + ", snsListItem=" + Arrays.toString(this.snsListItem) + ")";
    }

    public int hashCode() {
        String name = this.name;
        int result = name != null ? name.hashCode() : 0;
        int result2 = ((result * 31) + Integer.hashCode(this.avatarId)) * 31;
        String description = this.description;
        int result3 = (result2 + (description != null ? description.hashCode() : 0)) * 31;
        SnsListItem[] snsListItemArr = this.snsListItem;
        // Folds the fields in the order name, avatarId, description, links, multiplying by 31 at
        // each step; an empty link array adds its Arrays.hashCode value of 1 at the end.
        return result3 + (snsListItemArr != null ? Arrays.hashCode(snsListItemArr) : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) other;
        // avatarId is compared with == and the other fields through Intrinsics.areEqual, and the
        // chain stops at the first mismatch.
        return Intrinsics.areEqual(this.name, userProfile.name) && this.avatarId == userProfile.avatarId && Intrinsics.areEqual(this.description, userProfile.description) && Intrinsics.areEqual(this.snsListItem, userProfile.snsListItem);
    }
}
