/*
 * Sets up the process and network state that every test class of the app inherits. server() builds
 * the servers and system properties once per JVM, and later calls return the same objects. Before
 * each test, createProviders and freeSnackbarQueue reset process-wide state that Robolectric does
 * not reset between tests. shows and idleUntil let tests wait for work the app does on other
 * threads and then look for text on screen.
 */
package com.braterio.showroomg;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ProcessLifecycleOwner;

import standin.AndroidKeyStoreProvider;
import standin.ApiServer;
import standin.CommentServer;

import app.network.SnackbarUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app needs from this machine before it starts: the keystore stand-in and the stand-in
 * API server, with the app's API and web-login addresses pointed at it, and the stand-in comment
 * socket server, trusted by this JVM and named in the broadcast settings; the network check probes
 * this machine. The app's test classes extend it.
 */
public class AppTestHost {
    private static ApiServer server;
    private static CommentServer comments;

    /**
     * Synchronized, so the first caller builds everything and others wait. The order matters: the
     * keystore comes first, then the API server, then the comment server built on it, whose host
     * and port are then given to the API server through setBcSvr. Any checked failure is rethrown
     * unchecked.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            AndroidKeyStoreProvider.install();
            try {
                server = new ApiServer().start();
                comments = new CommentServer(server).start();
                comments.installTrust();
                server.setBcSvr(comments.host(), comments.port());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Set only after start(), because the URL and port are known only once the server is
            // running. Both the API and web-login addresses go to the same server.
            System.setProperty("showroomg.api.url", server.url());
            System.setProperty("showroomg.web.url", server.url());
            System.setProperty("showroomg.connectivity.host", "127.0.0.1");
            System.setProperty("showroomg.connectivity.port", String.valueOf(server.port()));
        }
        return server;
    }

    @BeforeClass
    public static void startHost() {
        server();
    }

    /**
     * Android creates the providers that the manifest declares (lifecycle-process's among them) as
     * the process starts; Robolectric only when they are queried. Each test is a new process, so the
     * process-wide lifecycle starts with no screen counted.
     */
    @Before
    public void createProviders() throws Exception {
        // Counters are set to 0 and the pause/stop flags to true, which is the state of a process
        // with no screen started. The fields are reached by name through reflection, so they must
        // exist in the lifecycle library in use.
        for (String field : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field counter = ProcessLifecycleOwner.class.getDeclaredField(field);
            counter.setAccessible(true);
            counter.set(ProcessLifecycleOwner.get(), field.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        Context app = RuntimeEnvironment.getApplication();
        // Each provider from the manifest is created and registered under its own authority.
        // Class.forName throws if a declared provider class is absent, which fails the test before
        // it runs.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** A snackbar left waiting when an earlier test's looper was reset would hold the app's static queue for good. */
    @Before
    public void freeSnackbarQueue() throws Exception {
        // Both the pending job and the queued snackbars are cleared, so a new snackbar starts at
        // once.
        Field job = SnackbarUtils.class.getDeclaredField("queueJob");
        job.setAccessible(true);
        job.set(null, null);
        Field queue = SnackbarUtils.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
    }

    /** The stand-in comment socket server the broadcast settings point at. */
    public static synchronized CommentServer comments() {
        // Calls server() first, which sets comments as a side effect.
        server();
        return comments;
    }

    /** Whether the view or one below it shows this text. */
    static boolean shows(View view, String text) {
        // Depth-first search by exact text. A Button is a TextView, so button labels match too.
        // The loop condition also ends the search at a view with no children.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds. It returns without throwing when time runs
        // out, so callers assert the condition afterwards. The last idle runs work posted during
        // the final sleep.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
