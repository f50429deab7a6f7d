package app.overlay;

import app.broadcast.token.OverlayLogViewModel;
import i.r.b.g_2;

public final class ResultHandler extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayLogView logView;

    public ResultHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Same behaviour as the event handler: cancel the blur, and mark interrupted only when the
     * comment matches the current item.
     */
    @Override
    public Object b(Object o) {
        OverlayLogViewModel.CommentResult commentResult = (OverlayLogViewModel.CommentResult) o;
        if (commentResult != null) {
            this.logView.service.getString(commentResult.resourceId);
            this.logView.blurController.cancel();
            if (g_2.a(this.logView.currentItem, commentResult.comment)) {
                this.logView.interrupted = true;
            }
        }
        return i.l_2.a;
    }
}
