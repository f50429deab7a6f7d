package app.ui.settings.handlers;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.support.Event;

import kotlin.Pair;
import kotlin.Unit;

public final class SettingsStateObserver<T> implements Observer<BroadcastUseCase.BroadcastingState> {
    public final SettingsViewModel viewModel;

    @Override
    public void onChanged(BroadcastUseCase.BroadcastingState it) {
        // removeStartedBroadcastInfo runs on every state change, including a null state or one that is not
        // broadcasting.
        this.viewModel.repositoryUseCase.removeStartedBroadcastInfo();
        if (it != null && it.broadcasting) {
            // setValue notifies active observers synchronously, so they run before setStartedBroadcastInfo is
            // called.
            this.viewModel.mutableNavigation.setValue(new Event(Unit.INSTANCE));

            viewModel.repositoryUseCase.setStartedBroadcastInfo(new Pair<BroadcastInfo, BroadcastSetting>(viewModel.broadcastUseCase.broadcastInfo, viewModel.broadcastUseCase.broadcastSetting));
        }
    }

    public SettingsStateObserver(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
