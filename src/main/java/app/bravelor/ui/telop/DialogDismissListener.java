/*
 * Dialog dismiss listener that runs the fragment's requestDndUpdate on each dismissal.
 */
package app.bravelor.ui.telop;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BroadcastSettingFragment fragment;

    public DialogDismissListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Android calls this after a cancel as well as after an explicit dismiss.
        BroadcastSettingFragment.requestDndUpdate(fragment);
    }
}
