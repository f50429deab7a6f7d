/*
 * Represents one viewer comment as a BroadcastItem, carrying the poster's user ID, account name,
 * avatar ID and text, with value equality over all four.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * コメント情報
 *
 * アバターID、アカウント名
 *
 * @property userId ユーザID
 * @property account アカウント名
 * @property avatarId アバターID
 * @property comment コメント
 */
public final class CommentItem implements BroadcastItem {

    public final int userId;
    public final String account;
    public final int avatarId;
    public final String comment;

    public CommentItem(int userId, String account, int avatarId, String comment) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        // Account and comment must be non-null, but an empty string passes, and the int IDs take
        // any value.
        Intrinsics.checkParameterIsNotNull(comment, "comment");

        this.userId = userId;
        this.account = account;
        this.avatarId = avatarId;
        this.comment = comment;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Two comments from the same user with the same account, avatar and text compare equal, so
        // equals and hash-based collections cannot tell a repeated identical comment apart.
        return this == other
                || (other instanceof CommentItem
                && ((CommentItem) other).userId == userId
                && Intrinsics.areEqual(((CommentItem) other).account, account)
                && ((CommentItem) other).avatarId == avatarId
                && Intrinsics.areEqual(((CommentItem) other).comment, comment));
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals checks them.
        int result = Integer.hashCode(userId);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + Integer.hashCode(avatarId);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommentItem(userId="
                + userId + ", "
                + "account=" + account + ", "
                + "avatarId=" + avatarId + ", "
                + "comment=" + comment + ')';
    }
}
