/*
 * Launches InAppReviewDialogLikeActivity from the overlay service's application context whenever a
 * non-null value arrives; the value's content is not used. The flags and the
 * SHOULD_REMOVE_TASK_ON_FINISH extra follow the foreground check, in the same way as the other
 * dialog launchers.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;

import app.support.AppForegroundChecker;
import com.braterio.showroomg.activity.InAppReviewDialogLikeActivity;
import com.braterio.showroomg.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public InAppReviewLauncher(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        // Null values are skipped, so only non-null emissions open the review dialog.
        if (o != null) {
            InAppReviewDialogLikeActivity.Companion companion = InAppReviewDialogLikeActivity.Companion;
            Context applicationContext = this.overlayService.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            // Foreground and background launches use different flag sets, and the extra is true
            // exactly when the app is not in the foreground at its own check.
            Intent intent = new Intent(applicationContext, InAppReviewDialogLikeActivity.class).addFlags(AppForegroundChecker.Companion.isForeground() ? 268435456 : 268468224);
            intent.putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !AppForegroundChecker.Companion.isForeground());
            Intrinsics.checkNotNullExpressionValue(intent, "if (treatAppIsForeground…reground())\n            }");
            applicationContext.startActivity(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
