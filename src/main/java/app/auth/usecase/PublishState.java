package app.auth.usecase;

import app.capture.service.ServiceBridge;
import kotlin.jvm.internal.Intrinsics;

public final class PublishState {
    public boolean forceStart;
    public boolean hasAudio;
    public boolean hasCamera;
    public boolean isRecording;
    public boolean isSharing;
    public ServiceBridge publisher;
    public boolean publishing;
    public boolean stopping;

    public final void setSharing(boolean sharing) {
        // An unchanged value skips the recompute and any publisher call.
        if (this.isSharing != sharing) {
            this.isSharing = sharing;
            updatePublishing();
        }
    }

    public final void updatePublishing() {
        // True when the camera is on together with audio, sharing or recording, or whenever
        // forceStart or stopping is set. For example, hasCamera alone gives false.
        boolean shouldPublish = (this.hasCamera && this.hasAudio) || (this.hasCamera && this.isSharing) || ((this.hasCamera && this.isRecording) || this.forceStart || this.stopping);
        // The publisher is called only when the computed value changes. Repeat calls with the same
        // inputs do nothing.
        if (this.publishing != shouldPublish) {
            this.publishing = shouldPublish;
            ServiceBridge rtmpPublisher = this.publisher;
            if (rtmpPublisher != null) {
                rtmpPublisher.setBlurred(shouldPublish);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
                throw null;
            }
        }
    }
}
