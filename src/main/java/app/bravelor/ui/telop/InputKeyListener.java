/*
 * Pre-IME key hook for the custom input field, which sends a back-key press to
 * handleSheetStateChange before the keyboard consumes it.
 */
package app.bravelor.ui.telop;

import android.view.KeyEvent;

import com.braterio.showroomg.ui.broadcastSetting.GCustomInputEditText;

public final class InputKeyListener implements GCustomInputEditText.OnKeyPreImeListener {
    public final BroadcastSettingFragment fragment;

    public InputKeyListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreImeKey(int keyCode, KeyEvent event) {
        // back key pressed down
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is matched, so one press and release of back triggers this once,
            // not twice.
            BroadcastSettingFragment.handleSheetStateChange(fragment);
        }
    }
}
