/*
 * The Yes-button listener of the remain-previous-broadcast dialog. It reaches the fragment through
 * the owning BroadcastStateDialogLambda and calls stopPreviousBroadcast on that fragment's view
 * model.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

public final class RemainPreviousBroadcastClickListener implements DialogInterface.OnClickListener {
    public final BroadcastStateDialogLambda owner;

    public RemainPreviousBroadcastClickListener(BroadcastStateDialogLambda broadcastStateDialogLambda) {
        this.owner = broadcastStateDialogLambda;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BraveLorFragment.viewModelOf(this.owner.fragment).stopPreviousBroadcast();
    }
}
