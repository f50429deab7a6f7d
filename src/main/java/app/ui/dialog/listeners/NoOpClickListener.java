/*
 * Shared stateless listener whose onClick does nothing, so a button that uses it only lets the
 * dialog close.
 */
package app.ui.dialog.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
