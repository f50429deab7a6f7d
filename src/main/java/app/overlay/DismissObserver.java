package app.overlay;

import j.a.c1;

public final class DismissObserver<T> implements g.n.v {
    public final OverlayLogView viewModel;

    public DismissObserver(OverlayLogView overlayLogView) {
        this.viewModel = overlayLogView;
    }

    /**
     * Acts only on false while the view is attached; a true value is ignored.
     */
    @Override
    public void b(Object o) {
        if (!((Boolean) o).booleanValue() && !this.viewModel.detached) {
            // The pending item is cleared even when no job needs interrupting.
            this.viewModel.pendingItem = null;
            c1 job = this.viewModel.autoHideJob;
            // Interrupts and cancels only when a job exists and its h() returns false.
            if (job != null && !job.h()) {
                this.viewModel.interrupted = true;
                this.viewModel.blurController.cancel();
            }
        }
    }
}
