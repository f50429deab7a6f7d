package app.overlay;

import app.broadcast.viewmodel.ListItem;
import kotlinx.coroutines.Job;

public final class HideStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
    public Object invoke(Object o) {
        ListItem.SingleItem singleItem = (ListItem.SingleItem) o;
        if (!(singleItem == null || this.logView.detached)) {
            // The pending item is replaced before the job check, so a burst of items keeps only
            // the last one.
            this.logView.pendingItem = singleItem;
            Job job = this.logView.displayJob;
            // Launch a new display job only when none is still running
            if (job == null || job.isCompleted()) {
                this.logView.displayJob = kotlinx.coroutines.BuildersKt.launch(this.logView.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogViewShowThirdCoroutineKt.showLogThird(this.logView, continuation));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
