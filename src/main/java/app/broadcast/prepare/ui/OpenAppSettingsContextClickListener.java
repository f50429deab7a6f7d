/*
 * On click, opens the settings screen through AppPermission.openSettings using the stored context;
 * it ignores which button was pressed.
 */
package app.broadcast.prepare.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.support.AppPermission;

public final class OpenAppSettingsContextClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenAppSettingsContextClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPermission.Companion.openSettings(this.context);
    }
}
