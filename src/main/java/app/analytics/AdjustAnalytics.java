package app.analytics;

import android.content.Context;

import h.a.a.a0;
import h.a.a.d0;
import h.a.a.e0;
import h.a.a.f0;
import h.a.a.f2;
import h.a.a.h1;
import h.a.a.z;

import i.r.b.e;
import i.r.b.g_2;

public final class AdjustAnalytics implements Analytics {
    public static final Companion Companion = new Companion(null);

    public final void trackEvent(String eventToken) {
        a0 event = new a0(eventToken);
        f0 instance = f.a.a.a.a.a();
        // Events are passed on only when instance.a() returns true; otherwise trackEvent returns
        // silently.
        if (instance.a()) {
            instance.c.a(event);
        }
    }

    @Override
    public void initialize(Context context) {
        g_2.d(context, "context");
        z config = new z(context, "YOUR_ADJUST_APP_TOKEN", "production", true);
        // The flag passed here is true only when config.f equals "production".
        config.v.a(h1.SUPRESS, "production".equals(config.f));
        config.s = true;
        f0 instance = f.a.a.a.a.a();
        if (instance == null) {
            throw null;
        } else if (!config.a()) {
            d0.c().c("AdjustConfig not initialized correctly");
        } else if (instance.c != null) {
            d0.c().c("Adjust already initialized");
        } else {
            // These fields are set before config is handed to d0.a, so that call receives them.
            config.u = null;
            config.x = null;
            config.y = instance.a;
            config.z = instance.b;
            config.a = null;
            config.b = null;
            config.c = null;
            instance.c = d0.a(config);
            Context applicationContext = config.d;
            // Runs only after instance.c is set, with the context read from config.
            f2.a(new e0(instance, applicationContext));
        }
    }

    @Override
    public void trackFirstEvent() {
        trackEvent("8rmx10");
    }

    @Override
    public void trackSecondEvent() {
        trackEvent("ap9wyg");
    }

    @Override
    public void trackThirdEvent() {
        trackEvent("79ju48");
    }

    @Override
    public void trackFourthEvent() {
        trackEvent("hcx4c6");
    }

    @Override
    public void trackFifthEvent() {
        trackEvent("algez1");
    }

    @Override
    public void trackSixthEvent() {
        trackEvent("5wov0k");
    }

    @Override
    public void trackSeventhEvent() {
        trackEvent("a89eu0");
    }

    @Override
    public void trackEighthEvent() {
        trackEvent("xfv0xd");
    }

    @Override
    public void trackNinthEvent() {
        trackEvent("i77n7n");
    }

    public static final class Companion {
        public Companion(e marker) {

        }
    }
}
