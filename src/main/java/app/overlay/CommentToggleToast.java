package app.overlay;

import android.content.Context;

import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;
import i.r.b.g_2;

/**
 * Shows a snackbar saying whether comments are now shown or hidden.
 */
public final class CommentToggleToast extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayService overlayService;

    public CommentToggleToast(OverlayService overlayService2) {
        super(1);
        this.overlayService = overlayService2;
    }

    @Override
    public Object b(Object o) {
        // A null value shows nothing; true picks the "on" text, false the "off" text.
        Boolean bool = (Boolean) o;
        if (bool != null) {
            String string = bool.booleanValue() ? this.overlayService.getString(R.string.overlay_toggle_show_comment_on) : this.overlayService.getString(R.string.overlay_toggle_show_comment_off);
            g_2.a((Object) string, "if(it) getString(R.strin…_toggle_show_comment_off)");
            // The application context is passed rather than the service itself.
            Context applicationContext = this.overlayService.getApplicationContext();
            g_2.a((Object) applicationContext, "applicationContext");
            OverlayService.Companion.sendSnackbarMessage(applicationContext, string);
        }
        return i.l_2.a;
    }
}
