package app.overlay;

import app.broadcast.viewmodel.ListItem;
import j.a.c1;

public final class ShowStateHandler extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayLogView logView;

    public ShowStateHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Only records the item and starts a display job when the item is non-null and the log view is
     * not detached.
     */
    @Override
    public Object b(Object o) {
        ListItem.AvatarGiftItem avatarGiftItem = (ListItem.AvatarGiftItem) o;
        if (!(avatarGiftItem == null || this.logView.detached)) {
            // The item is stored even when the job is not relaunched below, so the latest item
            // always overwrites the previous one.
            this.logView.pendingItem = avatarGiftItem;
            c1 job = this.logView.autoHideJob;
            // Launch a new display job only when none is still running
            if (job == null || job.h()) {
                this.logView.autoHideJob = h.d.a.b.a.c.q.b(this.logView.scope, null, null, new LogViewShowSecondCoroutine(this.logView, null), 3, null);
            }
        }
        return i.l_2.a;
    }
}
