package app.ui.settings.handlers;

import androidx.lifecycle.Observer;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

public final class UserNameObserver<T> implements Observer<String> {
    public final UserSettingsFragment fragment;

    @Override
    public void onChanged(String it) {
        // A null name goes straight to setText. binding must be set before this observer
        // fires.
        this.fragment.binding.userNameText.setText(it);
    }

    public UserNameObserver(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
