package app.overlay.control;

import android.content.Context;

import java.util.Locale;

/**
 * Contract for an overlay view's context, scale, opacity, locale, reset, tag and label.
 */
public interface OverlayViewController {
    void bindContext(Context context);

    void close();

    void setScale(float scale);

    void setOpacity(float alpha);

    void setLocale(Locale locale);

    void reset();

    void setTag(String tag);

    void setLabel(String label);
}
