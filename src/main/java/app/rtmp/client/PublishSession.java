/*
 * Receives RTMP connection callbacks and turns the first outcome into a resume of statusSink: true
 * on the first success, false on a failure seen before any success. The started flag separates
 * that handshake phase from later failures, which instead stop publishing and tell the
 * controller's capture listener about a disconnect. The endPoint constructor argument is not
 * stored. The auth, bitrate and disconnect callbacks do nothing.
 */
package app.rtmp.client;

import app.broadcast.model.RtmpEndpoint;

import app.capture.service.CaptureCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import net.ossrs.rtmp.ConnectCheckerRtmp;

public final class PublishSession implements ConnectCheckerRtmp{

    public final Continuation statusSink;
    public final RtmpStreamClient controller;
    /**
     * False until the first successful connection. Only onConnectionSuccessRtmp sets it.
     */
    public boolean started;

    @Override // ConnectCheckerRtmp
    public void onConnectionFailedRtmp(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (!this.started) {
            // Before the first success, the waiting caller gets false and publishing is stopped.
            this.statusSink.resumeWith(Boolean.FALSE);
            this.controller.stopPublishing();
            return;
        }
        // The listener is read before stopPublishing. A null listener only skips the disconnect
        // notice; publishing is still stopped.
        CaptureCallback captureCallback = this.controller.getListener();
        this.controller.stopPublishing();
        if (captureCallback != null) {
            captureCallback.onDisconnected();
        }
    }

    @Override // ConnectCheckerRtmp
    public void onAuthSuccessRtmp() {
    }

    @Override // ConnectCheckerRtmp
    public void onConnectionSuccessRtmp() {
        if (!this.started) {
            // The caller is resumed with true before started is set. Repeated success callbacks
            // skip this block, so the continuation is resumed through this path at most once.
            this.statusSink.resumeWith(true);
            this.started = true;
            this.controller.setRtmpStatus(true);
        }
    }

    public PublishSession(Continuation statusSink, RtmpStreamClient controller, RtmpEndpoint endPoint) {
        this.statusSink = statusSink;
        this.controller = controller;
    }

    @Override // ConnectCheckerRtmp
    public void onAuthErrorRtmp() {
    }

    @Override // ConnectCheckerRtmp
    public void onNewBitrateRtmp(long value) {
    }

    @Override // ConnectCheckerRtmp
    public void onDisconnectRtmp() {
    }
}
