package app.rtmp.client;

import app.broadcast.model.RtmpEndpoint;

import app.capture.service.CaptureCallback;
import i.o.d;
import i.r.b.g_2;

/**
 * Tracks one publish attempt. The started flag separates a failure before the first success report
 * from a drop after it.
 */
public final class PublishSession implements k.a.a.b{

    public final d statusSink;
    public final RtmpStreamClient controller;
    public boolean started;

    @Override // k.a.a.b
    public void a(String reason) {
        g_2.d(reason, "reason");
        if (!this.started) {
            this.statusSink.a(Boolean.FALSE);
            this.controller.release();
            return;
        }
        this.controller.release();
        CaptureCallback captureCallback = this.controller.listener;
        if (captureCallback != null) {
            captureCallback.onDisconnected();
        }
    }

    @Override // k.a.a.b
    public void c() {
    }

    @Override // k.a.a.b
    public void d() {
        // Only the first call reports true and marks the controller connected. Later calls do
        // nothing.
        if (!this.started) {
            this.statusSink.a(true);
            this.started = true;
            this.controller.connected = true;
        }
    }

    public PublishSession(d statusSink, RtmpStreamClient controller, RtmpEndpoint endPoint) {
        this.statusSink = statusSink;
        this.controller = controller;
    }

    @Override // k.a.a.b
    public void b() {
    }

    @Override // k.a.a.b
    public void a(long value) {
    }

    @Override // k.a.a.b
    public void a() {
    }
}
