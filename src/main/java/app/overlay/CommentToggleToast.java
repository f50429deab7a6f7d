/*
 * Turns a Boolean comment-visibility change into a snackbar message: true picks the "on" string,
 * false picks the "off" string, and null does nothing. The message is sent through
 * OverlayService.Companion.sendSnackbarMessage using the service's application context.
 */
package app.overlay;

import android.content.Context;

import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

public final class CommentToggleToast extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public CommentToggleToast(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        // The cast expects the observed value to be a Boolean; any other type throws
        // ClassCastException.
        Boolean showComments = (Boolean) o;
        if (showComments != null) {
            String message = showComments.booleanValue() ? this.overlayService.getString(R.string.overlay_toggle_show_comment_on) : this.overlayService.getString(R.string.overlay_toggle_show_comment_off);
            Intrinsics.checkNotNullExpressionValue(message, "if(it) getString(R.strin…_toggle_show_comment_off)");
            Context applicationContext = this.overlayService.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            OverlayService.Companion.sendSnackbarMessage(applicationContext, message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
