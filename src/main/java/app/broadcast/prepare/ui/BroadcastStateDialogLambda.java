/*
 * Turns a BroadcastState value into a non-cancelable alert dialog. Ordinal 0 shows the
 * remain-previous-broadcast prompt: Yes goes through RemainPreviousBroadcastClickListener to the
 * view model's stopPreviousBroadcast, and No only closes the dialog. Ordinal 2 shows an
 * unknown-failure notice with a single OK button. Every path returns Unit, so the class can serve
 * as a one-argument Kotlin function.
 */
package app.broadcast.prepare.ui;

import android.app.Dialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a blocking dialog for some BraveLorViewModel.BroadcastState values. Null is
 * ignored.
 */
public final class BroadcastStateDialogLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public BroadcastStateDialogLambda(BraveLorFragment braveLorFragment) {
        // Arity 1 is passed to the Lambda base, matching the single argument that invoke takes.
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        // Any value that is not a BroadcastState fails this cast with a ClassCastException.
        BraveLorViewModel.BroadcastState broadcastState = (BraveLorViewModel.BroadcastState) o;
        MaterialAlertDialogBuilder dialogBuilder;
        if (broadcastState != null) {
            int ordinal = broadcastState.ordinal();
            // Only the first and third states show a dialog; the others are ignored.
            if (ordinal != 0) {
                if (ordinal != 2) {
                    return Unit.INSTANCE;
                }
                // Ordinal 2: the failure notice, whose OK listener does nothing beyond the click.
                MaterialAlertDialogBuilder failBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                failBuilder.setTitle(R.string.check_broadcasting_fail_title);
                failBuilder.setMessage(R.string.check_broadcasting_fail_unknown);
                failBuilder.setPositiveButton(R.string.common_ok, DismissBroadcastDialogListener.INSTANCE);
                dialogBuilder = failBuilder;
            } else {
                MaterialAlertDialogBuilder remainBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                remainBuilder.setTitle(R.string.remain_previous_broadcast_title);
                remainBuilder.setMessage(R.string.remain_previous_broadcast_message);
                // Passes this lambda so that the listener can reach the fragment through it later.
                remainBuilder.setPositiveButton(R.string.common_yes, new RemainPreviousBroadcastClickListener(this));
                remainBuilder.setNegativeButton(R.string.common_no, DismissRemainDialogListener.INSTANCE);
                dialogBuilder = remainBuilder;
            }
            Dialog dialog = dialogBuilder.create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "MaterialAlertDialogBuild\u2026                .create()");
            // Together with the next line, this stops Back and outside taps from dismissing the
            // dialog, so the user must press one of its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
