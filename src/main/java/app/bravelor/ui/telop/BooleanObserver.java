package app.bravelor.ui.telop;

import app.lifecycle.v;

public final class BooleanObserver<T> implements v {
    public final BroadcastSettingFragment fragment;

    public BooleanObserver(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Object value) {
        Boolean show = (Boolean) value;
        // Non-null values are forwarded to the view model's showComments; null is dropped.
        if (show != null) {
            BroadcastSettingFragment.getViewModelOf(this.fragment).showComments.a(show);
        }
    }
}
