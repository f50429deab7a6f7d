/*
 * A dialog click listener that hands its stored context to AppPermission.openSettings, whatever
 * button index it receives.
 */
package app.broadcast.prepare.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.support.AppPermission;

public final class OpenSettingsContextClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenSettingsContextClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPermission.Companion.openSettings(this.context);
    }
}
