/*
 * Navigates up from the user settings screen when invoked. While isLoggingOut is true the call
 * does nothing, the same guard the back callback uses.
 */
package app.ui.settings.handlers;

import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserSettingsCloseHandler extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        Unit it = (Unit) p1;
        // The flag is read again on each call, so closing works once the view model clears it.
        UserSettingsViewModel viewModel = fragment.getViewModel();
        if (!viewModel.isLoggingOut) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }

    public UserSettingsCloseHandler(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
