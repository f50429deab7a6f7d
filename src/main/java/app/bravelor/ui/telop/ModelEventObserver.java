/*
 * LiveData observer that calls the fragment's handleSheetStateChange for each non-null Event,
 * without reading the event's contents.
 */
package app.bravelor.ui.telop;

import app.support.Event;
import androidx.lifecycle.Observer;

public final class ModelEventObserver implements Observer<Object> {
    public final BroadcastSettingFragment fragment;

    public ModelEventObserver(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // A value that is not an Event makes this cast throw.
        Event event = (Event) value;
        if (event != null) {
            BroadcastSettingFragment.handleSheetStateChange(this.fragment);
        }
    }
}
