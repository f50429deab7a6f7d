/*
 * Handles the Boolean result of stopping a previous broadcast. True queues a success snackbar on
 * the fragment's view. False opens a non-cancelable dialog: its Yes button calls
 * stopPreviousBroadcast again through StopPreviousBroadcastClickListener, and its No button only
 * closes it. Null is ignored, and the result is always Unit.
 */
package app.broadcast.prepare.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import app.network.SnackbarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StopBroadcastResultLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public StopBroadcastResultLambda(BraveLorFragment braveLorFragment) {
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            if (bool.booleanValue()) {
                View view = this.fragment.requireView();
                // requireView throws if the fragment has no view, so this needs the view to exist.
                Intrinsics.checkExpressionValueIsNotNull(view, "requireView()");
                String message = this.fragment.getString(R.string.stop_broadcast_success);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.stop_broadcast_success)");
                SnackbarUtils.Companion.addQueue(view, message, 0);
                // Returns early, so the failure dialog below is built only for false.
                return Unit.INSTANCE;
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
            builder.setTitle(R.string.stop_previous_broadcast_fail_title);
            builder.setMessage(R.string.stop_previous_broadcast_fail_message);
            // Passes this lambda so that the listener can reach the fragment when the user
            // retries.
            builder.setPositiveButton(R.string.common_yes, new StopPreviousBroadcastClickListener(this));
            builder.setNegativeButton(R.string.common_no, DismissStopDialogListener.INSTANCE);
            Dialog dialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "MaterialAlertDialogBuild\u2026                .create()");
            // This line and the next leave the dialog's own buttons as the only way to close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
