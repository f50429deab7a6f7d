/*
 * Robolectric tests of MainActivity's start-up routing, the update dialog that cannot be
 * dismissed, deep links through DeepLinkRouteActivity, and the start guide after the first login,
 * all against AppTestHost's server. A deep link only sets a flag in the application's
 * pendingActions and restarts MainActivity; the prepare screen, opened through BroadcastTestHost,
 * acts on that flag and clears it. A test that changes the server's version restores it in a
 * finally block.
 */
package com.braterio.showroomg;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.braterio.showroomg.activity.DeepLinkRouteActivity;
import com.braterio.showroomg.ui.firstLogin.StartGuideFragment;
import app.ui.permission.nav.FirstPhonePermissionFragmentDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestHost {
    @Test
    public void startsOnTheStartupScreenThenRoutesASignedOutUserToLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShowroomgApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertEquals(R.id.nav_graph, nav.getGraph().getId());
        assertEquals(R.id.startupFragment, nav.getGraph().getStartDestination());
        // The startup screen moves on by itself; a user who is signed out ends up on login.
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() != R.id.startupFragment);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anOutdatedBuildGetsTheUpdateDialogThatCannotBeDismissed() throws Exception {
        // The server now requires a newer build, and the dialog message names both the installed
        // and the required version.
        AppTestHost.server().setAppVersion(11, "2.0.0");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView message = dialog.findViewById(android.R.id.message);
            assertEquals("This version (1.0.0) can no longer be used. Please update to version 2.0.0.", message.getText().toString());
            // button1 is the positive button: it starts an ACTION_VIEW intent and a new dialog
            // appears in place of the old one, so the user cannot get past it.
            dialog.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
            AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            AppTestHost.server().setAppVersion(1, "1.0.0");
        }
    }

    @Test
    public void aBroadcastDeepLinkIsRecordedAndRestartsTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("showroom-g://showroom-g/broadcast/start"));
        DeepLinkRouteActivity route = Robolectric.buildActivity(DeepLinkRouteActivity.class, link).setup().get();
        ShowroomgApplication app = (ShowroomgApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.pendingActions.startLinkPending);
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK restarts MainActivity as the only activity in its
        // task, and the route activity finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(route.isFinishing());

        // On the prepare screen the start link starts the overlay as the start button does, and is cleared.
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay drawing is allowed first, so the start link can start the overlay service.
        BroadcastTestHost.openPrepare();
        BroadcastPrepareTest.assertOverlayServiceStarted();
        assertFalse(app.pendingActions.startLinkPending);

        // A prepare link only lands there.
        Robolectric.buildActivity(DeepLinkRouteActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("showroom-g://showroom-g/broadcast/prepare"))).setup();
        assertTrue(app.pendingActions.prepareLinkPending);
        BroadcastTestHost.openPrepare();
        assertFalse(app.pendingActions.prepareLinkPending);
        // A prepare link clears its flag and starts no service.
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void theFirstLoginStartGuideLeadsToBroadcastPrepareAndIsNotShownAgain() throws Exception {
        ShowroomgApplication app = (ShowroomgApplication) RuntimeEnvironment.getApplication();
        // Signing in directly means the new activity routes to the phone permission screen.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getApiClient().finishLogin(AppTestHost.server().callbackUrl(), continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.firstPhonePermissionFragment);
        nav.navigate(new FirstPhonePermissionFragmentDirections.ActionFirstPhonePermissionFragmentToStartGuideFragment(true));
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.startGuideFragment);
        // navigateNext goes on to prepare. A second activity then routes past startup straight to
        // prepare, so the guide is not shown again.
        StartGuideFragment.navigateNext((StartGuideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment());
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.braveLorFragment);
        assertEquals(R.id.braveLorFragment, nav.getCurrentDestination().getId());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav2 = NavHostFragment.findNavController(again.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        AppTestHost.idleUntil(() -> nav2.getCurrentDestination().getId() != R.id.startupFragment);
        assertEquals(R.id.braveLorFragment, nav2.getCurrentDestination().getId());
    }
}
