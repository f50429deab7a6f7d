/*
 * Reacts to changes in the broadcasting state on behalf of PermissionViewModel, reading and
 * writing that view model's fields directly. On each change it clears the stored started-broadcast
 * info. When broadcasting has begun, it emits a one-time Event on the view model's result and
 * records the current info and setting as the new started broadcast.
 */
package app.ui.permission.nav;

import androidx.lifecycle.Observer;

import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.UserInfoManager;
import app.support.Event;

import kotlin.Pair;
import kotlin.Unit;

public final class BroadcastObserver implements Observer<BroadcastUseCase.BroadcastingState> {
    public final PermissionViewModel viewModel;

    public BroadcastObserver(PermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(BroadcastUseCase.BroadcastingState broadcastingState) {
        // The removal runs on every state change, including null, before the broadcasting check.
        this.viewModel.repositoryUseCase.removeStartedBroadcastInfo();
        if (broadcastingState != null && broadcastingState.broadcasting) {
            // setValue must run on the main thread, which is where LiveData delivers onChanged to
            // its observers.
            this.viewModel.mutableResult.setValue(new Event<>(Unit.INSTANCE));
            UserInfoManager userInfoManager = this.viewModel.repositoryUseCase;
            BroadcastUseCase broadcastUseCase = this.viewModel.broadcastUseCase;
            userInfoManager.setStartedBroadcastInfo(new Pair<BroadcastInfo, BroadcastSetting>(broadcastUseCase.broadcastInfo, broadcastUseCase.broadcastSetting));
        }
    }
}
