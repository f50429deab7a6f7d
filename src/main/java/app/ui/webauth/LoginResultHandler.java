/*
 * A function object bound to WebAuthLoginFragment that reacts to a boolean: true stops the main
 * web view's loading and navigates up, and false does nothing.
 */
package app.ui.webauth;

import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.webAuthLogin.WebAuthLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final WebAuthLoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null Boolean here throws NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean hasUserData) {
        if (hasUserData) {
            // requireView throws IllegalStateException if the fragment has no view at that moment.
            WebView mainWebView = this.fragment.requireView().findViewById(R.id.main_web_view);
            if (mainWebView != null) {
                mainWebView.stopLoading();
            }
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }

    public LoginResultHandler(WebAuthLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
