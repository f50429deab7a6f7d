/*
 * Feeds gift items into OverlayLogView's display. A non-null AvatarGiftItem replaces pendingItem
 * while the view is attached, and showGiftLog is launched in the view's scope only if displayJob
 * is absent or completed. The comment and system handlers use the same pendingItem and displayJob,
 * so a gift can replace a waiting comment, and a gift arriving while a comment's job runs launches
 * nothing.
 */
package app.overlay;

import app.broadcast.viewmodel.ListItem;
import kotlinx.coroutines.Job;

public final class GiftLogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayLogView logView;

    public GiftLogHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Only records the item and starts a display job when the item is non-null and the log view is
     * not detached.
     */
    @Override
    public Object invoke(Object o) {
        ListItem.AvatarGiftItem avatarGiftItem = (ListItem.AvatarGiftItem) o;
        if (!(avatarGiftItem == null || this.logView.detached)) {
            // The item is stored even when the job is not relaunched below, so the latest item
            // always overwrites the previous one.
            this.logView.pendingItem = avatarGiftItem;
            Job job = this.logView.displayJob;
            // Launch a new display job only when none is still running
            if (job == null || job.isCompleted()) {
                // Example: with displayJob finished, a gift launches showGiftLog and that Job is
                // kept in displayJob, so a second gift a moment later only replaces pendingItem.
                this.logView.displayJob = kotlinx.coroutines.BuildersKt.launch(this.logView.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogViewShowGiftCoroutineKt.showGiftLog(this.logView, continuation));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
