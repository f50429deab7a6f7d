/*
 * Wraps a single non-null live ID string; equality, hash and toString all come straight from that
 * string.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 配信情報
 *
 * @property liveId ライブID
 */
public final class BroadcastInfo {

    public final String liveId;

    public BroadcastInfo(String liveId) {
        Intrinsics.checkParameterIsNotNull(liveId, "liveId");

        this.liveId = liveId;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Two instances are equal exactly when their liveId strings have the same content.
        return this == other
                || (other instanceof BroadcastInfo
                && Intrinsics.areEqual(((BroadcastInfo) other).liveId, liveId));
    }

    @Override
    public int hashCode() {
        // Returns the string's own hash, which keeps it consistent with equals.
        return (liveId != null ? liveId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BroadcastInfo(liveId="
                + liveId + ')';
    }
}
