/*
 * Value object pairing an RTMP server URL with its stream key; getStreamUrl joins the two into the
 * single address a stream is sent to, and equality and hashing cover both fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * RTMP送出先を格納します.
 *
 * @property rtmpUrl RTMPサーバのURL
 */
public final class RtmpEndpoint {
    public static final Companion Companion = new Companion(null);
    public final String rtmpUrl;
    /**
     * Stream key that getStreamUrl appends after the server URL; toString also prints it in plain
     * form.
     */
    public final String rtmpKey;

    /**
     * コンストラクタ.
     *
     * @param rtmpUrl RTMPサーバのURL
     * @param rtmpKey RTMPストリームキー
     */
    public RtmpEndpoint(String rtmpUrl, String rtmpKey) {
        Intrinsics.checkNotNullParameter(rtmpUrl, "rtmpUrl");
        Intrinsics.checkNotNullParameter(rtmpKey, "rtmpKey");
        this.rtmpUrl = rtmpUrl;
        this.rtmpKey = rtmpKey;
    }

    /**
     * RTMPのストリーミングURLを取得します.
     */
    public final String getStreamUrl() {
        // Joins the two with one slash and trims nothing: url "base" and key "k" give "base/k",
        // while "base/" would give "base//k".
        return this.rtmpUrl + "/" + this.rtmpKey;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public String toString() {
        return "RtmpEndpoint(rtmpUrl=" + this.rtmpUrl + ", rtmpKey=" + this.rtmpKey + ')';
    }

    public int hashCode() {
        String rtmpUrl = this.rtmpUrl;
        int result = rtmpUrl != null ? rtmpUrl.hashCode() : 0;
        String rtmpKey = this.rtmpKey;
        // Both fields are non-null after the constructor, so for example url "a" (97) and key "b"
        // (98) hash to 97 * 31 + 98 = 3105.
        return (result * 31) + (rtmpKey != null ? rtmpKey.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RtmpEndpoint)) {
            return false;
        }
        RtmpEndpoint rtmpEndpoint = (RtmpEndpoint) other;
        return Intrinsics.areEqual(this.rtmpUrl, rtmpEndpoint.rtmpUrl) && Intrinsics.areEqual(this.rtmpKey, rtmpEndpoint.rtmpKey);
    }
}
