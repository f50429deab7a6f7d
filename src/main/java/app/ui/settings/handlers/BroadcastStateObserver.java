package app.ui.settings.handlers;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.support.Event;

import kotlin.Pair;
import kotlin.Unit;

public final class BroadcastStateObserver<T> implements Observer<BroadcastUseCase.BroadcastingState> {
    public final UserSettingsViewModel owner;

    @Override
    public void onChanged(BroadcastUseCase.BroadcastingState it) {
        // Follows the same flow as SettingsStateObserver but posts dismissEvent. Refresh runs on
        // every change, including a null state.
        this.owner.getRepositoryUseCase().refresh();
        if (it != null && it.broadcasting) {
            // setValue notifies observers synchronously, before updateInfo runs.
            this.owner.dismissEvent.setValue(new Event(Unit.INSTANCE));
            owner.getRepositoryUseCase().updateInfo(new Pair<BroadcastInfo, BroadcastSetting>(owner.getBroadcastUseCase().broadcastInfo, owner.getBroadcastUseCase().broadcastSetting));
        }
    }

    public BroadcastStateObserver(UserSettingsViewModel owner) {
        this.owner = owner;
    }
}
