/*
 * Holds the settings screen's state as three event streams: navigation, back and open browser.
 * Each is a MutableLiveData with a LiveData alias that points to the same object. It also keeps
 * the broadcast and user info use cases that SettingsStateObserver reads when it posts to
 * mutableNavigation.
 */
package app.ui.settings.handlers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.UserInfoManager;
import app.support.Event;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsViewModel extends ViewModel {
    /**
     * The companion has no members and exists only as a static instance.
     */
    public static final SettingsViewModelCompanion Companion = new SettingsViewModelCompanion(null);
    public final BroadcastUseCase broadcastUseCase;
    /**
     * The constructor leaves this observer null.
     */
    public Observer<BroadcastUseCase.BroadcastingState> broadcastStateObserver;
    public final LiveData<Event<String>> openBrowser;
    public final MutableLiveData<Event<String>> mutableOpenBrowser;
    public final MutableLiveData<Event<Unit>> mutableBack;
    public final MutableLiveData<Event<Unit>> mutableNavigation;
    public final LiveData<Event<Unit>> back;
    public final LiveData<Event<Unit>> navigation;
    public final UserInfoManager repositoryUseCase;

    public SettingsViewModel(BroadcastUseCase broadcastUseCase, UserInfoManager repositoryUseCase) {
        this.broadcastUseCase = broadcastUseCase;
        this.repositoryUseCase = repositoryUseCase;
        // Navigation and back start null, so observers get no event until one is posted.
        this.mutableNavigation = new MutableLiveData(null);
        // Each LiveData field is the same object as its mutable counterpart, so a setValue on
        // mutableNavigation reaches observers of navigation.
        this.navigation = this.mutableNavigation;
        // OpenBrowser starts with an Event wrapping null rather than null itself. Observers therefore
        // receive a non-null Event whose content is null.
        this.mutableOpenBrowser = new MutableLiveData<>(new Event(null));
        this.openBrowser = this.mutableOpenBrowser;
        this.mutableBack = new MutableLiveData(null);
        this.back = this.mutableBack;
    }

    public static final class SettingsViewModelCompanion {
        public SettingsViewModelCompanion(DefaultConstructorMarker marker) {
        }
    }
}
