/*
 * Sealed result type for API calls with exactly two cases. Success carries a response of type T,
 * which may be null; Failure carries a non-null ApiException. Callers branch on the subclass. Each
 * case derives equals, hashCode and toString from its single field.
 */
package stream.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class ApiResult<T> permits ApiResult.Failure, ApiResult.Success {

    /**
     * Holds no T value, so a Failure is re-wrapped for any ApiResult<T> by passing on its error.
     */
    public static final class Failure<T> extends ApiResult<T> {

        public final ApiException error;

        public Failure(ApiException error) {
            // super(null) selects the marker constructor, which only delegates to the no-argument
            // one.
            super(null);
            // The null check runs after the super call. A null error throws before the field is
            // assigned.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Failures are equal only when ApiException.equals holds, which requires the same
                // code and the very same wrapped exception instance.
                return (obj instanceof Failure) && Intrinsics.areEqual(this.error, ((Failure) obj).error);
            }
            return true;
        }

        @Override
        public int hashCode() {
            ApiException apiException = this.error;
            if (apiException != null) {
                return apiException.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Failure(error=");
            builder.append(this.error);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Success<T> extends ApiResult<T> {
        /**
         * May be null. In that case hashCode returns 0 and two null-response successes compare
         * equal.
         */
        public final T response;

        public Success(T response) {
            super(null);
            this.response = response;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // T is not checked at runtime, so equality depends only on the response's own
                // equals.
                return (obj instanceof Success) && Intrinsics.areEqual(this.response, ((Success) obj).response);
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.response;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Success(response=");
            builder.append(this.response);
            builder.append(")");
            return builder.toString();
        }
    }

    public ApiResult() {
    }

    public ApiResult(DefaultConstructorMarker marker) {
        this();
    }
}
