package app.bravelor.ui.telop;

import app.support.Event;
import app.lifecycle.v;

public final class ModelEventObserver<T> implements v {
    public final BroadcastSettingFragment fragment;

    public ModelEventObserver(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Object value) {
        // Any non-null event triggers handleSheetStateChange; the event's content is not read.
        Event event = (Event) value;
        if (event != null) {
            BroadcastSettingFragment.handleSheetStateChange(this.fragment);
        }
    }
}
