/*
 * A stateless dialog click listener with an empty onClick, shared through its single INSTANCE and
 * used for the failure notice's OK button.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

public final class DismissBroadcastDialogListener implements DialogInterface.OnClickListener {
    public static final DismissBroadcastDialogListener INSTANCE = new DismissBroadcastDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
