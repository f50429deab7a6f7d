/*
 * Treats the keyboard's done, go, send or no-action key as the end of telop editing: it hands off
 * to the fragment's handleSheetStateChange and reports the action as consumed.
 */
package app.bravelor.ui.telop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final BroadcastSettingFragment fragment;

    public EditorActionListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // IME actions done, go, send and none
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NONE) {
            BroadcastSettingFragment.handleSheetStateChange(fragment);
            // Returning true stops the default IME handling for these actions; any other action id
            // returns false and falls through to it.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
