/*
 * Kotlin function object that calls the fragment listener's onClosed for each non-null event, and
 * does nothing when the event or the listener is null.
 */
package app.bravelor.ui.telop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClosedObserver extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastSettingFragment fragment;

    public ClosedObserver(BroadcastSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit event) {
        BroadcastSettingFragment.Listener listener;
        // The listener is read at call time, so a listener set or cleared after construction is
        // honored.
        if (event != null && (listener = this.fragment.listener) != null) {
            listener.onClosed();
        }
        return Unit.INSTANCE;
    }
}
