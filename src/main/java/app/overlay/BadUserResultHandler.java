/*
 * Function object applied to OverlayLogView's BadUserHandleResult values. It resolves the result's
 * resource id through the service, closes the blur, and may set interrupted. Null input only
 * returns Unit.
 */
package app.overlay;

import app.login.token.OverlayLogViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BadUserResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayLogView logView;

    public BadUserResultHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Same behaviour as the bad-user handler: cancel the blur, and mark interrupted only when the
     * comment matches the current item.
     */
    @Override
    public Object invoke(Object o) {
        OverlayLogViewModel.BadUserHandleResult commentResult = (OverlayLogViewModel.BadUserHandleResult) o;
        if (commentResult != null) {
            this.logView.service.getString(commentResult.getResourceId());
            this.logView.blurController.dismiss();
            if (Intrinsics.areEqual(this.logView.currentItem, commentResult.getComment())) {
                // Because interrupted is set only for the item being shown, a result about an
                // older comment leaves the current display as it is.
                this.logView.interrupted = true;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
