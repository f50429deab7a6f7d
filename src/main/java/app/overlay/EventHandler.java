package app.overlay;

import app.broadcast.token.OverlayLogViewModel;
import i.r.b.g_2;

public final class EventHandler extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayLogView logView;

    public EventHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Cancels the blur, and marks the view interrupted only if the result's comment equals the
     * item currently shown.
     */
    @Override
    public Object b(Object o) {
        OverlayLogViewModel.CommentResult commentResult = (OverlayLogViewModel.CommentResult) o;
        if (commentResult != null) {
            // The returned string is not used.
            this.logView.service.getString(commentResult.resourceId);
            this.logView.blurController.cancel();
            if (g_2.a(this.logView.currentItem, commentResult.comment)) {
                this.logView.interrupted = true;
            }
        }
        return i.l_2.a;
    }
}
