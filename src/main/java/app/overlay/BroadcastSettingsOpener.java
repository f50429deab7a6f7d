/*
 * Handles a non-null event by asking the main UI to open broadcast settings and then starting a
 * coroutine on the main dispatcher that runs OverlayAutoHideCoroutineKt.autoHide for the service.
 * It shares settingsRequested, overlayController and settingsTimeoutJob with OverlayService. The
 * flag is set here and is never cleared by this class, so another request can go out only after
 * other code resets it. The loading indicator is switched on before the request is sent. In the
 * foreground the request is a broadcast; otherwise it goes through a proxy activity started in a
 * new task.
 */
package app.overlay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.braterio.showroomg.MainActivity;
import com.braterio.showroomg.activity.OverlayToMainProxyActivity;
import com.braterio.showroomg.service.OverlayService;
import app.support.AppForegroundChecker;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastSettingsOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayService overlayService;

    public BroadcastSettingsOpener(OverlayService overlayService) {
        super(1);
        this.overlayService = overlayService;
    }

    @Override
    public Object invoke(Object o) {
        // settingsRequested makes repeat events no-ops until it is reset, so only one request and one
        // job are issued.
        if (o != null && !this.overlayService.settingsRequested) {
            this.overlayService.settingsRequested = true;
            // The settings button enters its loading state here, and this class never turns it
            // off.
            this.overlayService.overlayController.setSettingsLoading(true);
            // In the foreground the main activity handles the request directly; otherwise go through the proxy activity
            if (AppForegroundChecker.Companion.isForeground()) {
                MainActivity.MainCompanionHelper mainCompanionHelper = MainActivity.MainCompanionHelper;
                Context context = this.overlayService;
                if (mainCompanionHelper != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.sendBroadcast(new Intent("OPEN_BROADCAST_SETTINGS"));
                } else {
                    throw null;
                }
            } else {
                OverlayToMainProxyActivity.Companion overlayCompanionHelper = OverlayToMainProxyActivity.Companion;
                Service service = this.overlayService;
                if (overlayCompanionHelper != null) {
                    Intrinsics.checkNotNullParameter(service, "service");
                    // A service has no task of its own, so the activity is started with NEW_TASK,
                    // and the requested action travels as the OVERLAY_TO_MAIN_PROXY_ACTION extra.
                    Intent intent = new Intent(service.getApplicationContext(), OverlayToMainProxyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("OVERLAY_TO_MAIN_PROXY_ACTION", "OPEN_BROADCAST_SETTINGS");
                    service.startActivity(intent);
                } else {
                    throw null;
                }
            }
            // The job is stored in settingsTimeoutJob on both paths, after the request has been sent.
            this.overlayService.settingsTimeoutJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OverlayAutoHideCoroutineKt.autoHide(this.overlayService, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
