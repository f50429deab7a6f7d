/*
 * A function object bound to WebAuthLoginFragment that picks the next screen after a successful
 * login. With READ_PHONE_STATE granted it goes to braveLorFragment and records the first login as
 * completed; otherwise it goes to firstPhonePermissionFragment.
 */
package app.ui.webauth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.AppContainer;
import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.webAuthLogin.WebAuthLoginFragment;

import app.support.AppPermission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessNavigator extends Lambda implements Function1 {
    public final WebAuthLoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        invoke((Unit) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
        ActionOnlyNavDirections action;
        // A null Unit skips all navigation.
        if (unit != null) {
            // Only Granted takes this branch; the application context must implement AppContainer,
            // or the cast below throws ClassCastException.
            if (AppPermission.PhoneStatePermission.instance.checkStatus(this.fragment.requireActivity()) == AppPermission.PermissionStatus.Granted) {
                action = new ActionOnlyNavDirections(R.id.action_webAuthLoginFragment_to_braveLorFragment);
                // The start guide is skipped, so the first login ends here.
                ((AppContainer) this.fragment.requireContext().getApplicationContext()).getUserConfigHolder().userConfiguration.setFirstLoginCompleted(true);
            } else {
                // NotGranted and Denied both land here, and the first-login flag is left as it
                // was.
                action = new ActionOnlyNavDirections(R.id.action_webAuthLoginFragment_to_firstPhonePermissionFragment);
            }
            NavHostFragment.findNavController(this.fragment).navigate(action);
        }
    }

    public LoginSuccessNavigator(WebAuthLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
