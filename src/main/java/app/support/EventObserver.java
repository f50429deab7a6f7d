/*
 * An Observer that unwraps Event values and passes each one's content to the wrapped callback at
 * most once, even if the same Event arrives again.
 */
package app.support;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> onEventUnhandledContent;

    @Override
    public void onChanged(Object o) {
        Event event = (Event) o;
        Object unhandled;
        if (event != null) {
            // Each event's content is delivered only once
            if (event.handled) {
                unhandled = null;
            } else {
                // Marked before the callback runs, so an Event whose content is null is consumed
                // as well, yet the callback is never called for it.
                event.handled = true;
                unhandled = event.content;
            }
            if (unhandled != null) {
                this.onEventUnhandledContent.invoke((T) unhandled);
            }
        }
    }

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }
}
