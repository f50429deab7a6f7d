package app.ui.dialog.listeners;

import app.auth.usecase.BcSvrUseCase;
import app.auth.usecase.BroadcastUseCase;
import app.broadcast.usecase.api.RemoteApi;

import app.lifecycle.c0;

import i.r.b.g_2;

public final class BroadcastViewModel extends c0 {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(i.r.b.e marker) {
        }
    }

    /**
     * No fields are set here; each argument only goes to a check labelled with its parameter name.
     */
    public BroadcastViewModel(RemoteApi api, BroadcastUseCase broadcastUseCase, BcSvrUseCase bcSvrUseCase) {
        g_2.d(api, "api");
        g_2.d(broadcastUseCase, "broadcastUseCase");
        g_2.d(bcSvrUseCase, "bcSvrUseCase");
    }
}
