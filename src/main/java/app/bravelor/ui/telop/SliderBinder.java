/*
 * Slider binding helper. attachListener wraps a SliderListener in a SliderValueListener and adds
 * it to the slider, so that value changes reach the listener.
 */
package app.bravelor.ui.telop;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SliderBinder {
    public static final Companion Companion = new Companion(null);

    public static final void attachListener(Slider slider, SliderListener sliderListener) {
        SliderValueListener valueListener = new SliderValueListener(sliderListener);
        // Each call adds another listener, and earlier ones stay attached.
        slider.addOnChangeListener(valueListener);
    }

    /**
     * Has no methods; SliderValueListener casts it to ItemClickBinding.
     */
    public interface SliderListener {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
