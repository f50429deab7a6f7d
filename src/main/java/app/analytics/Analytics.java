/*
 * Declares the events an analytics backend must record: initialize receives a Context, and each
 * track method records one kind of event with no arguments and no result.
 */
package app.analytics;

import android.content.Context;

/**
 * Analytics backend: started once with the application context, then one call per tracked event.
 */
public interface Analytics {
    void initialize(Context context);

    void trackLoginSuccess();

    void trackLoginNotStreamer();

    void trackBroadcastStart();

    void trackBroadcastFinish();

    void trackTelopSave();

    void trackShareLive();

    void trackBlockUser();

    void trackReportUser();

    void trackDeepLink();
}
