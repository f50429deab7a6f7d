/*
 * A function object bound to WebAuthLoginFragment. It takes a string resource id and shows that
 * text in a confirm dialog titled login_error that the user cannot cancel; a null id shows
 * nothing.
 */
package app.ui.webauth;

import android.app.Dialog;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.webAuthLogin.WebAuthLoginFragment;

import app.ui.dialog.fragments.ConfirmDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorDialog extends Lambda implements Function1 {
    public final WebAuthLoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts to Integer, so an argument of any other type throws
        // ClassCastException.
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer msgResId) {
        if (msgResId != null) {
            String message = this.fragment.getString(msgResId.intValue());
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            String title = this.fragment.getString(R.string.login_error);
            ConfirmDialogFragment.ConfirmSettings confirmSettings = new ConfirmDialogFragment.ConfirmSettings(title, message, null, false);
            dialog.showWithSettings(confirmSettings);
            // Request code 2 lets the target fragment tell this dialog's result apart from
            // LoginFailedWebDialog's, which uses 1.
            dialog.setTargetFragment(this.fragment, 2);
            // Non-cancelable: flag first, then the dialog if it already exists
            dialog.setCancelable(false);
            // Before show() a DialogFragment normally has no Dialog yet, so this is usually null
            // and the flag set on the fragment is the one that takes effect.
            Dialog platformDialog = dialog.getDialog();
            if (platformDialog != null) {
                platformDialog.setCancelable(false);
            }
            dialog.show(this.fragment.getParentFragmentManager(), null);
        }
    }

    public LoginErrorDialog(WebAuthLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
