package app.overlay;

import app.login.token.OverlayLogViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
    public Object invoke(Object o) {
        OverlayLogViewModel.BadUserHandleResult commentResult = (OverlayLogViewModel.BadUserHandleResult) o;
        if (commentResult != null) {
            this.logView.service.getString(commentResult.getResourceId());
            this.logView.blurController.dismiss();
            if (Intrinsics.areEqual(this.logView.currentItem, commentResult.getComment())) {
                this.logView.interrupted = true;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
