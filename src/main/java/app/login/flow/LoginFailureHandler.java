/*
 * Reacts to a Boolean login-failure value by showing an error dialog over the login fragment. When
 * the value is true, it builds a ConfirmDialogFragment with the login error title and the
 * connection-failure message. It applies those settings and shows the dialog through the
 * fragment's parent fragment manager.
 */
package app.login.flow;

import app.ui.dialog.fragments.ConfirmDialogFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginFailureHandler extends Lambda implements Function1
{
  public final LoginFragment fragment;

  @Override
  public final Object invoke(Object obj)
  {
    ConfirmDialogFragment dialog;
    ConfirmDialogFragment.ConfirmSettings settings;
    String title;
    String message;
    Boolean failed;

    failed = (Boolean)obj;
    // A null value or false leaves the screen unchanged, and the function returns Unit in every
    // case.
    if (failed != null)
    {
      if (failed.booleanValue())
      {
        dialog = new ConfirmDialogFragment();

        title = fragment.getString(R.string.login_error);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.login_error)");

        message = fragment.getString(R.string.login_fail_connection_with_login_succeed);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login\u2026ction_with_login_succeed)");

        settings = new ConfirmDialogFragment.ConfirmSettings(title, message, null, false);
        // Settings are applied before show is called, so they are already in place when the dialog
        // is shown.
        dialog.showWithSettings(settings);
        dialog.show(fragment.getParentFragmentManager(), null);
      }

    }
    return Unit.INSTANCE;
  }

  public LoginFailureHandler(LoginFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }
}
