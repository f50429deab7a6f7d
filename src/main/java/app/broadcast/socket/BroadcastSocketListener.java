/*
 * Receives OkHttp WebSocket events for one broadcast-server connection and passes them to its
 * BcSvr owner. Events from a socket that is no longer owner.webSocket are ignored, except that a
 * failure before subscribing still resumes the waiting continuation with an error. On the first
 * open it sends the subscribe line with the endpoint key, launches a heartbeat on the owner's
 * scope, and then resumes the continuation.
 */
package app.broadcast.socket;

import app.broadcast.model.BcSvrEndPoint;
import stream.bc.BcSvrError;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class BroadcastSocketListener extends WebSocketListener {

    public final Continuation continuation;
    public final BcSvr owner;
    public final BcSvrEndPoint endPoint;

    /**
     * Becomes true on the first onOpen call. It blocks a second subscribe, and it
     * stops a later failure from reporting an abnormal disconnection.
     */
    public boolean subscribed;

    public BroadcastSocketListener(Continuation continuation, BcSvr owner, BcSvrEndPoint endPoint) {
        this.continuation = continuation;
        this.owner = owner;
        this.endPoint = endPoint;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(reason, "reason");

        // A closing frame from a replaced socket is dropped so that it cannot close the current
        // one.
        if (!Intrinsics.areEqual(owner.webSocket, webSocket)) {
            return;
        }
        owner.closeSocket(code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(t, "t");

        // 購読開始前の切断は異常切断として通知する
        if (!subscribed) {
            continuation.resumeWith(new BcSvrError(BcSvrError.ErrorReason.ABNORMAL_DISCONNECTION));
        }

        if (!Intrinsics.areEqual(owner.webSocket, webSocket)) {
            return;
        }

        // Without an HTTP response, the close uses 1006, the WebSocket abnormal-closure code, and
        // a fixed reason; with a response, its status code and message are passed instead.
        int code = 1006;
        String reason = "unknown error";
        if (response != null) {
            code = response.code();
            reason = response.message();
        }
        owner.closeSocket(code, reason);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Only frames from the current socket reach the client.
        if (Intrinsics.areEqual(owner.webSocket, webSocket)) {
            owner.onMessage(text);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(response, "response");

        if (subscribed) {
            return;
        }
        subscribed = true;

        WebSocket socket = owner.webSocket;
        if (socket != null) {
            // A char plus a String concatenates, so the frame is "SUB", a tab, then the session
            // key; it is sent through owner.webSocket, not through the socket passed in.
            socket.send('S' + "UB\t" + endPoint.key);
        }

        // The heartbeat runs in the owner's scope and is bound to the socket that just opened.
        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new HeartBeatJob(owner, webSocket).startHeartBeat(continuation));

        // The waiting continuation resumes only after the subscribe step and heartbeat start.
        continuation.resumeWith(null);
    }
}
