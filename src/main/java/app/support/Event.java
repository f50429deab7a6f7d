/*
 * Carries one value plus a handled flag that EventObserver sets the first time it delivers the
 * value.
 */
package app.support;

public class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }
}
