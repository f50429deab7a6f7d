package app.broadcast.socket;

import app.broadcast.model.BcSvrEndPoint;
import stream.bc.BcSvrError;

import h.d.a.b.a.c.q;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import l.i0;
import l.n0;
import l.o0;

/**
 * Passes socket events to the owning client. Events from a socket that is no longer
 * owner.webSocket are dropped, so an old connection cannot close its replacement.
 */
public final class BroadcastSocketListener extends o0 {

    public final Continuation scope;
    public final BcSvrClient owner;
    public final BcSvrEndPoint endPoint;

    /**
     * Becomes true on the first a(webSocket, response) call. It blocks a second subscribe, and it
     * stops a later failure from reporting an abnormal disconnection.
     */
    public boolean subscribed;

    public BroadcastSocketListener(Continuation scope, BcSvrClient owner, BcSvrEndPoint endPoint) {
        this.scope = scope;
        this.owner = owner;
        this.endPoint = endPoint;
    }

    @Override
    public void a(n0 webSocket, int code, String reason) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(reason, "reason");

        // A close from a socket other than the current one is ignored.
        if (!Intrinsics.areEqual(owner.webSocket, webSocket)) {
            return;
        }
        owner.closeSocket(code, reason);
    }

    @Override
    public void a(n0 webSocket, Throwable t, i0 response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(t, "t");

        // 購読開始前の切断は異常切断として通知する
        if (!subscribed) {
            scope.resumeWith(new BcSvrError(BcSvrError.ErrorReason.ABNORMAL_DISCONNECTION));
        }

        if (!Intrinsics.areEqual(owner.webSocket, webSocket)) {
            return;
        }

        // Fallback code and reason when there is no response. Otherwise both are taken from the
        // response.
        int code = 1006;
        String reason = "unknown error";
        if (response != null) {
            code = response.h_3;
            reason = response.g;
        }
        owner.closeSocket(code, reason);
    }

    @Override
    public void a(n0 webSocket, i0 response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(response, "response");

        // Only the first call subscribes. Later calls neither resend the key nor start another
        // HeartBeatJob.
        if (subscribed) {
            return;
        }
        subscribed = true;

        n0 socket = owner.webSocket;
        if (socket != null) {
            // 'S' + "UB\t" concatenates to the string "SUB\t", followed by the session key.
            socket.b('S' + "UB\t" + endPoint.key);
        }

        q.b(owner.scope, null, null, new HeartBeatJob(owner, webSocket, null), 3, null);

        // The waiting scope resumes only after the subscribe step and heartbeat start.
        scope.resumeWith(null);
    }
}
