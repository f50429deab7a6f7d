/*
 * Sets the adapter's longPressed flag and returns false, leaving the view's normal long-click
 * handling in place. TouchListener reads the flag and clears it on release.
 */
package app.broadcast.viewmodel;

import android.view.View;

/**
 * 長押しイベントを処理可能とするためのイベントリスナ
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final BroadcastingLogAdapter owner;

    public LongClickListener(BroadcastingLogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.longPressed = true;
        return false;
    }
}
