/*
 * Text input field that passes each key event seen before the input method to an optional listener
 * and then lets the parent class handle it as usual. The listener only observes: it cannot consume
 * the event, because the parent's result is always what gets returned.
 */
package com.braterio.showroomg.ui.broadcastSetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public final class GCustomInputEditText extends TextInputEditText {
    /**
     * Null means no callback. It is public and can also be set through setGCustomEditTextListener.
     */
    public OnKeyPreImeListener listener;

    public interface OnKeyPreImeListener {
        void onPreImeKey(int keyCode, KeyEvent keyEvent);
    }

    public GCustomInputEditText(Context context) {
        super(context, null);
    }

    public GCustomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GCustomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        OnKeyPreImeListener onKeyPreImeListener = this.listener;
        if (onKeyPreImeListener != null) {
            onKeyPreImeListener.onPreImeKey(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public final void setGCustomEditTextListener(OnKeyPreImeListener listener) {
        this.listener = listener;
    }
}
