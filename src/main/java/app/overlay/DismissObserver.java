package app.overlay;

import kotlinx.coroutines.Job;

public final class DismissObserver<T> implements androidx.lifecycle.Observer {
    public final OverlayLogView viewModel;

    public DismissObserver(OverlayLogView overlayLogView) {
        this.viewModel = overlayLogView;
    }

    /**
     * Acts only on false while the view is attached; a true value is ignored.
     */
    @Override
    public void onChanged(Object o) {
        if (Boolean.FALSE.equals(o) && !this.viewModel.detached) {
            // The pending item is cleared even when no job needs interrupting.
            this.viewModel.pendingItem = null;
            Job job = this.viewModel.autoHideJob;
            // Interrupts and cancels only when a job exists and its h() returns false.
            if (job != null && !job.isCompleted()) {
                this.viewModel.interrupted = true;
                this.viewModel.blurController.dismiss();
            }
        }
    }
}
