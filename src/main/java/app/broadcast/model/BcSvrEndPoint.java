/*
 * Carries the host, session key and port for one broadcast-server WebSocket connection as an
 * immutable value, compared and hashed by all three fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 配信サーバのエンドポイント
 *
 * 配信サーバのWebSocketに接続するに必要なホスト名やキーなどの情報
 *
 * @property host ホスト名
 * @property key セッションキー
 * @property port ポート番号
 */
public final class BcSvrEndPoint {

    /**
     * Shared empty companion; its private constructor makes this field the only instance.
     */
    public static final Companion Companion = new Companion();

    public final String host;
    public final String key;
    public final int port;

    public BcSvrEndPoint(String host, String key, int port) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        // Host and key are checked for null; port is an int and is taken as given, with no range
        // check.
        Intrinsics.checkParameterIsNotNull(key, "key");

        this.host = host;
        this.key = key;
        this.port = port;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof BcSvrEndPoint
                && Intrinsics.areEqual(((BcSvrEndPoint) other).host, host)
                && Intrinsics.areEqual(((BcSvrEndPoint) other).key, key)
                && ((BcSvrEndPoint) other).port == port);
    }

    @Override
    public int hashCode() {
        // Starts from the host hash, then folds in key and port with multiplier 31.
        int result = (host != null ? host.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + Integer.hashCode(port);
        return result;
    }

    @Override
    public String toString() {
        return "BcSvrEndPoint(host="
                + host + ", "
                + "key=" + key + ", "
                + "port=" + port + ')';
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
