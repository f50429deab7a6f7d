/*
 * Wraps a ServiceBridge publisher that must be assigned to rtmpPublisher before use. stopRtmp and
 * isMicrophoneMuted delegate to it and throw Kotlin's uninitialized-property exception while it is
 * still null.
 */
package app.auth.usecase;

import app.capture.service.ServiceBridge;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PublishController {
    public static final Companion Companion = new Companion(null);
    /**
     * Public and assigned from outside. It stays null until then, and each method reads it at call
     * time rather than caching it.
     */
    public ServiceBridge rtmpPublisher;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public PublishController() {
    }

    /**
     * Returns the connected state read before stopPublishing is called on the publisher. It does not
     * return normally while rtmpPublisher is null.
     */
    public final boolean stopRtmp() {
        ServiceBridge publisher = this.rtmpPublisher;
        if (publisher != null) {
            boolean wasConnected = publisher.isConnected();
            // The field is read again before stopping. A null found at this point also throws,
            // instead of silently skipping the stop.
            ServiceBridge currentPublisher = this.rtmpPublisher;
            if (currentPublisher != null) {
                currentPublisher.stopPublishing();
                return wasConnected;
            }
            // throwUninitializedPropertyAccessException always throws. The throw null after it
            // only gives the method a terminating statement.
            Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
        throw null;
    }

    public final boolean isMicrophoneMuted() {
        ServiceBridge publisher = this.rtmpPublisher;
        if (publisher != null) {
            return publisher.isMicrophoneMuted();
        }
        Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
        throw null;
    }
}
