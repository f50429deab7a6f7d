package app.ui.permission.nav;

import androidx.lifecycle.LiveData;

import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.UserInfoManager;
import app.support.Event;

import app.lifecycle.c0;
import app.lifecycle.u;
import app.lifecycle.v;

import i.l_2;
import i.r.b.g_2;

/**
 * result and mutableResult refer to the same object, so values set through mutableResult reach
 * observers of result.
 */
public final class PermissionViewModel extends c0 {
    public static final Companion Companion = new Companion(null);
    public final BroadcastUseCase broadcastUseCase;
    /**
     * Not assigned by the constructor, so it stays null until set.
     */
    public v<BroadcastUseCase.BroadcastingState> broadcastStatus;
    public final u<Event<l_2>> mutableResult;
    public final LiveData<Event<l_2>> result;
    public final UserInfoManager repositoryUseCase;

    public static final class Companion {
        public Companion(i.r.b.e marker) {
        }
    }

    public PermissionViewModel(BroadcastUseCase broadcastUseCase, UserInfoManager repositoryUseCase) {
        g_2.d(broadcastUseCase, "broadcastUseCase");
        g_2.d(repositoryUseCase, "repositoryUseCase");
        this.broadcastUseCase = broadcastUseCase;
        this.repositoryUseCase = repositoryUseCase;
        u<Event<l_2>> resultData = new u<>(null);
        this.mutableResult = resultData;
        this.result = resultData;
    }
}
