/*
 * Handles a dialog button tap for the screen capture launch activity. Kind 0 starts capture. Kind
 * 1 passes result code 0 with no data to the upload view model, broadcasts an intent that asks for
 * the hidden overlay UI to be recovered, and then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.broadcast.upload.BroadcastUploadViewModel;

import com.braterio.showroomg.activity.ScreenCaptureLaunchActivity;
import com.braterio.showroomg.service.OverlayService;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 starts capture, 1 backs out, and any other value makes onClick throw a
     * NullPointerException.
     */
    public final int kind;
    /**
     * Always cast to ScreenCaptureLaunchActivity, whatever the kind.
     */
    public final Object target;

    public ScreenCaptureClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        if (kind == 0) {
            ScreenCaptureLaunchActivity.startCapture((ScreenCaptureLaunchActivity) this.target);
        } else if (kind == 1) {
            ((BroadcastUploadViewModel) ((ScreenCaptureLaunchActivity) this.target).getViewModel()).handleUploadResult(0, null);
            OverlayService.Companion overlayBroadcasts = OverlayService.Companion;
            Context applicationContext = ((ScreenCaptureLaunchActivity) this.target).getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            if (overlayBroadcasts == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(applicationContext, "context");
            // The broadcast goes through the application context rather than the activity, so
            // receivers are reached independently of the activity that is about to finish.
            applicationContext.sendBroadcast(new Intent("com.braterio.showroomg.intent.recover_hidden_overlay_ui"));
            // Finishing comes last, so the view model and application context are both read while
            // the activity is still running.
            ScreenCaptureLaunchActivity.finishActivity((ScreenCaptureLaunchActivity) this.target);
        } else {
            throw null;
        }
    }
}
