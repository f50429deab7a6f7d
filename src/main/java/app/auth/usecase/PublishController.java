package app.auth.usecase;

import app.capture.service.ServiceBridge;
import i.r.b.e;
import i.r.b.g_2;

public final class PublishController {
    public static final Companion Companion = new Companion(null);
    public ServiceBridge rtmpPublisher;

    public static final class Companion {
        public Companion(e marker) {
        }
    }

    public PublishController() {
    }

    /**
     * Returns the paused state read before startCapture is called on the publisher. It does not
     * return normally while rtmpPublisher is null.
     */
    public final boolean stopPublishing() {
        ServiceBridge publisher = this.rtmpPublisher;
        if (publisher != null) {
            boolean pausing = publisher.isPaused();
            ServiceBridge currentPublisher = this.rtmpPublisher;
            if (currentPublisher != null) {
                currentPublisher.startCapture();
                return pausing;
            }
            g_2.b("rtmpPublisher");
            throw null;
        }
        g_2.b("rtmpPublisher");
        throw null;
    }

    /**
     * This does not fall back to false when rtmpPublisher is null. It does not return normally
     * instead.
     */
    public final boolean isPublishing() {
        ServiceBridge publisher = this.rtmpPublisher;
        if (publisher != null) {
            return publisher.isRunning();
        }
        g_2.b("rtmpPublisher");
        throw null;
    }
}
