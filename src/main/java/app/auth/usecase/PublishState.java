package app.auth.usecase;

import app.capture.service.ServiceBridge;
import kotlin.jvm.internal.Intrinsics;

public final class PublishState {
    public boolean reportOverlayShown;
    public boolean telopFocused;
    public boolean inForeground;
    public boolean shareSheetShown;
    public boolean secureDialogShown;
    public ServiceBridge publisher;
    public boolean blurred;
    public boolean stopping;

    public final void setSecureDialogShown(boolean shown) {
        // An unchanged value skips the recompute and any publisher call.
        if (this.secureDialogShown != shown) {
            this.secureDialogShown = shown;
            updateBlur();
        }
    }

    public final void updateBlur() {
        // True when the app is in the foreground together with a focused telop, a secure dialog or
        // the share sheet, or whenever reportOverlayShown or stopping is set. For example,
        // inForeground alone gives false.
        boolean shouldBlur = (this.inForeground && this.telopFocused) || (this.inForeground && this.secureDialogShown) || ((this.inForeground && this.shareSheetShown) || this.reportOverlayShown || this.stopping);
        // The publisher is called only when the computed value changes. Repeat calls with the same
        // inputs do nothing.
        if (this.blurred != shouldBlur) {
            this.blurred = shouldBlur;
            ServiceBridge rtmpPublisher = this.publisher;
            if (rtmpPublisher != null) {
                rtmpPublisher.setBlurred(shouldBlur);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
                throw null;
            }
        }
    }
}
