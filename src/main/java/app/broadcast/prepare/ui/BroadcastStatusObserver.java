package app.broadcast.prepare.ui;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.support.Event;

import kotlin.Pair;
import kotlin.Unit;

public final class BroadcastStatusObserver<T> implements Observer {
    public final BraveLorViewModel viewModel;

    public BroadcastStatusObserver(BraveLorViewModel braveLorViewModel) {
        this.viewModel = braveLorViewModel;
    }

    @Override
    public void onChanged(Object o) {
        BroadcastingState broadcastingState = (BroadcastingState) o;
        // The stored broadcast info is removed on every status change, even when not
        // broadcasting, so an earlier broadcast's info does not outlive the new status.
        this.viewModel.getRepositoryUseCase().removeStartedBroadcastInfo();
        // Only a broadcasting status posts a showBroadcasting Event, then stores the current
        // broadcast info and setting.
        if (broadcastingState != null && broadcastingState.broadcasting) {
            this.viewModel.getShowBroadcastingEventData().setValue(new Event(Unit.INSTANCE));
            BraveLorViewModel braveLorViewModel = this.viewModel;
            BroadcastUseCase broadcastUseCase;
            braveLorViewModel.getRepositoryUseCase().setStartedBroadcastInfo(new Pair<BroadcastInfo, BroadcastSetting>((broadcastUseCase = braveLorViewModel.getBroadcastUseCase()).broadcastInfo, broadcastUseCase.broadcastSetting));
        }
    }
}
