/*
 * Navigation directions out of the login screen. The nested action carries one non-null target URL
 * and names the navigation action that leads to the web auth login screen. It hands the URL over
 * in an argument Bundle. Equality, hash and text all depend on that URL alone, and the companion
 * holds no state.
 */
package app.login.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.braterio.showroomg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentDirections
{
  public static final LoginDirectionsCompanion Companion = new LoginDirectionsCompanion(null);

  public static final class ActionLoginFragmentToWebAuthLoginFragment
    implements NavDirections
  {
    public final String targetUrl;

    public ActionLoginFragmentToWebAuthLoginFragment(String targetUrl)
    {
      // A null URL throws here, so targetUrl is non-null in every instance.
      Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
      this.targetUrl = targetUrl;
    }

    @Override
    public int getActionId()
    {
      return R.id.action_loginFragment_to_webAuthLoginFragment;
    }

    @Override
    public Bundle getArguments()
    {
      Bundle result = new Bundle();
      // The key "targetUrl" is the name any receiver of these arguments has to look up, so both
      // sides must use the same spelling.
      result.putString("targetUrl", targetUrl);
      return result;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this != obj)
      {
        if (obj instanceof ActionLoginFragmentToWebAuthLoginFragment)
        {
          ActionLoginFragmentToWebAuthLoginFragment other = (ActionLoginFragmentToWebAuthLoginFragment)obj;
          // Two actions are equal exactly when their URLs are equal, so actions for the same URL
          // compare equal even when they are separate objects.
          if (Intrinsics.areEqual(targetUrl, other.targetUrl)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      String targetUrl = this.targetUrl;
      // The hash is the URL's own string hash, which keeps it consistent with equals.
      return targetUrl != null ? targetUrl.hashCode() : 0;
    }

    @Override
    public String toString()
    {
      StringBuilder s = new StringBuilder();
      // For targetUrl "abc" this builds ActionLoginFragmentToWebAuthLoginFragment(targetUrl=abc).
      s.append("ActionLoginFragmentToWebAuthLoginFragment(targetUrl=");
      s.append(targetUrl);
      s.append(")");
      return s.toString();
    }
  }

  public static final class LoginDirectionsCompanion
  {
    public LoginDirectionsCompanion(DefaultConstructorMarker marker) {}
  }
}
