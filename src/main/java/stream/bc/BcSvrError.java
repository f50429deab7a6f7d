/*
 * Value wrapper around a single non-null ErrorReason that classifies a failure on the BC server
 * connection. Equality, hashing and printing are derived from that reason.
 */
package stream.bc;

import kotlin.jvm.internal.Intrinsics;

public final class BcSvrError {
    public final ErrorReason reason;

    public enum ErrorReason {
        INVALID_URL,
        NO_INTERNET_CONNECTION,
        ABNORMAL_DISCONNECTION,
        SERVER_REQUEST_CLOSE,
        UNKNOWN
    }

    public BcSvrError(ErrorReason errorReason) {
        // Rejects null, so for instances built here the reason is never null and the null branch
        // in hashCode is not taken.
        Intrinsics.checkNotNullParameter(errorReason, "reason");
        this.reason = errorReason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // For enum constants, areEqual reduces to comparing the same constant, so two errors
            // are equal exactly when their reasons match.
            return (obj instanceof BcSvrError) && Intrinsics.areEqual(this.reason, ((BcSvrError) obj).reason);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ErrorReason errorReason = this.reason;
        if (errorReason != null) {
            // Enum hashCode is identity-based, so this value can differ between runs of the
            // program.
            return errorReason.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BcSvrError(reason=");
        builder.append(this.reason);
        builder.append(")");
        return builder.toString();
    }
}
