/*
 * Sends app analytics events through the Adjust SDK. initialize configures the SDK with a fixed
 * app token, the production environment and suppressed logging. Each track method passes a fixed
 * event token to trackEvent, which wraps it in an AdjustEvent and hands it to Adjust.trackEvent.
 * initialize has to run before the track methods for their events to be recorded.
 */
package app.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustAnalytics implements Analytics {
    public static final Companion Companion = new Companion(null);

    public final void trackEvent(String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);
        // Before initialize, or with an invalid configuration, the SDK logs an error and drops the
        // event.
        Adjust.trackEvent(event);
    }

    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The fourth argument lets this configuration accept LogLevel.SUPRESS, which is set on the
        // next line; "production" marks the traffic as live rather than sandbox.
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "production", true);
        config.setLogLevel(LogLevel.SUPRESS);
        // Lets the SDK keep sending queued events while the app is in the background.
        config.sendInBackground = true;
        // The SDK checks the configuration and ignores a second initialization.
        Adjust.onCreate(config);
    }

    @Override
    public void trackLoginSuccess() {
        trackEvent("8rmx10");
    }

    @Override
    public void trackLoginNotStreamer() {
        trackEvent("ap9wyg");
    }

    @Override
    public void trackBroadcastStart() {
        trackEvent("79ju48");
    }

    @Override
    public void trackBroadcastFinish() {
        trackEvent("hcx4c6");
    }

    @Override
    public void trackTelopSave() {
        trackEvent("algez1");
    }

    @Override
    public void trackShareLive() {
        trackEvent("5wov0k");
    }

    @Override
    public void trackBlockUser() {
        trackEvent("a89eu0");
    }

    @Override
    public void trackReportUser() {
        trackEvent("xfv0xd");
    }

    @Override
    public void trackDeepLink() {
        trackEvent("i77n7n");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
