package app.overlay;

import android.content.Context;
import android.content.Intent;

import app.support.AppForegroundChecker;
import com.braterio.showroomg.activity.InAppReviewDialogLikeActivity;
import com.braterio.showroomg.service.OverlayService;
import i.r.b.g_2;

public final class InAppReviewLauncher extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayService overlayService;

    public InAppReviewLauncher(OverlayService overlayService2) {
        super(1);
        this.overlayService = overlayService2;
    }

    /**
     * Opens the in-app review dialog activity with the same foreground-dependent flags and extra
     * as the other dialog launchers.
     */
    @Override
    public Object b(Object o) {
        if ((i.l_2) o != null) {
            InAppReviewDialogLikeActivity.Companion companion = InAppReviewDialogLikeActivity.Companion;
            Context applicationContext = this.overlayService.getApplicationContext();
            g_2.a((Object) applicationContext, "applicationContext");
            if (companion == null) {
                throw null;
            }
            g_2.d(applicationContext, "context");
            // Foreground uses 268435456 (new task). Background uses 268468224, which is new task
            // plus clear task.
            Intent flags = new Intent(applicationContext, InAppReviewDialogLikeActivity.class).addFlags(AppForegroundChecker.Companion.isForeground() ? 268435456 : 268468224);
            flags.putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !AppForegroundChecker.Companion.isForeground());
            g_2.a((Object) flags, "if (treatAppIsForeground…reground())\n            }");
            applicationContext.startActivity(flags);
        }
        return i.l_2.a;
    }
}
