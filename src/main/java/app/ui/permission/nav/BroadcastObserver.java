package app.ui.permission.nav;

import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.UserInfoManager;
import app.support.Event;

import app.lifecycle.v;

import i.f_2;
import i.l_2;

public final class BroadcastObserver<T> implements v<BroadcastUseCase.BroadcastingState> {
    public final PermissionViewModel viewModel;

    public BroadcastObserver(PermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // g.n.v
    public void b(BroadcastUseCase.BroadcastingState broadcastingState) {
        // The refresh runs on every state change, including null, before the broadcasting check.
        this.viewModel.repositoryUseCase.refresh();
        if (broadcastingState != null && broadcastingState.broadcasting) {
            PermissionViewModel permissionViewModel = this.viewModel;
            // The result is posted before the info update, so observers are notified even if the
            // update throws.
            permissionViewModel.mutableResult.b(new Event<>(l_2.a));
            UserInfoManager userInfoManager = this.viewModel.repositoryUseCase;
            BroadcastUseCase broadcastUseCase = this.viewModel.broadcastUseCase;
            userInfoManager.updateInfo(new f_2<BroadcastInfo, BroadcastSetting>(broadcastUseCase.broadcastInfo, broadcastUseCase.broadcastSetting));
        }
    }
}
