/*
 * A dialog button listener that, on click, asks OverlayPermissionHelper to request the overlay
 * permission for the activity it holds; it ignores which button was pressed.
 */
package app.broadcast.prepare.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.support.OverlayPermissionHelper;

public final class OpenActivitySettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenActivitySettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OverlayPermissionHelper.Companion.requestOverlayPermission(this.activity);
    }
}
