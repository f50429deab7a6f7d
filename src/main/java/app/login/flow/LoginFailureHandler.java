package app.login.flow;

import app.ui.dialog.fragments.ConfirmDialogFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a login-failure flag. Only true opens the error dialog; null and false do nothing.
 */
public final class LoginFailureHandler extends Lambda implements Function1
{
  public final LoginFragment $tmp0;

  @Override
  public final Object invoke(Object obj)
  {
    ConfirmDialogFragment dialog;
    ConfirmDialogFragment.ConfirmSettings cds;
    String s;
    String message;
    Boolean failed;

    failed = (Boolean)obj;
    if (failed != null)
    {
      if (failed.booleanValue())
      {
        dialog = new ConfirmDialogFragment();

        s = $tmp0.getString(R.string.login_error);
        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.login_error)");

        message = $tmp0.getString(R.string.login_fail_connection_with_login_succeed);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login\u2026ction_with_login_succeed)");

        cds = new ConfirmDialogFragment.ConfirmSettings(s, message, null, false);
        dialog.showWithSettings(cds);
        // Each true value shows a new dialog instance with no tag on the parent fragment manager.
        dialog.show($tmp0.getParentFragmentManager(), null);
      }

    }
    return Unit.INSTANCE;
  }

  public LoginFailureHandler(LoginFragment $tmp0)
  {
    super(1);
    this.$tmp0 = $tmp0;
  }
}
