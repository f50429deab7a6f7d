package com.braterio.showroomg;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.AndroidKeyStoreProvider;
import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app needs from this machine before it starts: the keystore stand-in and the stand-in
 * API server, with the app's API and web-login addresses pointed at it.
 */
public final class AppTestHost {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            AndroidKeyStoreProvider.install();
            try {
                server = new ApiServer().start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty("showroomg.api.url", server.url());
            System.setProperty("showroomg.web.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
