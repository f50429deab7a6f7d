/*
 * Holds the broadcast and user-info use cases and a one-shot result stream for the permission
 * screen. BroadcastObserver reads these fields directly: it clears and saves the started-broadcast
 * info, and it posts to mutableResult when broadcasting starts.
 */
package app.ui.permission.nav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.UserInfoManager;
import app.support.Event;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final BroadcastUseCase broadcastUseCase;
    /**
     * The constructor does not assign this, so it stays null until it is set from outside.
     */
    public Observer<BroadcastUseCase.BroadcastingState> broadcastObserver;
    public final MutableLiveData<Event<Unit>> mutableResult;
    public final LiveData<Event<Unit>> result;
    public final UserInfoManager repositoryUseCase;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public PermissionViewModel(BroadcastUseCase broadcastUseCase, UserInfoManager repositoryUseCase) {
        Intrinsics.checkNotNullParameter(broadcastUseCase, "broadcastUseCase");
        Intrinsics.checkNotNullParameter(repositoryUseCase, "repositoryUseCase");
        this.broadcastUseCase = broadcastUseCase;
        this.repositoryUseCase = repositoryUseCase;
        // Created with an explicit null value. result is the same object typed as read-only
        // LiveData, so outside code can observe it but not post to it, and observers should accept
        // null before the first Event.
        MutableLiveData<Event<Unit>> resultData = new MutableLiveData<>(null);
        this.mutableResult = resultData;
        this.result = resultData;
    }
}
