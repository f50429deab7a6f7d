package app.analytics;

import android.content.Context;

/**
 * Analytics backend: started once with the application context, then one call per tracked event.
 */
public interface Analytics {
    void initialize(Context context);

    void trackFirstEvent();

    void trackSecondEvent();

    void trackThirdEvent();

    void trackFourthEvent();

    void trackFifthEvent();

    void trackSixthEvent();

    void trackSeventhEvent();

    void trackEighthEvent();

    void trackNinthEvent();
}
