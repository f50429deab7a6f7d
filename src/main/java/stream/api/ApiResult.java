package stream.api;

import app.util.TextBuilder;
import i.r.b.e;
import i.r.b.g_2;

/**
 * Two outcomes: Success holds a response that may be null, and Failure holds a required
 * ApiException.
 */
public abstract class ApiResult<T> {

    /**
     * Extends the raw type, so one Failure fits any ApiResult<T> without a type argument.
     */
    public static final class Failure extends ApiResult {

        public final ApiException error;

        public Failure(ApiException error) {
            // Passing null selects the marker overload, which delegates to the no-arg constructor.
            super(null);
            g_2.d(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Failure) && g_2.a(this.error, ((Failure) obj).error);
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
            StringBuilder builder = TextBuilder.start("Failure(error=");
            builder.append(this.error);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Success<T> extends ApiResult<T> {
        public final T response;

        public Success(T response) {
            super(null);
            this.response = response;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Success) && g_2.a(this.response, ((Success) obj).response);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null response hashes to 0, consistent with equals treating two null responses as
            // equal.
            T value = this.response;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = TextBuilder.start("Success(response=");
            builder.append(this.response);
            builder.append(")");
            return builder.toString();
        }
    }

    public ApiResult() {
    }

    public ApiResult(e marker) {
        this();
    }
}
