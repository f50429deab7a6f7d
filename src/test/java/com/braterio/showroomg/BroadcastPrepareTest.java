/*
 * Tests the broadcast prepare screen. It covers its buttons, its failure dialogs, a broadcast left
 * live on the server, the overlay permission and overlay service, reopening from the overlay, and
 * the dialog shown for a broadcast already streaming. The static helpers are also used by other
 * test classes. serverBroadcast changes the server's broadcast state through the app's own
 * ApiClient, and the dialog helpers read the latest dialog Robolectric recorded. The API server is
 * shared by every test, so tests that switch off setStreamer or start a broadcast restore it in
 * finally.
 */
package com.braterio.showroomg;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.activity.DetectAlreadyStreamingDialogActivity;
import com.braterio.showroomg.activity.OverlayToMainProxyActivity;
import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;
import com.braterio.showroomg.ui.devSetting.DevSettingFragment;

import app.bravelor.ui.telop.BroadcastSettingFragment;
import app.broadcast.binding.StartButtonsBindingImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadcastPrepareTest extends AppTestHost {
    /** Starts (true) or stops (false) a broadcast on the server the way an earlier app session did. */
    static void serverBroadcast(boolean on) throws Exception {
        ShowroomgApplication app = BroadcastTestHost.app();
        // runBlocking lets Java call the suspend methods, with the lambda passing on the
        // continuation c. Login through the server's callback URL comes first, so the start or
        // stop call below is made as a logged-in user.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getApiClient().finishLogin(AppTestHost.server().callbackUrl(), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> on ? app.getApiClient().startBroadcast(c) : app.getApiClient().stopBroadcast(c));
    }

    static String dialogTitle() {
        // Reads the title view of the dialog shown last, so it must be called after that dialog
        // has appeared.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    static String text(int id) {
        return BroadcastTestHost.app().getString(id);
    }

    static NavController nav(MainActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the dialog's OK and checks the overlay-permission settings screen was asked for with request 42. */
    static void assertOverlayPermissionAsked(MainActivity activity) {
        // The title is checked before the click, so a different dialog fails here rather than at
        // the intent check.
        assertEquals(text(R.string.overlay_permission_needed_title), dialogTitle());
        BroadcastTestHost.clickDialogButton(android.R.id.button1);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(42, asked.requestCode);
    }

    static void assertOverlayServiceStarted() throws Exception {
        // The service starts after work on other threads, so the test waits with peek, which does
        // not consume the entry, and then takes it with get.
        AppTestHost.idleUntil(() -> shadowOf(BroadcastTestHost.app()).peekNextStartedService() != null);
        assertEquals(OverlayService.class.getName(), shadowOf(BroadcastTestHost.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void opensReadyAndItsButtonsLeadToStartGuideUserSettingsAndTheSettingsSheet() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        NavController nav = nav(activity);
        BraveLorFragment prepare = BroadcastTestHost.prepare(activity);
        // The prepare checks have finished: loading is false, the progress bar is gone and no
        // failure dialog has opened.
        assertEquals(Boolean.FALSE, prepare.getViewModel().getLoading().getValue());
        assertEquals(View.GONE, prepare.viewDataBinding.progressBar.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());

        prepare.requireView().findViewById(R.id.prepare_start_guide_button).performClick();
        idle();
        assertEquals(R.id.startGuideFragment, nav.getCurrentDestination().getId());
        // Going back recreates the prepare fragment, so the test waits for it before clicking
        // through the new binding.
        nav.popBackStack();
        AppTestHost.idleUntil(() -> BroadcastTestHost.prepare(activity) != null);
        ((StartButtonsBindingImpl) BroadcastTestHost.prepare(activity).viewDataBinding).userSettingsButton.performClick();
        idle();
        assertEquals(R.id.userSettingsFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        AppTestHost.idleUntil(() -> BroadcastTestHost.prepare(activity) != null);
        BroadcastSettingFragment sheet = BroadcastSettingTest.openSheet(activity);
        assertTrue(sheet.getDialog().isShowing());
        // Opened from the prepare screen, the sheet is not in broadcasting mode.
        assertFalse(sheet.getArgs().isBroadcasting);
    }

    @Test
    public void aFailedCheckShowsItsDialog() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        BroadcastTestHost.prepare(activity).requireView().findViewById(R.id.prepare_start_guide_button).performClick();
        idle();
        // The streamer is switched off only after leaving the prepare screen, so it is the check
        // run on returning that fails. The finally block turns it back on for later tests.
        AppTestHost.server().setStreamer(false);
        try {
            nav(activity).popBackStack();
            AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(text(R.string.check_broadcasting_fail_title), dialogTitle());
        } finally {
            AppTestHost.server().setStreamer(true);
        }
    }

    @Test
    public void aBroadcastLeftLiveIsOfferedForStopAndRetriedAfterAFailure() throws Exception {
        ApiServer server = AppTestHost.server();
        serverBroadcast(true);
        try {
            MainActivity activity = BroadcastTestHost.openPrepare();
            // The earlier session left a broadcast live, so the screen opens with the
            // remaining-broadcast dialog.
            assertEquals(text(R.string.remain_previous_broadcast_title), dialogTitle());
            // With the streamer switched off, the stop request fails. The failure dialog replaces
            // the first one, and the server keeps broadcasting.
            server.setStreamer(false);
            Dialog asked = ShadowDialog.getLatestDialog();
            BroadcastTestHost.clickDialogButton(android.R.id.button1);
            // Waits for a new dialog object, since the title alone would not show that a second
            // dialog opened.
            AppTestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != asked);
            assertEquals(text(R.string.stop_previous_broadcast_fail_title), dialogTitle());
            assertTrue(server.isBroadcasting());

            server.setStreamer(true);
            List<Boolean> loading = new ArrayList<>();
            // observeForever also delivers the current value at once. That gives false, then true
            // while the stop request runs, then false, as checked below.
            BroadcastTestHost.app().getToggleState().busy.observeForever(loading::add);
            BroadcastTestHost.clickDialogButton(android.R.id.button1);
            AppTestHost.idleUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
            assertEquals(text(R.string.stop_broadcast_success), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
            assertFalse(server.isBroadcasting());
            // 700 ms of looper time let the busy flag go back to false after the success snackbar
            // appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(Arrays.asList(false, true, false), loading);
        } finally {
            server.setStreamer(true);
            serverBroadcast(false);
        }
    }

    @Test
    public void startAsksForTheOverlayPermissionThenStartsTheOverlayService() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        BraveLorFragment prepare = BroadcastTestHost.prepare(activity);
        // Overlay permission is refused on the first press: the settings screen is requested and
        // no service is started.
        ShadowSettings.setCanDrawOverlays(false);
        prepare.viewDataBinding.startButton.performClick();
        idle();
        assertOverlayPermissionAsked(activity);
        assertEquals(null, shadowOf(BroadcastTestHost.app()).peekNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        prepare.viewDataBinding.startButton.performClick();
        assertOverlayServiceStarted();
    }

    @Test
    public void offAirTheOverlaySettingsButtonReopensTheAppOnThePrepareScreenWithTheSheet() throws Exception {
        BroadcastSettingTest.policy(true);
        OverlayService service = BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        // The main activity is paused and stopped, so the app is in the background when the
        // overlay's button is pressed.
        BroadcastTestHost.main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        service.overlayController.binding.buttonSetting.performClick();
        idle();
        // The proxy activity is run with the intent the overlay started, and MainActivity with the
        // intent the proxy started in turn.
        Robolectric.buildActivity(OverlayToMainProxyActivity.class, shadowOf(BroadcastTestHost.app()).getNextStartedActivity()).setup();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(BroadcastTestHost.app()).getNextStartedActivity()).setup().get();
        // Waits until both the prepare fragment and its sheet exist, because the sheet is added in
        // the new activity after it is set up.
        AppTestHost.idleUntil(() -> BroadcastTestHost.prepare(again) != null && BroadcastTestHost.prepare(again).getChildFragmentManager().findFragmentByTag("BroadcastSettingFragment") != null);
        assertFalse(((BroadcastSettingFragment) BroadcastTestHost.prepare(again).getChildFragmentManager().findFragmentByTag("BroadcastSettingFragment")).getArgs().isBroadcasting);
        // Once reopened, the app no longer records itself as in the background.
        assertFalse(BroadcastTestHost.app().pendingActions.inBackground);
    }

    @Test
    public void whenTheBroadcastStartsItGoesToTheBroadcastingScreen() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        OverlayService service = BroadcastTestHost.startOverlay(activity);
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        try {
            AppTestHost.idleUntil(() -> nav(activity).getCurrentDestination().getId() == R.id.broadcastingFragment);
            assertEquals(R.id.broadcastingFragment, nav(activity).getCurrentDestination().getId());
        } finally {
            // The finally block stops the broadcast in the overlay and on the server, so later
            // tests find no broadcast live.
            BroadcastTestHost.stopBroadcast(service);
            serverBroadcast(false);
        }
    }

    @Test
    public void theDeveloperScreenFromTheSheetStartsAndStopsTheOverlay() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        BroadcastSettingTest.openSheet(activity).viewDataBinding.helpButton.performClick();
        idle();
        assertEquals(R.id.devSettingFragment, nav(activity).getCurrentDestination().getId());
        // The developer screen is the current child of the nav host, reached as its primary
        // navigation fragment.
        DevSettingFragment dev = (DevSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();

        ShadowSettings.setCanDrawOverlays(false);
        dev.binding.startButton.performClick();
        idle();
        assertOverlayPermissionAsked(activity);
        ShadowSettings.setCanDrawOverlays(true);
        dev.binding.startButton.performClick();
        assertOverlayServiceStarted();
        dev.binding.stopButton.performClick();
        // The stop button must stop the same OverlayService class that the start button started.
        assertEquals(OverlayService.class.getName(), shadowOf(BroadcastTestHost.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void alreadyStreamingDialogCancelClosesAndStopStopsThePreviousBroadcast() throws Exception {
        ApiServer server = AppTestHost.server();
        serverBroadcast(true);
        try {
            // Built without an intent; the dialog only needs the broadcast live on the server.
            ActivityController<DetectAlreadyStreamingDialogActivity> cancel = Robolectric.buildActivity(DetectAlreadyStreamingDialogActivity.class).setup();
            assertEquals(text(R.string.already_streaming_guard_title), dialogTitle());
            BroadcastTestHost.clickDialogButton(android.R.id.button2);
            // Cancel finishes the activity and leaves the broadcast live.
            assertTrue(cancel.get().isFinishing());
            assertTrue(server.isBroadcasting());

            ActivityController<DetectAlreadyStreamingDialogActivity> stop = Robolectric.buildActivity(DetectAlreadyStreamingDialogActivity.class).setup();
            BroadcastTestHost.clickDialogButton(android.R.id.button1);
            assertTrue(stop.get().isFinishing());
            // The stop request runs off the main thread, so the test waits until the server
            // reports no broadcast.
            AppTestHost.idleUntil(() -> !server.isBroadcasting());
            assertFalse(server.isBroadcasting());
        } finally {
            serverBroadcast(false);
        }
    }
}
