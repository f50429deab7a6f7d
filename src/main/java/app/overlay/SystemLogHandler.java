/*
 * Routes SingleItem system entries into OverlayLogView under the same rules as the comment and
 * gift handlers. An entry is dropped when it is null or the view is detached. Otherwise it is
 * stored as pendingItem, and showSystemLog is launched in the view's scope only when no display
 * job is active.
 */
package app.overlay;

import app.broadcast.viewmodel.ListItem;
import kotlinx.coroutines.Job;

public final class SystemLogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayLogView logView;

    public SystemLogHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Same flow as the gift handler, but for system items, and it launches the system log display
     * coroutine.
     */
    @Override
    public Object invoke(Object o) {
        ListItem.SingleItem singleItem = (ListItem.SingleItem) o;
        // Example: while detached is true, any input, null or not, returns Unit with no state
        // change.
        if (!(singleItem == null || this.logView.detached)) {
            // The pending item is replaced before the job check, so a burst of items keeps only
            // the last one.
            this.logView.pendingItem = singleItem;
            Job job = this.logView.displayJob;
            // Launch a new display job only when none is still running
            if (job == null || job.isCompleted()) {
                // displayJob is shared, so a system item that arrives while a comment or gift job
                // runs is only stored as pendingItem and does not launch showSystemLog.
                this.logView.displayJob = kotlinx.coroutines.BuildersKt.launch(this.logView.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogViewShowSystemLogCoroutineKt.showSystemLog(this.logView, continuation));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
