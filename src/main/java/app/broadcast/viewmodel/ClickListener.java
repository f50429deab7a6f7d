/*
 * Passes a tap on a log row to the owning adapter's listener as a selection of the ListItem
 * captured at construction.
 */
package app.broadcast.viewmodel;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final BroadcastingLogAdapter owner;
    public final ListItem item;

    public ClickListener(BroadcastingLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, and a null listener drops the click.
        if (owner.listener != null) {
            owner.listener.onItemSelected(item);
        }
    }
}
