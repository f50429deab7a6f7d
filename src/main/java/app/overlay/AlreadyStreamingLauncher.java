package app.overlay;

import android.content.Context;
import android.content.Intent;

import app.support.AppForegroundChecker;
import com.braterio.showroomg.activity.DetectAlreadyStreamingDialogActivity;
import com.braterio.showroomg.service.OverlayService;
import i.r.b.g_2;

public final class AlreadyStreamingLauncher extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayService overlayService;

    public AlreadyStreamingLauncher(OverlayService overlayService2) {
        super(1);
        this.overlayService = overlayService2;
    }

    /**
     * Shows the already-streaming dialog. The service itself is the context here, not its
     * application context.
     */
    @Override
    public Object b(Object o) {
        if ((i.l_2) o != null) {
            DetectAlreadyStreamingDialogActivity.StreamingGuardCompanionHelper streamingGuardCompanionHelper = DetectAlreadyStreamingDialogActivity.Companion;
            Context context = this.overlayService;
            if (streamingGuardCompanionHelper == null) {
                throw null;
            }
            g_2.d(context, "context");
            // In the foreground this is a new task only; in the background 268468224 also clears
            // the task.
            Intent flags = new Intent(this.overlayService, DetectAlreadyStreamingDialogActivity.class).addFlags(AppForegroundChecker.Companion.isForeground() ? 268435456 : 268468224);
            flags.putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !AppForegroundChecker.Companion.isForeground());
            g_2.a((Object) flags, "if (treatAppIsForeground…reground())\n            }");
            context.startActivity(flags);
        }
        return i.l_2.a;
    }
}
