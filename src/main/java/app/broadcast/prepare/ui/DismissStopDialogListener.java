/*
 * An empty click listener used for the No button of the stop-failure dialog, with one shared
 * INSTANCE.
 */
package app.broadcast.prepare.ui;

import android.content.DialogInterface;

public final class DismissStopDialogListener implements DialogInterface.OnClickListener {
    public static final DismissStopDialogListener INSTANCE = new DismissStopDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
