/*
 * Handles the system back press on the user settings screen by navigating up, unless the
 * fragment's view model reports that a logout is in progress.
 */
package app.ui.settings.handlers;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

public final class UserSettingsBackCallback extends OnBackPressedCallback {
    public final UserSettingsFragment fragment;

    @Override
    public void handleOnBackPressed() {
        UserSettingsViewModel viewModel = fragment.getViewModel();
        // While a logout runs, the back press is consumed here and nothing else happens.
        if (viewModel.isLoggingOut) {
            return;
        }

        NavHostFragment.findNavController(fragment).navigateUp();
    }

    /**
     * enable sets the callback's initial enabled state, and the dispatcher delivers back presses
     * only to enabled callbacks.
     */
    public UserSettingsBackCallback(UserSettingsFragment fragment, boolean enable) {
        super(enable);
        this.fragment = fragment;
    }
}
