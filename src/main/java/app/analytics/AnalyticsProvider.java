/*
 * Holds one shared Analytics instance, an AdjustAnalytics created when the class loads, which
 * callers reach through the static field.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsProvider {
    public static final Companion Companion = new Companion(null);
    public static final Analytics analytics = new AdjustAnalytics();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
