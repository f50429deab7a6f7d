/*
 * Checked exception that carries an int API error code and a wrapped Exception. The public
 * constructor builds that wrapped Exception from a message. Equality, hashing and printing go by
 * the code and the wrapped exception.
 */
package stream.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public final int code;

    public final Exception exception;

    public ApiException(int code, String message) {
        this(code, new Exception(message));
    }

    private ApiException(int code,
        Exception exception) {
        // Message and cause both come from the wrapped exception, so getMessage returns the text
        // passed to the public constructor.
        super(exception.getMessage(), exception);
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.code = code;
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            // Exception does not override equals, so the wrapped exceptions compare by identity.
            // Two ApiExceptions built separately with the same code and message are therefore not
            // equal.
            equal = (obj instanceof ApiException) && this.code == ((ApiException) obj).code && Intrinsics.areEqual(this.exception, ((ApiException) obj).exception);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // 31 times the code plus the wrapped exception's identity-based hash.
        int hashCode = Integer.hashCode(this.code) * 31;
        Exception cause = this.exception;
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShowroomGApiError(code=");
        builder.append(this.code);
        builder.append(", exception=");
        builder.append(this.exception);
        builder.append(")");
        return builder.toString();
    }
}
