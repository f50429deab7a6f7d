/*
 * Pairs a ClickListener with a fixed index, both held as public final fields, for use as a
 * SliderBinder slider listener.
 */
package app.ui.click;

import app.bravelor.ui.telop.SliderBinder;

public final class ItemClickBinding implements SliderBinder.SliderListener {

    public final ClickListener listener;
    public final int index;

    public ItemClickBinding(ClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    public interface ClickListener {
    }
}
