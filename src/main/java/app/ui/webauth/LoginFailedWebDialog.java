/*
 * A function object bound to WebAuthLoginFragment. It shows a TextDialogFragment with the given
 * message resource, a login_error title and an OK label from web_auth_login_fail_goto_web; a null
 * id shows nothing.
 */
package app.ui.webauth;

import android.os.Bundle;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.webAuthLogin.WebAuthLoginFragment;

import app.ui.dialog.fragments.TextDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginFailedWebDialog extends Lambda implements Function1 {
    public final WebAuthLoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer msgResId) {
        if (msgResId != null) {
            String message = this.fragment.getString(msgResId.intValue());
            String title = this.fragment.getString(R.string.login_error);
            String okText = this.fragment.getString(R.string.web_auth_login_fail_goto_web);
            TextDialogFragment dialog = new TextDialogFragment();
            // The texts travel in the argument Bundle under title, text, ok and cancel, so they
            // survive the fragment being recreated; cancel is stored as null.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("text", message);
            bundle.putString("ok", okText);
            bundle.putString("cancel", null);
            dialog.setArguments(bundle);
            // Request code 1, distinct from the 2 used by LoginErrorDialog.
            dialog.setTargetFragment(this.fragment, 1);
            dialog.show(this.fragment.getParentFragmentManager(), null);
        }
    }

    public LoginFailedWebDialog(WebAuthLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
