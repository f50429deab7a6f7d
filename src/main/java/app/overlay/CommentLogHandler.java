/*
 * Feeds avatar comment items into OverlayLogView's display and keeps at most one display coroutine
 * running. Each item becomes pendingItem, and showLog is launched in the view's scope only when
 * displayJob is null or completed. An item arriving while the job runs only replaces pendingItem
 * and starts nothing.
 */
package app.overlay;

import app.broadcast.viewmodel.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

/**
 * Stores the newest avatar item and starts the show coroutine if needed.
 */
public final class CommentLogHandler extends Lambda implements Function1 {
	public final OverlayLogView owner;

	public CommentLogHandler(OverlayLogView overlayLogView) {
		super(1);
		this.owner = overlayLogView;
	}

	@Override
	public Object invoke(Object o) {
		ListItem.AvatarItem item = (ListItem.AvatarItem) o;
		if (item != null) {
            OverlayLogView logView = owner;
            // Items that arrive after the log view is detached are dropped.
            if (!logView.detached) {
                // Only the newest item is kept, so each arrival overwrites the previous one.
                logView.pendingItem = item;
                Job displayJob = logView.displayJob;
                // Start a new job only when none is running
                if (displayJob == null || displayJob.isCompleted()) {
                    // Example: items A then B, with A's job still active, leave pendingItem equal
                    // to B and exactly one running job. The new Job is stored in displayJob, so
                    // the next call's check sees it.
                    logView.displayJob = kotlinx.coroutines.BuildersKt.launch(logView.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogViewShowCoroutineKt.showLog(owner, continuation));
                }
            }
        }

		return Unit.INSTANCE;
	}
}
