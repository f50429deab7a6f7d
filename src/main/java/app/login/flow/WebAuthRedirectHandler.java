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

/**
 * Handles a redirect URL. Null does nothing, a blank string shows a connection-failure snackbar,
 * and any other value opens the web auth login screen with that URL.
 */
public final class WebAuthRedirectHandler extends Lambda implements Function1
{
  public final LoginFragment $tmp0;

  @Override
  public final Object invoke(Object obj)
  {
    String redirectUrl;

    redirectUrl = (String)obj;
    if (redirectUrl == null) {
      return Unit.INSTANCE;
    }
    if (StringsKt.isBlank((CharSequence)redirectUrl))
    {
      View view = $tmp0.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      int i2 = R.string.common_fail_connection;
      SnackbarUtils.Companion.addQueue(view, $tmp0.getString(i2), 0);
    }
    else
    {
      // Only non-blank URLs get here. The directions constructor rejects null.
      NavHostFragment.findNavController($tmp0).navigate(new LoginFragmentDirections.ActionLoginFragmentToWebAuthLoginFragment(redirectUrl));
    }
    return Unit.INSTANCE;
  }

  public WebAuthRedirectHandler(LoginFragment $tmp0)
  {
    super(1);
    this.$tmp0 = $tmp0;
  }
}
