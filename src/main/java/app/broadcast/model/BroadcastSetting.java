/*
 * Bundles what one broadcast needs: the RTMP target and key, the broadcast-server host, key and
 * port, the room, and the avatar and gift settings. It is a plain value holder. The constructor
 * rejects null for every reference field, and equals, hashCode and toString each walk all nine
 * fields in declaration order. Equality is deep, because it delegates to AvatarSetting.equals and
 * GiftSettings.equals, which compare their own fields and map entries.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 配信設定
 *
 * 配信に必要とする設定情報
 *
 * @property rtmpUrl RTMP URL
 * @property rtmpKey RTMPに接続するキー
 * @property bcSvrHost 配信サーバのホスト名
 * @property bcSvrKey 配信サーバに接続するキー
 * @property bcSvrPort 配信サーバSocketのポート番号
 * @property roomName ルーム名称
 * @property roomId ルームID
 * @property avatarSetting アバター設定
 * @property giftSettings ギフト設定
 */
public final class BroadcastSetting {

    public final String rtmpUrl;
    public final String rtmpKey;
    public final String bcSvrHost;
    public final String bcSvrKey;
    /**
     * Port and roomId are primitive ints, so they are never null-checked, and any value, including
     * zero, is accepted.
     */
    public final int bcSvrPort;
    public final String roomName;
    public final int roomId;
    /**
     * These are nested value objects, so two settings built separately but holding equal avatar
     * and gift settings still compare equal.
     */
    public final AvatarSetting avatarSetting;
    public final GiftSettings giftSettings;

    public BroadcastSetting(
            String rtmpUrl,
            String rtmpKey,
            String bcSvrHost,
            String bcSvrKey,
            int bcSvrPort,
            String roomName,
            int roomId,
            AvatarSetting avatarSetting,
            GiftSettings giftSettings
    ) {
        Intrinsics.checkParameterIsNotNull(rtmpUrl, "rtmpUrl");
        Intrinsics.checkParameterIsNotNull(rtmpKey, "rtmpKey");
        Intrinsics.checkParameterIsNotNull(bcSvrHost, "bcSvrHost");
        Intrinsics.checkParameterIsNotNull(bcSvrKey, "bcSvrKey");
        Intrinsics.checkParameterIsNotNull(roomName, "roomName");
        Intrinsics.checkParameterIsNotNull(avatarSetting, "avatarSetting");
        // Seven of the nine parameters are references and each is checked here; a null in any of
        // them stops construction before any field is assigned.
        Intrinsics.checkParameterIsNotNull(giftSettings, "giftSettings");

        this.rtmpUrl = rtmpUrl;
        this.rtmpKey = rtmpKey;
        this.bcSvrHost = bcSvrHost;
        this.bcSvrKey = bcSvrKey;
        this.bcSvrPort = bcSvrPort;
        this.roomName = roomName;
        this.roomId = roomId;
        this.avatarSetting = avatarSetting;
        this.giftSettings = giftSettings;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Compares the fields in declaration order and stops at the first mismatch.
        return this == other
                || (other instanceof BroadcastSetting
                && Intrinsics.areEqual(((BroadcastSetting) other).rtmpUrl, rtmpUrl)
                && Intrinsics.areEqual(((BroadcastSetting) other).rtmpKey, rtmpKey)
                && Intrinsics.areEqual(((BroadcastSetting) other).bcSvrHost, bcSvrHost)
                && Intrinsics.areEqual(((BroadcastSetting) other).bcSvrKey, bcSvrKey)
                && ((BroadcastSetting) other).bcSvrPort == bcSvrPort
                && Intrinsics.areEqual(((BroadcastSetting) other).roomName, roomName)
                && ((BroadcastSetting) other).roomId == roomId
                && Intrinsics.areEqual(((BroadcastSetting) other).avatarSetting, avatarSetting)
                && Intrinsics.areEqual(((BroadcastSetting) other).giftSettings, giftSettings));
    }

    @Override
    public int hashCode() {
        // The rtmpUrl hash seeds the chain, and each later field is added after multiplying by 31,
        // so reordering the fields would change every hash.
        int result = (rtmpUrl != null ? rtmpUrl.hashCode() : 0);
        result = 31 * result + (rtmpKey != null ? rtmpKey.hashCode() : 0);
        result = 31 * result + (bcSvrHost != null ? bcSvrHost.hashCode() : 0);
        result = 31 * result + (bcSvrKey != null ? bcSvrKey.hashCode() : 0);
        result = 31 * result + Integer.hashCode(bcSvrPort);
        result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
        result = 31 * result + Integer.hashCode(roomId);
        result = 31 * result + (avatarSetting != null ? avatarSetting.hashCode() : 0);
        result = 31 * result + (giftSettings != null ? giftSettings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including both keys, and shows the nested objects through their own
        // toString.
        return "BroadcastSetting(rtmpUrl="
                + rtmpUrl + ", "
                + "rtmpKey=" + rtmpKey + ", "
                + "bcSvrHost=" + bcSvrHost + ", "
                + "bcSvrKey=" + bcSvrKey + ", "
                + "bcSvrPort=" + bcSvrPort + ", "
                + "roomName=" + roomName + ", "
                + "roomId=" + roomId + ", "
                + "avatarSetting=" + avatarSetting + ", "
                + "giftSettings=" + giftSettings + ')';
    }
}
