/*
 * Opens DetectAlreadyStreamingDialogActivity from the overlay service each time a non-null value
 * arrives; the value itself is never read. The launch flags and the SHOULD_REMOVE_TASK_ON_FINISH
 * extra both come from AppForegroundChecker, with the extra set to the negation of the foreground
 * check.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;

import app.support.AppForegroundChecker;
import com.braterio.showroomg.activity.DetectAlreadyStreamingDialogActivity;
import com.braterio.showroomg.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

public final class AlreadyStreamingLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public AlreadyStreamingLauncher(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        // A null value is ignored, so only non-null emissions start the dialog.
        if (o != null) {
            DetectAlreadyStreamingDialogActivity.Companion streamingGuardCompanionHelper = DetectAlreadyStreamingDialogActivity.Companion;
            Context context = this.overlayService;
            if (streamingGuardCompanionHelper == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // One flag set is used when the app is in the foreground and the other when it is not;
            // foreground state is read again for the extra on the next line.
            Intent intent = new Intent(this.overlayService, DetectAlreadyStreamingDialogActivity.class).addFlags(AppForegroundChecker.Companion.isForeground() ? 268435456 : 268468224);
            intent.putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !AppForegroundChecker.Companion.isForeground());
            Intrinsics.checkNotNullExpressionValue(intent, "if (treatAppIsForeground…reground())\n            }");
            context.startActivity(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
