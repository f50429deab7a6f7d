/*
 * An empty click listener used for the No button of the remain-previous-broadcast dialog, shared
 * through INSTANCE.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

public final class DismissRemainDialogListener implements DialogInterface.OnClickListener {
    public static final DismissRemainDialogListener INSTANCE = new DismissRemainDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
