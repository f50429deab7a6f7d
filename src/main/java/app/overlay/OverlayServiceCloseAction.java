/*
 * Opens the overlay service's stop dialog for each non-null value it receives; null values do
 * nothing, the value is never inspected, and Unit is always returned.
 */
package app.overlay;

import com.braterio.showroomg.service.OverlayService;

public final class OverlayServiceCloseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public OverlayServiceCloseAction(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        if (o != null) {
            this.overlayService.startStopDialog();
        }
        return kotlin.Unit.INSTANCE;
    }
}
