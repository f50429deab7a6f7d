/*
 * Tests what the app does after a broadcast ends. After a broadcast reaches its 15-minute status,
 * it shows the game-title question or the store review prompt. The analytics SDK receives events
 * and pause/resume, and the web login probes connectivity. The class's own startHost hides
 * AppTestHost's method of the same name, which JUnit then skips, so it calls server() itself
 * before hooking the SDK logger. longBroadcast drives one broadcast through BroadcastTestHost.
 * started drains the queue of started activities to find the one a test waits for. config reads
 * the live settings object held by the application.
 */
package com.braterio.showroomg;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.ILogger;
import com.braterio.showroomg.activity.DeepLinkRouteActivity;
import com.braterio.showroomg.activity.GameTitleQuestionDialogActivity;
import com.braterio.showroomg.activity.InAppReviewDialogLikeActivity;
import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.login.LoginFragment;
import com.google.android.play.core.review.testing.FakeReviewManager;

import app.broadcast.model.BroadcastHistory;
import app.capture.session.ScreenCaptureController;
import app.config.links.SiteLinks;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterBroadcastTest extends AppTestHost {
    /** What the analytics SDK logs (through its own logger hook), from the app's start on. */
    private static final List<String> sdkLog = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startHost() {
        AppTestHost.server();
        // The proxy stands in for every ILogger method and returns null from all of them. Only a
        // call with a format string plus an Object[] argument list is recorded, formatted into one
        // line, so calls that set the level or take other arguments leave no trace.
        AdjustFactory.setLogger((ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class<?>[]{ILogger.class}, (proxy, method, args) -> {
            if (args != null && args.length == 2 && args[0] instanceof String && args[1] instanceof Object[]) {
                sdkLog.add(String.format((String) args[0], (Object[]) args[1]));
            }
            return null;
        }));
    }

    @AfterClass
    public static void dropLogger() {
        // Removes the hook installed in startHost, so later test classes do not add to sdkLog.
        AdjustFactory.setLogger(null);
    }

    /** The next activity the app started for the given class (others are skipped), or null. */
    private static Intent started(Class<?> activity) {
        // Each intent the loop passes is consumed, so skipped activities are gone for later calls.
        // An empty queue ends the loop with null.
        for (Intent next; (next = shadowOf(BroadcastTestHost.app()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * A broadcast from the overlay (opened from the prepare screen when null) that reaches its
     * 15-minute mark (the status the polling sends then; real minutes cannot pass here), then
     * stopped by the user.
     */
    private static OverlayService longBroadcast(OverlayService overlay) throws Exception {
        // With null, the prepare screen is opened and a new overlay started. With a service passed
        // in, a second broadcast runs in the same overlay.
        OverlayService service = overlay != null ? overlay : BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        // idleUntil never throws on timeout, so the assertion that follows is what reports a
        // broadcast that did not go live.
        AppTestHost.idleUntil(() -> Boolean.TRUE.equals(service.viewModel.getOnAirLive().getValue()));
        assertTrue(AppTestHost.server().isBroadcasting());
        service.viewModel.onStatus(15, "", "", "");
        BroadcastTestHost.stopBroadcast(service);
        // Waiting until getQuestionPending is false means any after-broadcast activity has been
        // started before the caller looks for it.
        AppTestHost.idleUntil(() -> !service.viewModel.getQuestionPending());
        assertFalse(service.viewModel.getQuestionPending());
        return service;
    }

    private static ScreenCaptureController config() {
        // Read anew on each call, so each check sees the values as they are after the app's latest
        // writes.
        return BroadcastTestHost.app().getUserConfigHolder().userConfiguration;
    }

    @Test
    public void afterALongBroadcastTheGameTitleQuestionOpensTheFormAndEitherAnswerResetsTheHistory() throws Exception {
        OverlayService service = longBroadcast(null);
        Intent question = started(GameTitleQuestionDialogActivity.class);
        // The app is in front: the question opens in its task and leaves it when closed.
        assertFalse(question.getBooleanExtra("SHOULD_REMOVE_TASK_ON_FINISH", true));
        // The overlay counts the question as one open dialog, also when it is paused and resumed.
        int dialogs = service.dialogActivityCount;
        ActivityController<GameTitleQuestionDialogActivity> controller = Robolectric.buildActivity(GameTitleQuestionDialogActivity.class, question).setup().pause().resume();
        GameTitleQuestionDialogActivity shown = controller.get();
        // Runs the main-thread work queued by the lifecycle calls before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs + 1, service.dialogActivityCount);
        // button1 is the positive button. It must open the form, finish the activity and reset the
        // history.
        BroadcastTestHost.clickDialogButton(android.R.id.button1);
        // Once the activity is stopped, the count falls back to the value taken before it opened.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, service.dialogActivityCount);
        // Taken straight from the queue rather than through started, so the form must be the very
        // next activity the app starts.
        Intent form = shadowOf(BroadcastTestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals(SiteLinks.GAME_TITLE_FORM_URL, form.getDataString());
        assertTrue(shown.isFinishing());
        BroadcastHistory answered = config().getBroadcastHistory();
        assertTrue(answered.startTimes.isEmpty());
        // The closed time is in seconds, so it is compared with the current milliseconds divided
        // by 1000. For example, closed at 1000 s and read at 1003 s gives 3, which is under 60.
        assertTrue(System.currentTimeMillis() / 1000 - answered.lastQuestionClosedTime < 60);
        // Answered a moment ago: the next long broadcast does not ask again.
        longBroadcast(service);
        // No question is asked this time, but the new broadcast is still recorded as one start
        // time.
        assertNull(started(GameTitleQuestionDialogActivity.class));
        assertEquals(1, config().getBroadcastHistory().startTimes.size());
        // The question is rebuilt from the first intent to test the negative answer.
        Robolectric.buildActivity(GameTitleQuestionDialogActivity.class, question).setup();
        BroadcastTestHost.clickDialogButton(android.R.id.button2);
        // button2 opens no activity but still empties the start times.
        assertNull(shadowOf(BroadcastTestHost.app()).getNextStartedActivity());
        assertTrue(config().getBroadcastHistory().startTimes.isEmpty());
    }

    @Test
    public void afterTheFifthLongBroadcastTheReviewPromptAsksTheStoreAndCloses() throws Exception {
        // Four earlier broadcasts reached 15 minutes.
        for (int i = 0; i < 4; i++) {
            // Four counted broadcasts plus the one below make five. The count reads 0 afterwards,
            // because the prompt resets it.
            config().incrementSuccessBroadcastCount();
        }
        longBroadcast(null);
        assertEquals(0, config().getSuccessBroadcastCount());
        Intent review = started(InAppReviewDialogLikeActivity.class);
        // The library's manager finds no Play Store here, fails the request, and the prompt closes.
        InAppReviewDialogLikeActivity prompt = Robolectric.buildActivity(InAppReviewDialogLikeActivity.class, review).setup().get();
        // The failed request is reported asynchronously, so the test waits until the activity is
        // finishing.
        AppTestHost.idleUntil(prompt::isFinishing);
        assertTrue(prompt.isFinishing());
        // Where a store answers (the library's FakeReviewManager, handed in here), the finished flow closes it.
        InAppReviewDialogLikeActivity withStore = Robolectric.buildActivity(InAppReviewDialogLikeActivity.class, review).get();
        FakeReviewManager store = new FakeReviewManager(withStore);
        store.requestReviewFlow().addOnCompleteListener(new InAppReviewDialogLikeActivity.ReviewRequestListener(withStore, store, false));
        AppTestHost.idleUntil(withStore::isFinishing);
        assertTrue(withStore.isFinishing());
    }

    @Test
    public void analyticsEventsAndPauseResumeReachTheSdkWhichRefusesThePlaceholderAppToken() {
        // This line is logged as the app starts, before any test runs, which is why the hook is
        // installed in @BeforeClass and the log is kept from then on.
        assertTrue(sdkLog.contains("Malformed App Token 'YOUR_ADJUST_APP_TOKEN'"));
        // Clearing the log leaves only the calls made by the deep-link activity, and List equality
        // below also checks their order.
        sdkLog.clear();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("showroom-g://showroom-g/broadcast/prepare"));
        // setup() runs create, start and resume, and pause() follows. That gives the event, then
        // onResume, then onPause, in the order expected below.
        Robolectric.buildActivity(DeepLinkRouteActivity.class, link).setup().pause();
        assertEquals(List.of("Adjust not initialized, can't perform trackEvent", "Adjust not initialized, can't perform onResume",
            "Adjust not initialized, can't perform onPause"), sdkLog);
    }

    @Test
    public void theWebLoginProbesTheSetAddressAndShowsTheConnectionMessageWhenItCannotConnect() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) BroadcastTestHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, so the device reports a connection and
        // only the probe to the set address can fail.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = NavHostFragment.findNavController(host);
        // The start-login button is clicked only once the login screen is the current destination,
        // and the web view is taken only once the web-login screen is.
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
        ((LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.startLoginButton.performClick();
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.webAuthLoginFragment);
        WebView web = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.main_web_view);
        // Every method of the proxy returns the same Uri, so the request's URL is the style.css
        // address on the local API server.
        WebResourceRequest page = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(AppTestHost.server().url() + "/style.css"));
        String message = activity.getString(R.string.common_fail_connection);
        try {
            // ServerSocket(0) binds a free port, and the connectivity properties point the probe
            // at it. With the 5-second timeout, accept throws if no connection arrives.
            try (ServerSocket probe = new ServerSocket(0)) {
                System.setProperty("showroomg.connectivity.host", "127.0.0.1");
                System.setProperty("showroomg.connectivity.port", String.valueOf(probe.getLocalPort()));
                probe.setSoTimeout(5000);
                shadowOf(web).getWebViewClient().shouldInterceptRequest(web, page);
                // The accepted connection shows that intercepting the request made the app probe
                // the set address.
                probe.accept().close();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The probe connected, so no connection message may be showing.
            assertFalse(shows(activity.getWindow().getDecorView(), message));
            // The port is closed now: the probe fails and the screen says so.
            shadowOf(web).getWebViewClient().shouldInterceptRequest(web, page);
            // The try-with-resources has closed the socket, so the same port now refuses the next
            // probe.
            AppTestHost.idleUntil(() -> shows(activity.getWindow().getDecorView(), message));
            assertTrue(shows(activity.getWindow().getDecorView(), message));
            // Let the app's snackbar queue finish, so later snackbars show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        } finally {
            // Points the probe back at the API server's port, as AppTestHost.server() set it, so
            // probes in later tests connect. The host property already holds the same value.
            System.setProperty("showroomg.connectivity.port", String.valueOf(AppTestHost.server().port()));
        }
    }
}
