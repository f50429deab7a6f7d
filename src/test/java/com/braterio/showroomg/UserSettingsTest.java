/*
 * Tests the user settings screen reached from the prepare screen: the profile and version it
 * shows, the URL each link opens, the licences page, logout, and the move to the broadcasting
 * screen once a broadcast starts. The activity and nav fields are set by openSettings or by the
 * loop in the last test, and the helpers read them. screen() gives the fragment currently shown,
 * and waitFor checks navigation by NavController destination id.
 */
package com.braterio.showroomg;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;
import com.braterio.showroomg.ui.userSettings.OssLicensesFragment;
import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import app.broadcast.binding.MainMenuBinding;
import app.broadcast.binding.StartButtonsBindingImpl;
import app.config.links.SiteLinks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest extends AppTestHost {
    private MainActivity activity;
    private NavController nav;

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the one currently
     * on screen.
     */
    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Idles until the destination matches, then asserts, so a timeout fails with the expected and
     * actual destination ids.
     */
    private void waitFor(int destination) throws Exception {
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == destination);
        assertEquals(destination, nav.getCurrentDestination().getId());
    }

    /** Signs in with the first login done, starts the app and opens user settings from the prepare screen. */
    private MainMenuBinding openSettings() throws Exception {
        ShowroomgApplication app = (ShowroomgApplication) RuntimeEnvironment.getApplication();
        // Finishing the login with the server's callback URL signs in the same way the browser
        // return would, and marking the first login done lets startup reach braveLorFragment, as
        // the wait below checks.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getApiClient().finishLogin(AppTestHost.server().callbackUrl(), continuation));
        app.getUserInfoManager().userConfiguration.setFirstLoginCompleted(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        waitFor(R.id.braveLorFragment);
        ((StartButtonsBindingImpl) ((BraveLorFragment) screen()).viewDataBinding).userSettingsButton.performClick();
        waitFor(R.id.userSettingsFragment);
        MainMenuBinding binding = (MainMenuBinding) ((UserSettingsFragment) screen()).binding;
        // Waits for the avatar to load so callers can assert on it straight away.
        AppTestHost.idleUntil(() -> binding.avatarImage.getDrawable() != null);
        return binding;
    }

    /**
     * Idling after the click lets the intent be sent; the next started activity is consumed, so
     * each call sees only the link from its own button.
     */
    private Uri opened(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void theSettingsShowTheProfileAndVersionAndOpenEachLinkAndTheLicences() throws Exception {
        MainMenuBinding settings = openSettings();
        assertEquals("Stand-in Streamer", settings.userNameText.getText().toString());
        assertNotNull(settings.avatarImage.getDrawable());
        // Only the prefix is checked: the version line must be followed by a newline, and whatever
        // comes after it is ignored.
        assertTrue(settings.versionText.getText().toString().startsWith("[Version] 1.0.0\n"));

        assertEquals(Uri.parse(SiteLinks.TERMS_URL), opened(settings.termsButton));
        assertEquals(Uri.parse(SiteLinks.SUPPORT_URL), opened(settings.supportButton));
        assertEquals(Uri.parse(SiteLinks.INQUIRY_URL), opened(settings.inquiryButton));
        assertEquals(Uri.parse(SiteLinks.GUIDELINE_URL), opened(settings.helpButton));
        assertEquals(Uri.parse(SiteLinks.PRIVACY_URL), opened(settings.privacyButton));
        // The feedback form carries the server's room id and the user name as query parameters.
        Uri form = opened(settings.gameRequestButton);
        assertEquals(String.valueOf(AppTestHost.server().roomId()), form.getQueryParameter(SiteLinks.FEEDBACK_FORM_ROOM_ID_ENTRY));
        assertEquals("Stand-in Streamer", form.getQueryParameter(SiteLinks.FEEDBACK_FORM_USER_NAME_ENTRY));
        // My page opens for the signed-in session.
        assertEquals(Uri.parse("app:///web?url=https%3A%2F%2Fwww.stream.example%2Fmypage"), opened(settings.myPageButton));

        settings.licencesButton.performClick();
        waitFor(R.id.ossLicensesFragment);
        OssLicensesFragment licences = (OssLicensesFragment) screen();
        assertTrue(shadowOf(licences.binding.webView).getLastLoadDataWithBaseURL().data.contains("<h1>Open source licences</h1>"));
        // WebResourceRequest is an interface, so a dynamic proxy stands in for it; every method on
        // it returns this Uri, so its getUrl gives the licence link.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://www.apache.org/licenses/LICENSE-2.0"));
        // The client reports the link as handled, and the link opens as a separate activity
        // instead of inside the WebView.
        assertTrue(shadowOf(licences.binding.webView).getWebViewClient().shouldOverrideUrlLoading(licences.binding.webView, link));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://www.apache.org/licenses/LICENSE-2.0"), shadowOf(activity).getNextStartedActivity().getData());
        licences.binding.backButton.performClick();
        waitFor(R.id.userSettingsFragment);
        ((MainMenuBinding) ((UserSettingsFragment) screen()).binding).closeButton.performClick();
        waitFor(R.id.braveLorFragment);
    }

    @Test
    public void logoutSignsOutOnTheServerClearsCookiesEndsTheOverlayAndReturnsToLogin() throws Exception {
        MainMenuBinding settings = openSettings();
        // LoginFlowTest.session reads the current session; after logout it must be null and the
        // server must no longer know it.
        String session = LoginFlowTest.session();
        assertTrue(AppTestHost.server().isSignedIn(session));
        settings.logoutButton.performClick();
        waitFor(R.id.loginFragment);
        assertFalse(AppTestHost.server().isSignedIn(session));
        assertEquals(null, LoginFlowTest.session());
        // Logout sends end_overlay so that any running overlay is closed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
            .anyMatch(intent -> "com.braterio.showroomg.intent.end_overlay".equals(intent.getAction())));
        LoginFlowTest.assertSnackbar(activity, R.string.logout_success);
    }

    @Test
    public void aBroadcastStartingTakesTheSettingsAndLicencesScreensToTheBroadcastingScreen() throws Exception {
        // The service is started once in the first round and reused in the second, since the
        // overlay keeps running between rounds.
        OverlayService service = null;
        try {
            // The first round starts from the settings screen, the second from the licences screen
            // opened over it.
            for (boolean licences : new boolean[]{false, true}) {
                activity = BroadcastTestHost.openPrepare();
                nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
                service = service == null ? BroadcastTestHost.startOverlay(activity) : service;
                ((StartButtonsBindingImpl) ((BraveLorFragment) screen()).viewDataBinding).userSettingsButton.performClick();
                waitFor(R.id.userSettingsFragment);
                if (licences) {
                    ((MainMenuBinding) ((UserSettingsFragment) screen()).binding).licencesButton.performClick();
                    waitFor(R.id.ossLicensesFragment);
                }
                // Starting from either screen must navigate to broadcastingFragment.
                BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
                waitFor(R.id.broadcastingFragment);
                BroadcastTestHost.stopBroadcast(service);
                // Waits until the status reports off air so the next round starts from a stopped
                // broadcast.
                AppTestHost.idleUntil(() -> !BroadcastTestHost.app().getBroadcastUseCase().getStatusLiveData().getValue().broadcasting);
            }
        } finally {
            // Stops only when the server still reports a broadcast, which happens when an
            // assertion failed mid-round.
            if (AppTestHost.server().isBroadcasting()) {
                BroadcastTestHost.stopBroadcast(service);
            }
        }
    }
}
