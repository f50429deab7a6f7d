/*
 * Represents one gift send as a BroadcastItem: who sent it, through which account and avatar, and
 * which gift it was, of what type and how many. Only the account is a reference and is
 * null-checked; equality and hashing cover all six fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * ギフト情報
 *
 * アバターID、アカウント名、ギフトID
 *
 * @property userId ユーザID
 * @property account アカウント名
 * @property avatarId アバターID
 * @property giftId ギフトID
 * @property giftType ギフト種別
 * @property giftCount ギフト個数
 */
public final class GiftItem implements BroadcastItem {

    public final int userId;
    public final String account;
    public final int avatarId;
    public final int giftId;
    public final int giftType;
    public final int giftCount;

    /**
     * The ints are not checked, so giftCount may be zero or negative, and giftId is not checked
     * against GiftSettings.
     */
    public GiftItem(int userId, String account, int avatarId, int giftId, int giftType, int giftCount) {
        Intrinsics.checkParameterIsNotNull(account, "account");

        this.userId = userId;
        this.account = account;
        this.avatarId = avatarId;
        this.giftId = giftId;
        this.giftType = giftType;
        this.giftCount = giftCount;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // The same user sending the same gift with the same type and count twice gives two equal
        // items, so a hash-based set keeps only one of them.
        return this == other
                || (other instanceof GiftItem
                && ((GiftItem) other).userId == userId
                && Intrinsics.areEqual(((GiftItem) other).account, account)
                && ((GiftItem) other).avatarId == avatarId
                && ((GiftItem) other).giftId == giftId
                && ((GiftItem) other).giftType == giftType
                && ((GiftItem) other).giftCount == giftCount);
    }

    @Override
    public int hashCode() {
        // The account hash and each of the five int fields are folded in with multiplier 31, in
        // declaration order.
        int result = Integer.hashCode(userId);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + Integer.hashCode(avatarId);
        result = 31 * result + Integer.hashCode(giftId);
        result = 31 * result + Integer.hashCode(giftType);
        result = 31 * result + Integer.hashCode(giftCount);
        return result;
    }

    @Override
    public String toString() {
        return "GiftItem(userId="
                + userId + ", "
                + "account=" + account + ", "
                + "avatarId=" + avatarId + ", "
                + "giftId=" + giftId + ", "
                + "giftType=" + giftType + ", "
                + "giftCount=" + giftCount + ')';
    }
}
