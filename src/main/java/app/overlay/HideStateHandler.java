package app.overlay;

import app.broadcast.viewmodel.ListItem;
import j.a.c1;

public final class HideStateHandler extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayLogView logView;

    public HideStateHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Same flow as the show handler, but for single items, and it launches the third display
     * coroutine.
     */
    @Override
    public Object b(Object o) {
        ListItem.SingleItem singleItem = (ListItem.SingleItem) o;
        if (!(singleItem == null || this.logView.detached)) {
            // The pending item is replaced before the job check, so a burst of items keeps only
            // the last one.
            this.logView.pendingItem = singleItem;
            c1 job = this.logView.autoHideJob;
            // Launch a new display job only when none is still running
            if (job == null || job.h()) {
                this.logView.autoHideJob = h.d.a.b.a.c.q.b(this.logView.scope, null, null, new LogViewShowThirdCoroutine(this.logView, null), 3, null);
            }
        }
        return i.l_2.a;
    }
}
