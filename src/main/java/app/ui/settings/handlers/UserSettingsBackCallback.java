package app.ui.settings.handlers;

import androidx.activity.OnBackPressedCallback;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

public final class UserSettingsBackCallback extends OnBackPressedCallback {
    public final UserSettingsFragment fragment;

    @Override
    public void handleOnBackPressed() {
        UserSettingsViewModel viewModel = UserSettingsFragment.viewModelOf(fragment);
        // While the profile is loaded, the back press is consumed here and nothing else happens.
        if (viewModel.profileLoaded) {
            return;
        }

        f.a.a.a.a.a(fragment).b();
    }

    /**
     * enable sets whether the callback starts out active.
     */
    public UserSettingsBackCallback(UserSettingsFragment fragment, boolean enable) {
        super(enable);
        this.fragment = fragment;
    }
}
