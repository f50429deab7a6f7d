/*
 * A function object bound to WebAuthLoginFragment. For each non-null Unit it stops the main web
 * view's loading and queues a common_fail_connection snackbar through SnackbarUtils.
 */
package app.ui.webauth;

import android.view.View;
import android.webkit.WebView;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.webAuthLogin.WebAuthLoginFragment;

import app.network.SnackbarUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorSnackbar extends Lambda implements Function1 {
    public final WebAuthLoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        invoke((Unit) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
        if (unit != null) {
            // The lookup may return null; then loading is not stopped, but the snackbar is still
            // queued.
            WebView mainWebView = this.fragment.requireView().findViewById(R.id.main_web_view);
            if (mainWebView != null) {
                mainWebView.stopLoading();
            }
            View rootView = this.fragment.requireView();
            String message = this.fragment.getString(R.string.common_fail_connection);
            // Queued on the fragment's root view instead of being shown directly.
            SnackbarUtils.Companion.addQueue(rootView, message, 0);
        }
    }

    public NetworkErrorSnackbar(WebAuthLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
