/*
 * Immutable value that pairs a fetched MyProfile with an optional Integer error code. Equality,
 * hashing and printing are all derived from both fields, and null is a legal value in either one.
 */
package app.auth.usecase;

import app.broadcast.model.MyProfile;
import kotlin.jvm.internal.Intrinsics;

public final class GetMyProfileResult {
    public final MyProfile result;
    public final Integer errorCode;

    public GetMyProfileResult(MyProfile result, Integer errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetMyProfileResult) {
                GetMyProfileResult other = (GetMyProfileResult) obj;
                // Intrinsics.areEqual tolerates nulls, so two results whose fields are both null
                // compare equal.
                if (Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MyProfile myProfile = this.result;
        int codeHash = 0;
        // The hash is 31 times the profile hash plus the code hash, with null counting as 0. For
        // example, a null profile with code 5 gives 0*31 + 5 = 5.
        int hashCode = (myProfile != null ? myProfile.hashCode() : 0) * 31;
        Integer code = this.errorCode;
        if (code != null) {
            codeHash = code.hashCode();
        }
        return hashCode + codeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GetMyProfileResult(result=");
        builder.append(this.result);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(")");
        return builder.toString();
    }
}
