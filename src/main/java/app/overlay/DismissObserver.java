/*
 * Reacts to a false value by dropping the log view's pending item and, if a display job is still
 * running, marking the view interrupted and dismissing its blur controller.
 */
package app.overlay;

import kotlinx.coroutines.Job;

public final class DismissObserver<T> implements androidx.lifecycle.Observer {
    public final OverlayLogView logView;

    public DismissObserver(OverlayLogView overlayLogView) {
        this.logView = overlayLogView;
    }

    @Override
    public void onChanged(Object o) {
        // True, null and non-Boolean values are ignored, and so is every value once the view is
        // detached.
        if (Boolean.FALSE.equals(o) && !this.logView.detached) {
            this.logView.pendingItem = null;
            Job job = this.logView.displayJob;
            // Interrupts and cancels only when a job exists and its isCompleted() returns false.
            if (job != null && !job.isCompleted()) {
                this.logView.interrupted = true;
                this.logView.blurController.dismiss();
            }
        }
    }
}
