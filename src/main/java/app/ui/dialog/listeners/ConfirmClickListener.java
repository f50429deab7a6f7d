/*
 * Dialog button listener that starts the overlay permission request through
 * OverlayPermissionHelper for the activity it was built with. It ignores which button fired it.
 */
package app.ui.dialog.listeners;

import android.content.DialogInterface;

import app.support.OverlayPermissionHelper;

import androidx.fragment.app.FragmentActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public ConfirmClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        OverlayPermissionHelper.Companion.requestOverlayPermission(this.activity);
    }
}
