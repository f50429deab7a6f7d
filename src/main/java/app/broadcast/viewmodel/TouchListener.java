/*
 * Works with LongClickListener through the adapter's shared longPressed flag. On finger release it
 * reports a long-pressed row as touched, together with its item view, and any other row as
 * selected, then clears the flag.
 */
package app.broadcast.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import app.support.DataBindingViewHolder;

/**
 * 指を離した時に、長押し後かどうかで通知先を切り替える
 */
public final class TouchListener implements View.OnTouchListener {
    public final BroadcastingLogAdapter owner;
    public final DataBindingViewHolder holder;
    public final ListItem item;

    public TouchListener(BroadcastingLogAdapter owner, DataBindingViewHolder holder, ListItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (owner.longPressed) {
                if (owner.listener != null) {
                    owner.listener.onItemTouched(holder.itemView, item);
                }
            } else {
                if (owner.listener != null) {
                    owner.listener.onItemSelected(item);
                }
            }
            // The flag is cleared on every release, so the next tap starts as a plain selection.
            owner.longPressed = false;
        }

        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // detection still run and LongClickListener can set the flag.
        return false;
    }
}
