/*
 * A no-argument function bound to an OverlayService. Invoking it calls setDetached(false) on the
 * service's logController and returns Unit; it takes no input and has no other effect.
 */
package app.overlay;

import com.braterio.showroomg.service.OverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the log overlay again; the other overlays keep their current state.
 */
public final class ShowLogOverlayAction extends Lambda implements Function0 {
    public final OverlayService service;
    public ShowLogOverlayAction(OverlayService overlayService) {
        super(0);
        this.service = overlayService;
    }

    @Override
    public Object invoke() {
        this.service.logController.setDetached(false);
        return Unit.INSTANCE;
    }
}
