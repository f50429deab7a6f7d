/*
 * Robolectric tests of the login path through MainActivity's navigation graph: the login screen,
 * the web login screen, the phone permission screen and the start guide, all against AppTestHost's
 * server. start builds a fresh activity and waitFor polls the NavController until a destination is
 * reached. follow feeds URLs to the WebView client by hand, and session reads the cookie jar of
 * the API client. Server flags changed by a test are restored in finally blocks, so later tests
 * again see a working login page and a streamer account.
 */
package com.braterio.showroomg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.text.style.URLSpan;
import android.text.Spanned;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.ui.firstLogin.FirstPhonePermissionFragment;
import com.braterio.showroomg.ui.firstLogin.StartGuideFragment;
import com.braterio.showroomg.ui.login.LoginFragment;

import app.config.links.SiteLinks;
import app.login.flow.LoginFragmentDirections;
import app.remote.api.RemoteApi;

import java.lang.reflect.Proxy;
import java.time.Duration;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends AppTestHost {
    /**
     * Set by start; each call replaces the activity and its controller, so the helpers always act
     * on the newest activity.
     */
    private MainActivity activity;
    private NavController nav;

    private ShowroomgApplication app() {
        return (ShowroomgApplication) RuntimeEnvironment.getApplication();
    }

    private void start(int destination) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        waitFor(destination);
    }

    private void waitFor(int destination) throws Exception {
        // The assert after the wait makes a timeout fail with the expected and actual destination
        // ids.
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == destination);
        assertEquals(destination, nav.getCurrentDestination().getId());
    }

    private Fragment screen() {
        // The screen on show is the nav host's primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app's session cookie, or null when it holds none. */
    static String session() {
        // The jar is asked which cookies it would send to the server's URL, so a cleared or
        // never-set session gives null.
        for (Cookie cookie : ((RemoteApi) ((ShowroomgApplication) RuntimeEnvironment.getApplication()).getApiClient()).getClient().cookieJar().loadForRequest(HttpUrl.get(AppTestHost.server().url()))) {
            if (cookie.name().equals("sr_id")) {
                return cookie.value();
            }
        }
        return null;
    }

    private void signIn() throws Exception {
        // finishLogin with the callback URL does the sign-in that following the callback would,
        // without going through any screen.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app().getApiClient().finishLogin(AppTestHost.server().callbackUrl(), continuation));
    }

    /** The web login screen's WebView and the client the app installed on it. */
    private WebView webView() {
        return screen().requireView().findViewById(R.id.main_web_view);
    }

    /** Robolectric's WebView loads no page: hand the client the link the page would follow. */
    private void follow(String url) {
        // Every method of the proxy returns the parsed Uri, which is what getUrl needs; any method
        // with another return type would throw a ClassCastException.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // true means the client handled the URL itself instead of letting the WebView load it.
        assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), request));
    }

    static void assertSnackbar(Activity activity, int message) throws Exception {
        String text = activity.getString(message);
        // Waits until some view in the decor shows the text, then asserts it, so a snackbar that
        // never appears fails here.
        AppTestHost.idleUntil(() -> shows(activity.getWindow().getDecorView(), text));
        assertTrue(shows(activity.getWindow().getDecorView(), text));
        // Let the snackbar queue finish, so later snackbars show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String url(TextView view, String keyword) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(keyword);
        // Returns null unless exactly one URLSpan covers the keyword, so a missing or doubled link
        // fails the caller's assert.
        URLSpan[] spans = text.getSpans(at, at + keyword.length(), URLSpan.class);
        return spans.length == 1 ? spans[0].getURL() : null;
    }

    private void clickDialogButton(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginScreenLinksItsKeywordsAndTheWebLoginLeadsToThePhonePermissionScreen() throws Exception {
        start(R.id.loginFragment);
        LoginFragment login = (LoginFragment) screen();
        assertEquals(SiteLinks.SIGN_UP_URL, url(login.requireView().findViewById(R.id.signupTextView), "Sign up"));
        assertEquals(SiteLinks.PRIVACY_URL, url(login.binding.noticeTextView, "privacy policy"));
        assertEquals(SiteLinks.TERMS_URL, url(login.binding.noticeTextView, "terms of service"));

        // The server answers no request while the test holds it, so the login is still in progress here.
        synchronized (AppTestHost.server()) {
            // While the server is held, the click only reaches the in-progress state.
            // executePendingBindings applies the data-binding changes at once, so the progress bar
            // and button state are current.
            login.binding.startLoginButton.performClick();
            login.binding.executePendingBindings();
            assertEquals(View.VISIBLE, login.binding.progressBar.getVisibility());
            assertFalse(login.binding.startLoginButton.isClickable());
        }
        waitFor(R.id.webAuthLoginFragment);
        // The web login screen opens the server's /login page.
        assertEquals(AppTestHost.server().url() + "/login", shadowOf(webView()).getLastLoadedUrl());

        // The account has no READ_PHONE_STATE permission yet, so a successful callback leads to
        // the phone permission screen; a later test grants it and lands on prepare instead.
        follow(AppTestHost.server().callbackUrl());
        waitFor(R.id.firstPhonePermissionFragment);
        assertTrue(AppTestHost.server().isSignedIn(session()));
        assertTrue(app().getUserInfoManager().userConfiguration.isLoginSucceeded());
    }

    @Test
    public void theLoginScreenShowsItsConnectionErrorsAndAPendingDeepLink() throws Exception {
        // A pending start link, a login page that is down and an earlier successful login together
        // give two dialogs: first the deep-link instruction, then the connection error worded for
        // a user who has logged in before.
        app().pendingActions.startLinkPending = true;
        AppTestHost.server().setLoginPageDown(true);
        try {
            app().getUserInfoManager().userConfiguration.setLoginSucceeded(true);
            start(R.id.loginFragment);
            AppTestHost.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
            assertEquals(activity.getString(R.string.deep_link_instruction_login_title), shadowOf(ShadowAlertDialog.getShownDialogs().get(0)).getTitle());
            assertEquals(activity.getString(R.string.login_fail_connection_with_login_succeed), shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(1)).getMessage());
            // Showing the instruction clears the pending start link.
            assertFalse(app().pendingActions.startLinkPending);
            // Both dialogs are dismissed with their positive button, so the snackbar below is not
            // hidden behind them.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                clickDialogButton(dialog, AlertDialog.BUTTON_POSITIVE);
            }

            ((LoginFragment) screen()).binding.startLoginButton.performClick();
            // With the page still down, tapping login shows a snackbar and the screen stays on
            // login.
            assertSnackbar(activity, R.string.common_fail_connection);
            assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        } finally {
            AppTestHost.server().setLoginPageDown(false);
        }
    }

    @Test
    public void theWebLoginAnswersBasicAuthGoesBackOnCancelAndShowsAFailedCallback() throws Exception {
        start(R.id.loginFragment);
        // The user name and password are placed in the URL's user-info part, which is where the
        // client's answer to the auth request comes from.
        String page = AppTestHost.server().url().replace("://", "://tester:secret@") + "/login";
        nav.navigate(new LoginFragmentDirections.ActionLoginFragmentToWebAuthLoginFragment(page));
        waitFor(R.id.webAuthLoginFragment);
        String[] answer = new String[1];
        // The handler only records what proceed receives.
        shadowOf(webView()).getWebViewClient().onReceivedHttpAuthRequest(webView(), new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer[0] = username + ":" + password;
            }
        }, "127.0.0.1", "stand-in");
        assertEquals("tester:secret", answer[0]);

        // An unknown code shows an error dialog that cannot be cancelled; its OK button leads back
        // to login.
        follow(AppTestHost.server().url() + "/auth/provider/callback?code=unknown");
        AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.login_error), shadowOf((AlertDialog) error).getTitle());
        assertFalse(shadowOf(error).isCancelable());
        clickDialogButton(error, AlertDialog.BUTTON_POSITIVE);
        waitFor(R.id.loginFragment);

        nav.navigate(new LoginFragmentDirections.ActionLoginFragmentToWebAuthLoginFragment(page));
        waitFor(R.id.webAuthLoginFragment);
        // A cancelled callback returns to login and leaves no session.
        follow(AppTestHost.server().url() + "/auth/provider/callback?canceled=1");
        waitFor(R.id.loginFragment);
        assertEquals(null, session());
    }

    @Test
    public void aNonStreamerIsLoggedOutAndOfferedTheWebSiteAndAStreamerWithPhoneAccessGoesToPrepare() throws Exception {
        // A non-streamer gets a dialog whose positive button opens the web site. The session is
        // cleared and the login is not marked as successful.
        AppTestHost.server().setStreamer(false);
        try {
            start(R.id.loginFragment);
            ((LoginFragment) screen()).binding.startLoginButton.performClick();
            waitFor(R.id.webAuthLoginFragment);
            follow(AppTestHost.server().callbackUrl());
            AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.web_auth_login_fail_goto_web), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertEquals(null, session());
            assertFalse(app().getUserInfoManager().userConfiguration.isLoginSucceeded());
            clickDialogButton(dialog, AlertDialog.BUTTON_POSITIVE);
            assertEquals(Uri.parse(SiteLinks.SITE_URL), shadowOf(activity).getNextStartedActivity().getData());
            waitFor(R.id.loginFragment);
        } finally {
            AppTestHost.server().setStreamer(true);
        }
        // With the phone permission already granted, the streamer path skips the permission screen
        // and goes straight to prepare.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((LoginFragment) screen()).binding.startLoginButton.performClick();
        waitFor(R.id.webAuthLoginFragment);
        follow(AppTestHost.server().callbackUrl());
        waitFor(R.id.braveLorFragment);
        // The first login is done on this path too: the next start goes straight to prepare.
        start(R.id.braveLorFragment);
    }

    @Test
    public void thePhonePermissionDeniedOrGrantedLeadsToTheStartGuideWhichLaterPopsBack() throws Exception {
        // Signing in once makes every new activity route to the phone permission screen.
        signIn();
        for (boolean grant : new boolean[]{false, true}) {
            start(R.id.firstPhonePermissionFragment);
            ((FirstPhonePermissionFragment) screen()).viewDataBinding.allowAccessButton.performClick();
            AppTestHost.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
            assertEquals(46, shadowOf(activity).getLastRequestedPermission().requestCode);
            if (grant) {
                shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            } else {
                shadowOf(activity).denyPermissions(Manifest.permission.READ_PHONE_STATE);
            }
            // Robolectric delivers no permission result, so it is passed in by hand with the same
            // request code. 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
            activity.onRequestPermissionsResult(46, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{grant ? 0 : -1});
            assertSnackbar(activity, grant ? R.string.phone_permission_frag_result_granted : R.string.phone_permission_frag_result_denied);
            // Both a denial and a grant lead to the start guide, each after its own snackbar.
            waitFor(R.id.startGuideFragment);
        }
        ((StartGuideFragment) screen()).binding.actionButton.performClick();
        // From the guide the action button goes on to prepare; prepare's guide button reopens it,
        // and close pops back to prepare.
        waitFor(R.id.braveLorFragment);
        activity.findViewById(R.id.prepare_start_guide_button).performClick();
        waitFor(R.id.startGuideFragment);
        ((StartGuideFragment) screen()).binding.closeButton.performClick();
        waitFor(R.id.braveLorFragment);
    }
}
