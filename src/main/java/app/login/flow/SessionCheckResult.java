/*
 * Immutable value that pairs a success flag with a non-null message, and is compared, hashed and
 * printed by both fields.
 */
package app.login.flow;

import kotlin.jvm.internal.Intrinsics;

public final class SessionCheckResult
{
  public final boolean success;
  public final String message;

  public SessionCheckResult(boolean success, String message)
  {
    // A null message throws here, so message is never null after construction.
    Intrinsics.checkNotNullParameter(message, "message");
    this.success = success;
    this.message = message;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof SessionCheckResult)) {
      SessionCheckResult other = (SessionCheckResult)obj;
      if ((success == other.success) && (Intrinsics.areEqual(message, other.message))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // The hash is 31 times the flag, counted as 0 or 1, plus the message hash: for success true
    // and message "a" that is 31 + 97 = 128.
    int hash = success ? 1 : 0;
    if (hash != 0) {
      hash = 1;
    }
    hash *= 31;
    String text = message;
    return hash + (text != null ? text.hashCode() : 0);
  }

  @Override
  public String toString()
  {
    StringBuilder s = new StringBuilder();
    s.append("SessionCheckResult(success=");
    s.append(success);
    s.append(", message=");
    s.append(message);
    s.append(")");
    return s.toString();
  }
}
