/*
 * Dispatches system and app broadcasts to the overlay service it holds. These cover ending or
 * closing the overlay, the stop dialog and its result, snackbar messages, recovering hidden UI,
 * counting open dialog activities, and stopping the broadcast on screen-off or an incoming call.
 * Nothing happens until overlayService is assigned, and a null intent matches no action. The
 * screen-off and screen-on branches work as a pair through screenOffStopped: screen-off records
 * whether a live broadcast was stopped, and screen-on shows a notice only if that record is true,
 * then clears it.
 */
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

public final class OverlayBroadcastReceiver extends BroadcastReceiver {
    /**
     * Must be assigned before broadcasts arrive; while it is null, onReceive ignores every intent.
     */
    public OverlayService overlayService;
    /**
     * Null until the first screen-off; true means a screen-off stopped a live broadcast and the
     * screen-on notice has not been shown yet.
     */
    public Boolean screenOffStopped;

    @Override
    public void onReceive(Context context, Intent intent) {
        OverlayService service = this.overlayService;
        if (service != null) {
            // Ending the overlay stops OverlayService itself through the receiving context; with a
            // null context the intent is dropped. Both paths return early.
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.end_overlay")) {
                Intent serviceIntent = new Intent(service.getApplicationContext(), OverlayService.class);
                if (context != null) {
                    context.stopService(serviceIntent);
                    return;
                }
                return;
            }
            // Shared by the two dialog-count branches; it stays false unless the updated count is
            // positive.
            boolean dialogShowing = false;
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.try_close_overlay")) {
                // Closing is delegated to requestStop, while stop_broadcast opens the stop dialog
                // instead of stopping straight away.
                service.requestStop(false);
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.stop_broadcast")) {
                service.startStopDialog();
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.show_snackbar_overlay")) {
                // The intent is non-null here because its action matched.
                String message = intent.getStringExtra("SNACK_BAR_MESSAGE");
                if (message != null) {
                    Intrinsics.checkNotNullExpressionValue(message, "it");
                    Intrinsics.checkNotNullParameter(message, "message");
                    OverlayViewHolder overlayViewHolder = service.decoratorController;
                    if (overlayViewHolder == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(message, "message");
                    // The snackbar appears only when the decorator is not hidden and its binding
                    // and container exist; otherwise the message is dropped.
                    if (!overlayViewHolder.hidden) {
                        CoordinatorContainerBinding coordinatorContainerBinding = overlayViewHolder.panelBinding;
                        if (coordinatorContainerBinding != null) {
                            CoordinatorLayout coordinatorLayout = coordinatorContainerBinding.container;
                            if (coordinatorLayout != null) {
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "it");
                                common.util.CacheUtils.showSnackbar(coordinatorLayout, message);
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.stop_broadcast_confirm_result")) {
                // A missing extra counts as not confirmed, so the broadcast keeps running.
                boolean confirmed = intent.getBooleanExtra("STOP_BROADCAST_CONFIRM_RESULT", false);
                OverlayMainView overlayMainView = service.overlayController;
                // The loading state is cleared and the icons refreshed before the confirmation is
                // checked, so the button leaves its loading look whatever the answer was.
                if (overlayMainView.broadcastLoading) {
                    overlayMainView.broadcastLoading = false;
                    overlayMainView.updateButtonIcons();
                }
                // Cleared before the confirmed stop, so no stale stop request is left
                // behind.
                service.stopRequested = false;
                if (confirmed) {
                    // The confirmed stop passes true, while the screen-off and phone-call paths
                    // pass false.
                    service.stopBroadcastIfLive(true);
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.recover_hidden_overlay_ui")) {
                // The main panel and the decorator are both unhidden, and the main panel is also
                // given a ShowLogOverlayAction built on the service.
                service.overlayController.setHidden(false, new ShowLogOverlayAction(service));
                service.decoratorController.setHidden(false);
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.increrment_dialog_activity_count")) {
                // Count open dialog activities; the overlay ignores taps while any is shown
                int dialogCount = ++service.dialogActivityCount;
                OverlayBroadcastViewModel overlayBroadcastViewModel = service.viewModel;
                if (overlayBroadcastViewModel != null) {
                    if (dialogCount > 0) {
                        dialogShowing = true;
                    }
                    // Example: when the count goes from 0 to 1, dialogShowing becomes true, so
                    // isStopping is set and isUploadEnabled becomes false.
                    overlayBroadcastViewModel.isStopping = dialogShowing;
                    overlayBroadcastViewModel.isUploadEnabled.setValue(Boolean.valueOf(!dialogShowing));
                } else {
                    // viewModel is a late-initialised property, so reaching this point throws the
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.braterio.showroomg.intent.decrerment_dialog_activity_count")) {
                // The decrement stops at zero, so an extra decrement broadcast cannot make the
                // count negative; for example, 1 goes to 0, which clears isStopping and re-enables
                // uploads.
                int dialogCount = service.dialogActivityCount == 0 ? 0 : service.dialogActivityCount - 1;
                service.dialogActivityCount = dialogCount;
                OverlayBroadcastViewModel overlayBroadcastViewModel = service.viewModel;
                if (overlayBroadcastViewModel != null) {
                    if (dialogCount > 0) {
                        dialogShowing = true;
                    }
                    overlayBroadcastViewModel.isStopping = dialogShowing;
                    overlayBroadcastViewModel.isUploadEnabled.setValue(Boolean.valueOf(!dialogShowing));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF")) {
                // Remember whether the broadcast was stopped so a notice can be shown once the screen is back on
                this.screenOffStopped = Boolean.valueOf(service.stopBroadcastIfLive(false));
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON")) {
                // The comparison with Boolean true treats both null and false as "no notice". The
                // flag is cleared before the dialog opens, so one stop shows one notice.
                if (Intrinsics.areEqual(this.screenOffStopped, Boolean.valueOf(true))) {
                    this.screenOffStopped = false;
                    DialogActivity.Companion dialogCompanionHelper = DialogActivity.Companion;
                    Context applicationContext = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "service.applicationContext");
                    String title = service.getString(R.string.broadcast_stopped_screen_off_title);
                    Intrinsics.checkNotNullExpressionValue(title, "service.getString(R.stri…stopped_screen_off_title)");
                    String message = service.getString(R.string.broadcast_stopped_screen_off_message);
                    Intrinsics.checkNotNullExpressionValue(message, "service.getString(R.stri…opped_screen_off_message)");
                    dialogCompanionHelper.show(applicationContext, title, message);
                }
            } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PHONE_STATE")) {
                Bundle extras = intent.getExtras();
                // The notice is shown only when the state is RINGING and
                // stopBroadcastIfLive(false) returns true. Other phone states and missing
                // extras are ignored.
                if (Intrinsics.areEqual(extras != null ? extras.getString("state") : null, TelephonyManager.EXTRA_STATE_RINGING) && service.stopBroadcastIfLive(false)) {
                    DialogActivity.Companion dialogCompanionHelper = DialogActivity.Companion;
                    Context applicationContext = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    String title = service.getString(R.string.broadcast_disconnected_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.broadcast_disconnected_title)");
                    String message = service.getString(R.string.broadcast_disconnected_phone_call_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.broad…ected_phone_call_message)");
                    // Unlike screen-off, the call notice appears at once instead of waiting for
                    // screen-on, and screenOffStopped is left untouched.
                    dialogCompanionHelper.show(applicationContext, title, message);
                }
            }
        }
    }
}
