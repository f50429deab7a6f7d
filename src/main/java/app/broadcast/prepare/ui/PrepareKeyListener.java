/*
 * Intercepts the Back key on the BraveLor fragment's view. The down event sends the whole task to
 * the background and is consumed. The matching up event and every other key return false, so
 * normal handling goes on.
 */
package app.broadcast.prepare.ui;

import android.view.KeyEvent;
import android.view.View;

import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareKeyListener implements View.OnKeyListener {
    public final BraveLorFragment fragment;

    public PrepareKeyListener(BraveLorFragment braveLorFragment) {
        this.fragment = braveLorFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key pressed down: move the task to the background instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intrinsics.checkExpressionValueIsNotNull(keyEvent, "keyEvent");
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // Passing true moves the task even when this activity is not its root.
                this.fragment.requireActivity().moveTaskToBack(true);
                return true;
            }
        }
        return false;
    }
}
