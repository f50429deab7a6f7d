package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.broadcast.binding.CoordinatorContainerBinding;
import app.login.token.OverlayBroadcastViewModel;
import com.braterio.showroomg.R;
import com.braterio.showroomg.activity.DialogActivity;
import com.braterio.showroomg.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles overlay control intents and system screen and phone events for the overlay service.
 * Every intent is ignored until overlayService is set.
 */
public final class OverlayBroadcastReceiver extends BroadcastReceiver {
    public OverlayService overlayService;
    /**
     * Null means no screen-off has been seen yet. True means the broadcast stopped at screen-off
     * and the notice is still owed.
     */
    public Boolean screenOffStopped;

    @Override
    public void onReceive(Context context, Intent intent) {
        OverlayService overlayService2 = this.overlayService;
        if (overlayService2 != null) {
            // end_overlay is checked first and returns early, so none of the later branches run
            // for it. A null context stops nothing.
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.end_overlay")) {
                Intent intent2 = new Intent(overlayService2.getApplicationContext(), OverlayService.class);
                if (context != null) {
                    context.stopService(intent2);
                    return;
                }
                return;
            }
            // Shared by both dialog-count branches; it is only ever set to true.
            boolean dialogShowing = false;
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.try_close_overlay")) {
                overlayService2.requestStop(false);
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.stop_broadcast")) {
                overlayService2.startStopDialog();
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.show_snackbar_overlay")) {
                String stringExtra = intent.getStringExtra("SNACK_BAR_MESSAGE");
                if (stringExtra != null) {
                    Intrinsics.checkNotNullExpressionValue(stringExtra, "it");
                    Intrinsics.checkNotNullParameter(stringExtra, "message");
                    OverlayViewHolder overlayViewHolder = overlayService2.decoratorController;
                    if (overlayViewHolder == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(stringExtra, "message");
                    // The message is dropped silently when the panel is hidden or its binding or
                    // container is absent.
                    if (!overlayViewHolder.hidden) {
                        CoordinatorContainerBinding coordinatorContainerBinding = overlayViewHolder.panelBinding;
                        if (coordinatorContainerBinding != null) {
                            CoordinatorLayout coordinatorLayout = coordinatorContainerBinding.container;
                            if (coordinatorLayout != null) {
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "it");
                                common.util.CacheUtils.showSnackbar(coordinatorLayout, stringExtra);
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.stop_broadcast_confirm_result")) {
                // A missing extra counts as false, which only clears the loading and
                // stop-requested state.
                boolean booleanExtra = intent.getBooleanExtra("STOP_BROADCAST_CONFIRM_RESULT", false);
                OverlayMainView overlayMainView = overlayService2.overlayController;
                // Icons are refreshed only when the loading flag actually changes.
                if (overlayMainView.broadcastLoading) {
                    overlayMainView.broadcastLoading = false;
                    overlayMainView.updateButtonIcons();
                }
                // Cleared before the restart so startBroadcastIfAllowed does not see a stale stop
                // request.
                overlayService2.stopRequested = false;
                if (booleanExtra) {
                    overlayService2.startBroadcastIfAllowed(true);
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.recover_hidden_overlay_ui")) {
                // Both the overlay controller and the decorator are un-hidden together.
                overlayService2.overlayController.setHidden(false, new StopBroadcastAction(overlayService2));
                overlayService2.decoratorController.setHidden(false);
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.increrment_dialog_activity_count")) {
                // Count open dialog activities; the overlay ignores taps while any is shown
                int dialogCount = ++overlayService2.pendingFlags;
                OverlayBroadcastViewModel overlayBroadcastViewModel = overlayService2.viewModel;
                if (overlayBroadcastViewModel != null) {
                    if (dialogCount > 0) {
                        dialogShowing = true;
                    }
                    overlayBroadcastViewModel.isStopping = dialogShowing;
                    // Interaction is enabled exactly when no dialog is counted.
                    overlayBroadcastViewModel.isUploadEnabled.setValue(Boolean.valueOf(!dialogShowing));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "com.braterio.showroomg.intent.decrerment_dialog_activity_count")) {
                // Clamped at zero, so an unmatched decrement cannot make the count negative; for
                // example 0 stays 0 and 2 becomes 1.
                int dialogCount = overlayService2.pendingFlags == 0 ? 0 : overlayService2.pendingFlags - 1;
                overlayService2.pendingFlags = dialogCount;
                OverlayBroadcastViewModel overlayBroadcastViewModel2 = overlayService2.viewModel;
                if (overlayBroadcastViewModel2 != null) {
                    // Reaching zero re-enables interaction; any remaining dialog keeps it
                    // disabled.
                    if (dialogCount > 0) {
                        dialogShowing = true;
                    }
                    overlayBroadcastViewModel2.isStopping = dialogShowing;
                    overlayBroadcastViewModel2.isUploadEnabled.setValue(Boolean.valueOf(!dialogShowing));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "android.intent.action.SCREEN_OFF")) {
                // Remember whether the broadcast was stopped so a notice can be shown once the screen is back on
                this.screenOffStopped = Boolean.valueOf(overlayService2.startBroadcastIfAllowed(false));
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "android.intent.action.SCREEN_ON")) {
                // Only an exact true shows the notice; null or false does not.
                if (Intrinsics.areEqual(this.screenOffStopped, Boolean.valueOf(true))) {
                    // Reset first so the notice appears once per screen-off stop, not on every
                    // later screen-on.
                    this.screenOffStopped = false;
                    DialogActivity.Companion dialogCompanionHelper = DialogActivity.Companion;
                    Context applicationContext = overlayService2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "service.applicationContext");
                    String string = overlayService2.getString(R.string.broadcast_stopped_screen_off_title);
                    Intrinsics.checkNotNullExpressionValue(string, "service.getString(R.stri…stopped_screen_off_title)");
                    String string2 = overlayService2.getString(R.string.broadcast_stopped_screen_off_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "service.getString(R.stri…opped_screen_off_message)");
                    dialogCompanionHelper.show(applicationContext, string, string2);
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, (Object) "android.intent.action.PHONE_STATE")) {
                Bundle extras = intent.getExtras();
                // The notice is shown only when the state is RINGING and
                // startBroadcastIfAllowed(false) returns true. Other phone states and missing
                // extras are ignored.
                if (Intrinsics.areEqual(extras != null ? extras.getString("state") : null, (Object) TelephonyManager.EXTRA_STATE_RINGING) && overlayService2.startBroadcastIfAllowed(false)) {
                    DialogActivity.Companion dialogCompanionHelper2 = DialogActivity.Companion;
                    Context applicationContext2 = overlayService2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                    String string3 = overlayService2.getString(R.string.broadcast_disconnected_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.broadcast_disconnected_title)");
                    String string4 = overlayService2.getString(R.string.broadcast_disconnected_phone_call_message);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.broad…ected_phone_call_message)");
                    dialogCompanionHelper2.show(applicationContext2, string3, string4);
                }
            }
        }
    }
}
