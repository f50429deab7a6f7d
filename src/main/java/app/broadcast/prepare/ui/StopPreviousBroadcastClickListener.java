/*
 * The Yes-button listener of the stop-failure dialog. It calls stopPreviousBroadcast again on the
 * fragment's view model, which it finds through the owning StopBroadcastResultLambda.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

public final class StopPreviousBroadcastClickListener implements DialogInterface.OnClickListener {
    public final StopBroadcastResultLambda owner;

    public StopPreviousBroadcastClickListener(StopBroadcastResultLambda stopBroadcastResultLambda) {
        this.owner = stopBroadcastResultLambda;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BraveLorFragment.viewModelOf(this.owner.fragment).stopPreviousBroadcast();
    }
}
