/*
 * Handles a BadUserHandleResult for an OverlayLogView. For a non-null result it looks up the
 * result's string resource through the view's service, dismisses the view's blur controller, and
 * compares the result's comment with currentItem. Null input changes nothing, and Unit is returned
 * either way.
 */
package app.overlay;

import app.login.token.OverlayLogViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BadUserHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayLogView logView;

    public BadUserHandler(OverlayLogView overlayLogView) {
        super(1);
        this.logView = overlayLogView;
    }

    /**
     * Cancels the blur, and marks the view interrupted only if the result's comment equals the
     * item currently shown.
     */
    @Override
    public Object invoke(Object o) {
        OverlayLogViewModel.BadUserHandleResult commentResult = (OverlayLogViewModel.BadUserHandleResult) o;
        if (commentResult != null) {
            // The returned string is not used.
            this.logView.service.getString(commentResult.getResourceId());
            this.logView.blurController.dismiss();
            // Intrinsics.areEqual is a null-aware equals, so a null currentItem and a null comment
            // count as equal and also set interrupted.
            if (Intrinsics.areEqual(this.logView.currentItem, commentResult.getComment())) {
                this.logView.interrupted = true;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
