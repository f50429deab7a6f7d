/*
 * Opens the telop edit bottom sheet over the broadcasting fragment each time a non-null Unit event
 * arrives.
 */
package app.broadcast.viewmodel;

import androidx.fragment.app.FragmentManager;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.telop.edit.TelopEditDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenDialogHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastingFragment fragment;

    public OpenDialogHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        if (unit != null) {
            TelopEditDialogFragment dialog = new TelopEditDialogFragment();
            // Setting the broadcasting fragment as target with request code 1 lets the dialog
            // reach it through the target-fragment mechanism.
            dialog.setTargetFragment(fragment, 1);

            // ダイアログを表示する
            FragmentManager parent = fragment.getParentFragmentManager();
            // The dialog is shown on the parent fragment manager and tagged with the
            // BottomSheetDialog simple name. No existing tag is checked first, so each event adds
            // a dialog.
            dialog.show(parent, BottomSheetDialog.class.getSimpleName());
        }
        return Unit.INSTANCE;
    }
}
