package app.overlay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.braterio.showroomg.MainActivity;
import com.braterio.showroomg.activity.OverlayToMainProxyActivity;
import com.braterio.showroomg.service.OverlayService;
import app.support.AppForegroundChecker;
import i.r.b.g_2;

public final class BroadcastSettingsOpener extends i.r.b.h_2 implements i.r.a.l_2 {
    public final OverlayService overlayService;

    public BroadcastSettingsOpener(OverlayService overlayService2) {
        super(1);
        this.overlayService = overlayService2;
    }

    /**
     * Requests the broadcast settings screen and then schedules the overlay's auto-hide job.
     */
    @Override
    public Object b(Object o) {
        // stopScheduled makes repeat events no-ops until it is reset, so only one request and one
        // job are issued.
        if ((i.l_2) o != null && !this.overlayService.stopScheduled) {
            this.overlayService.stopScheduled = true;
            // The controller is marked busy before the activity or broadcast is sent.
            this.overlayService.overlayController.setBusy(true);
            // In the foreground the main activity handles the request directly; otherwise go through the proxy activity
            if (AppForegroundChecker.Companion.isForeground()) {
                MainActivity.MainCompanionHelper mainCompanionHelper = MainActivity.Companion;
                Context context = this.overlayService;
                if (mainCompanionHelper != null) {
                    g_2.d(context, "context");
                    context.sendBroadcast(new Intent("OPEN_BROADCAST_SETTINGS"));
                } else {
                    throw null;
                }
            } else {
                OverlayToMainProxyActivity.OverlayCompanionHelper overlayCompanionHelper = OverlayToMainProxyActivity.Companion;
                Service service = this.overlayService;
                if (overlayCompanionHelper != null) {
                    g_2.d(service, "service");
                    Intent intent = new Intent(service.getApplicationContext(), OverlayToMainProxyActivity.class);
                    // Starting an activity from a service requires FLAG_ACTIVITY_NEW_TASK
                    // (268435456).
                    intent.addFlags(268435456);
                    intent.putExtra("OVERLAY_TO_MAIN_PROXY_ACTION", "OPEN_BROADCAST_SETTINGS");
                    service.startActivity(intent);
                } else {
                    throw null;
                }
            }
            // The job is stored in stopJob on both paths, after the request has been sent.
            this.overlayService.stopJob = h.d.a.b.a.c.q.b(h.d.a.b.a.c.q.a(j.a.m0.a()), null, null, new OverlayAutoHideCoroutine(this, null), 3, null);
        }
        return i.l_2.a;
    }
}
