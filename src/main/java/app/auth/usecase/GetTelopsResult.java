/*
 * Value object that returns either Telops or a TelopUseCase.TelopStatus to callers. Equality,
 * hashing and printing are derived field by field from the two fields.
 */
package app.auth.usecase;

import app.broadcast.model.Telops;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs telops with a status. TelopUseCase sets exactly one field: result on success,
 * errorResourceId otherwise.
 */
public final class GetTelopsResult {

    public final Telops result;
    public final TelopUseCase.TelopStatus errorResourceId;

    public GetTelopsResult(Telops telops, TelopUseCase.TelopStatus status) {
        this.result = telops;
        this.errorResourceId = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetTelopsResult) {
                GetTelopsResult other = (GetTelopsResult) obj;
                // The comparison is null-tolerant, so a success (null status) never equals a
                // failure (null telops), and vice versa.
                if (Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.errorResourceId, other.errorResourceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Telops telops = this.result;
        int statusHash = 0;
        // When telops is null the first term is 0, so the hash reduces to the status hash alone.
        int hashCode = (telops != null ? telops.hashCode() : 0) * 31;
        TelopUseCase.TelopStatus status = this.errorResourceId;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return hashCode + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GetTelopsResult(result=");
        builder.append(this.result);
        // The status value is printed under the errorResourceId label, whatever the status type's
        // own toString yields.
        builder.append(", errorResourceId=");
        builder.append(this.errorResourceId);
        builder.append(")");
        return builder.toString();
    }
}
