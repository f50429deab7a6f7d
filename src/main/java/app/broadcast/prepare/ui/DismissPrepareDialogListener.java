/*
 * A dialog click listener whose onClick does nothing; it has no state, so one INSTANCE is shared
 * by all users.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

public final class DismissPrepareDialogListener implements DialogInterface.OnClickListener {
    public static final DismissPrepareDialogListener INSTANCE = new DismissPrepareDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
