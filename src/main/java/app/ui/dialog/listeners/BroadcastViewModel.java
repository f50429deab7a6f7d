/*
 * View model that takes a ShowroomApi and two broadcast use cases, checks that each is non-null,
 * and keeps none of them.
 */
package app.ui.dialog.listeners;

import app.auth.usecase.BcSvrUseCase;
import app.auth.usecase.BroadcastUseCase;
import stream.api.ShowroomApi;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Each Intrinsics check throws at construction if its dependency is null, so a missing
     * dependency fails here.
     */
    public BroadcastViewModel(ShowroomApi api, BroadcastUseCase broadcastUseCase, BcSvrUseCase bcSvrUseCase) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(broadcastUseCase, "broadcastUseCase");
        Intrinsics.checkNotNullParameter(bcSvrUseCase, "bcSvrUseCase");
    }
}
