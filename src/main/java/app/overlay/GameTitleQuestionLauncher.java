/*
 * Launches GameTitleQuestionDialogActivity from the overlay service's application context each
 * time a non-null value arrives, without reading the value. The intent flags and the
 * SHOULD_REMOVE_TASK_ON_FINISH extra are chosen from the foreground check, in the same way as the
 * other dialog launchers here.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;

import app.support.AppForegroundChecker;
import com.braterio.showroomg.activity.GameTitleQuestionDialogActivity;
import com.braterio.showroomg.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

public final class GameTitleQuestionLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public GameTitleQuestionLauncher(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        if (o != null) {
            GameTitleQuestionDialogActivity.Companion companion = GameTitleQuestionDialogActivity.Companion;
            Context applicationContext = this.overlayService.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // In Java, throw null raises a NullPointerException, so a missing companion fails
            // before any intent is built.
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            // The flag set differs between the foreground and background cases; the extra is true
            // only when the second foreground check reports the app as not in the foreground.
            Intent intent = new Intent(applicationContext, GameTitleQuestionDialogActivity.class).addFlags(AppForegroundChecker.Companion.isForeground() ? 268435456 : 268468224);
            intent.putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !AppForegroundChecker.Companion.isForeground());
            Intrinsics.checkNotNullExpressionValue(intent, "if (treatAppIsForeground…reground())\n            }");
            applicationContext.startActivity(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
