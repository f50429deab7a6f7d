/*
 * Acts on a redirect URL string for the login fragment. A null string is ignored. A blank string
 * queues a connection-failure snackbar on the fragment's view. Any other string navigates to the
 * web auth login screen and passes the URL as its targetUrl argument.
 */
package app.login.flow;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.login.LoginFragment;

import app.network.SnackbarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class WebAuthRedirectHandler extends Lambda implements Function1
{
  public final LoginFragment fragment;

  @Override
  public final Object invoke(Object obj)
  {
    String redirectUrl;

    redirectUrl = (String)obj;
    if (redirectUrl == null) {
      return Unit.INSTANCE;
    }
    // Blank covers empty and whitespace-only text such as "  ", which is treated as a failed
    // connection rather than as a URL.
    if (StringsKt.isBlank(redirectUrl))
    {
      // requireView throws if the fragment has no view at this moment.
      View view = fragment.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      SnackbarUtils.Companion.addQueue(view, fragment.getString(R.string.common_fail_connection), 0);
    }
    else
    {
      NavHostFragment.findNavController(fragment).navigate(new LoginFragmentDirections.ActionLoginFragmentToWebAuthLoginFragment(redirectUrl));
    }
    return Unit.INSTANCE;
  }

  public WebAuthRedirectHandler(LoginFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }
}
