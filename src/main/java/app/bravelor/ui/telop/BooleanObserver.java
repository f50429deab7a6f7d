/*
 * Forwards each non-null Boolean it observes into the fragment view model's showComments live
 * data, and ignores null values.
 */
package app.bravelor.ui.telop;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer<Object> {
    public final BroadcastSettingFragment fragment;

    public BooleanObserver(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Any value that is not a Boolean makes this cast throw ClassCastException.
        Boolean show = (Boolean) value;
        if (show != null) {
            BroadcastSettingFragment.getViewModelOf(this.fragment).showComments.setValue(show);
        }
    }
}
