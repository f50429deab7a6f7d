package app.ui.settings.handlers;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.support.Event;

import kotlin.Pair;
import kotlin.Unit;

public final class BroadcastStateObserver<T> implements Observer<BroadcastUseCase.BroadcastingState> {
    public final UserSettingsViewModel viewModel;

    @Override
    public void onChanged(BroadcastUseCase.BroadcastingState it) {
        // Follows the same flow as SettingsStateObserver but posts dismissEvent. The removal runs on
        // every change, including a null state.
        this.viewModel.getRepositoryUseCase().removeStartedBroadcastInfo();
        if (it != null && it.broadcasting) {
            // setValue notifies observers synchronously, before setStartedBroadcastInfo runs.
            this.viewModel.dismissEvent.setValue(new Event(Unit.INSTANCE));
            viewModel.getRepositoryUseCase().setStartedBroadcastInfo(new Pair<BroadcastInfo, BroadcastSetting>(viewModel.getBroadcastUseCase().broadcastInfo, viewModel.getBroadcastUseCase().broadcastSetting));
        }
    }

    public BroadcastStateObserver(UserSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
