package app.overlay;

import com.braterio.showroomg.service.OverlayService;

/**
 * Callback that asks the overlay service to start its stop dialog whenever it receives a non-null
 * value.
 */
public final class OverlayServiceCloseAction extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayService overlayService;

    public OverlayServiceCloseAction(OverlayService overlayService2) {
        super(1);
        this.overlayService = overlayService2;
    }

    @Override
    public Object b(Object o) {
        // A null argument is ignored; any non-null value triggers the dialog.
        if ((i.l_2) o != null) {
            this.overlayService.startStopDialog();
        }
        return i.l_2.a;
    }
}
