/*
 * Drives the floating overlay service end to end under Robolectric: showing, expanding, dragging
 * and closing it, starting and stopping a broadcast from it, and the dialogs raised when a start
 * fails or a live broadcast is cut off. Each test gets its overlay from BroadcastTestHost helpers,
 * acts on it through clicks, touch events and system broadcasts, and checks both the overlay's
 * view model and the ApiServer's state. Time moves only when idle advances the paused main looper,
 * while waitFor polls for work that finishes on other threads. The shared server and the static
 * SrsFlvMuxer.active outlive a single test, so endLeftBroadcast resets them after each one.
 */
package com.braterio.showroomg;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.braterio.showroomg.activity.DetectAlreadyStreamingDialogActivity;
import com.braterio.showroomg.activity.DialogActivity;
import com.braterio.showroomg.activity.ScreenCaptureLaunchActivity;
import com.braterio.showroomg.activity.StopBroadcastDialogActivity;
import com.braterio.showroomg.service.OverlayService;

import app.overlay.OverlayMainView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.ossrs.rtmp.SrsFlvMuxer;
import standin.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverlayBroadcastTest extends AppTestHost {
    /** A broadcast a failed test left running is ended, so the next test starts off air. */
    @After
    public void endLeftBroadcast() throws Exception {
        // Stops only when the server still reports a broadcast; runBlocking lets plain Java call
        // the suspending stopBroadcast by handing it the coroutine's continuation.
        if (server.isBroadcasting()) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getApiClient().stopBroadcast(continuation));
        }
        // The muxer reference is static, so clearing it keeps one test's muxer out of the next
        // test's assertions on SrsFlvMuxer.active.
        SrsFlvMuxer.active = null;
    }

    private final ShowroomgApplication app = BroadcastTestHost.app();
    private final ApiServer server = AppTestHost.server();

    /**
     * Moves the main looper's clock forward by ms and runs every task posted or delayed inside
     * that window; overlay animations and delayed updates only run through this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean shown(View view) {
        // A view counts as shown only while the window manager shadow holds it, which is where the
        // overlay windows added by the service are tracked.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().contains(view);
    }

    private static boolean live(OverlayService service) {
        // Boolean.TRUE.equals treats a LiveData that has not been set yet (null) as off air
        // instead of throwing.
        return Boolean.TRUE.equals(service.viewModel.getOnAirLive().getValue());
    }

    /** The next activity the overlay started, which must be a DialogActivity with this title; gives its message. */
    private String dialogMessage(int title) throws Exception {
        // Polls because the dialog is started after background work; peek leaves the intent
        // queued, and getNextStartedActivity then consumes it, so each call checks the next new
        // dialog.
        BroadcastTestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(app.getString(title), dialog.getStringExtra("TITLE"));
        return dialog.getStringExtra("MESSAGE");
    }

    /**
     * Presses start and grants the permissions, then expects the start-failure dialog; it returns
     * that dialog's message so each caller can tell which failure path ran, and it checks that
     * neither the overlay nor the server went live.
     */
    private String failedStart(OverlayService service) throws Exception {
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        String message = dialogMessage(R.string.start_broadcast_fail_title);
        assertFalse(live(service));
        assertFalse(server.isBroadcasting());
        return message;
    }

    /**
     * Sends a move and then an up at the same raw point with one timestamp; a long click
     * beforehand puts the drag view into drag mode, so the up is where it gets let go.
     */
    private static void drag(OverlayMainView main, int rawX, int rawY) {
        long now = SystemClock.uptimeMillis();
        main.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, rawX, rawY, 0));
        main.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rawX, rawY, 0));
    }

    /**
     * Goes live again on the same service after a broadcast was cut off, and waits until the view
     * model reports live.
     */
    private void restart(OverlayService service) throws Exception {
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        BroadcastTestHost.waitFor(() -> live(service));
    }

    @Test
    public void theOverlayShowsExpandsFoldsAndClosesOnTheTrashTargetOrEndOverlay() throws Exception {
        OverlayService service = BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        OverlayMainView main = service.overlayController;
        // All three overlay windows must be attached: the drag handle, the head view and the
        // decorator.
        assertTrue(shown(main.dragView) && shown(main.getHeadView()) && shown(service.decoratorController.view));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Each click toggles the button row; idle(1000) lets the expand or fold finish before
        // buttonsVisible is read.
        main.dragView.performClick();
        idle(1000);
        assertTrue(main.buttonsVisible);
        main.dragView.performClick();
        idle(1000);
        assertFalse(main.buttonsVisible);

        // Dragged and let go away from the trash target: it snaps to the edge.
        float density = app.getResources().getDisplayMetrics().density;
        main.dragView.performLongClick();
        // Let go 30dp plus 10px short of the right edge at y 800, away from the trash target; it
        // snaps to the edge, so dragParams.x ends at the negative edge margin.
        drag(main, main.screenSize.x - (int) (30 * density) - 10, 800);
        idle(1000);
        assertEquals(-main.getEdgeMarginPx(), main.dragParams.x);

        // The second long click brings up the disposer's trash menu, whose position depends on
        // whether the overlay is full height.
        main.dragView.performLongClick();
        idle(200);
        assertTrue(shown(main.disposer.menuView));
        android.graphics.Point target = main.disposer.getPosition(main.isFullHeight());
        // The target is measured from the right edge, so rawX mirrors target.x less 30dp and rawY
        // sits 68dp below its top; letting go there stops the service itself, as the assertion
        // below checks.
        int rawX = main.screenSize.x - target.x - (int) (30 * density);
        int rawY = target.y + (int) (68 * density);
        drag(main, rawX, rawY);
        idle(1000);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A fresh overlay for the second way out: the end_overlay broadcast makes the app stop
        // OverlayService, which shows up as the next stopped service.
        BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        app.sendBroadcast(new Intent("com.braterio.showroomg.intent.end_overlay"));
        idle(100);
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aBroadcastStartsFromTheOverlayMutesTogglesCommentsAndStops() throws Exception {
        // The title set before going live is what the server later reports as its telop.
        app.getUserConfigHolder().userConfiguration.setTitle("Hello stand-in");
        OverlayService service = BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        OverlayMainView main = service.overlayController;
        // pressStart opens the screen-capture activity, whose first request is for RECORD_AUDIO.
        ActivityController<ScreenCaptureLaunchActivity> capture = BroadcastTestHost.pressStart(service);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(capture.get()).getLastRequestedPermission().requestedPermissions[0]);
        BroadcastTestHost.grant(capture);
        BroadcastTestHost.waitFor(() -> live(service));
        assertTrue(server.isBroadcasting());
        // Once live, the comment socket subscribes with the server's broadcast key, and the RTMP
        // URL is built from the comment host and the room id.
        assertEquals(server.bcSvrKey(), AppTestHost.comments().subscribedKey());
        assertEquals("rtmp://" + AppTestHost.comments().host() + "/live/stream-" + server.roomId(), SrsFlvMuxer.active.url);
        assertEquals("Hello stand-in", server.telop());
        assertNotNull(main.blinkAnimator);
        assertEquals("Stand-in Room", main.binding.roomNameText.getText().toString());
        // The count is raised on the server and the clock is moved 10 seconds so the overlay picks
        // it up; it shows with a grouping separator, 1234 as "1,234", and the finally block sets
        // it back to 0 for later tests.
        server.setAudienceCount(1234);
        try {
            idle(10_000);
            BroadcastTestHost.waitFor(() -> main.binding.audienceCountText.getText().toString().equals("1,234"));
        } finally {
            server.setAudienceCount(0);
        }
        assertEquals("1,234", main.binding.audienceCountText.getText().toString());

        main.binding.buttonToggleMicrophone.performClick();
        assertTrue(app.getPublishController().isMicrophoneMuted());
        // The setting is read before the toggle, so the check expects the inverse and the
        // decorator text that matches it: if comments were on, the "off" message.
        boolean comments = app.getUserInfoManager().getUserInfo().showComments;
        main.binding.buttonToggleShowComment.performClick();
        idle(500);
        assertEquals(!comments, app.getUserInfoManager().getUserInfo().showComments);
        assertTrue(shows(service.decoratorController.view, app.getString(comments ? R.string.overlay_toggle_show_comment_off : R.string.overlay_toggle_show_comment_on)));

        // The in-app stop asks first; "no" keeps the broadcast.
        app.sendBroadcast(new Intent("com.braterio.showroomg.intent.stop_broadcast"));
        idle(100);
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(StopBroadcastDialogActivity.class.getName(), confirm.getComponent().getClassName());
        // The activity is built from the captured intent; pause then resume models the window
        // losing focus for a moment without the activity being stopped.
        ActivityController<StopBroadcastDialogActivity> stopDialog = Robolectric.buildActivity(StopBroadcastDialogActivity.class, confirm).setup().pause().resume();
        idle(100);
        // The stop button's spinner shows while the dialog is open.
        assertEquals(View.VISIBLE, main.binding.loadStopProgress.getVisibility());
        assertFalse(main.binding.buttonSetting.isClickable());
        // button2 is the dialog's negative button; stopping the activity afterwards is what gives
        // the overlay back its clickable settings button and hidden spinner.
        BroadcastTestHost.clickDialogButton(android.R.id.button2);
        stopDialog.pause().stop();
        idle(500);
        assertTrue(main.binding.buttonSetting.isClickable());
        assertTrue(live(service) && server.isBroadcasting() && main.binding.loadStopProgress.getVisibility() == View.GONE);

        // Comment socket connections close asynchronously after the stop, hence the wait before
        // the count is asserted.
        BroadcastTestHost.stopBroadcast(service);
        assertFalse(live(service));
        assertNull(SrsFlvMuxer.active);
        BroadcastTestHost.waitFor(() -> AppTestHost.comments().connectionCount() == 0);
        assertEquals(0, AppTestHost.comments().connectionCount());
    }

    @Test
    public void eachStartFailureShowsItsDialog() throws Exception {
        OverlayService service = BroadcastTestHost.startOverlay(BroadcastTestHost.openPrepare());
        // Microphone refused: the explanation dialog, and the overlay comes back.
        ActivityController<ScreenCaptureLaunchActivity> capture = BroadcastTestHost.pressStart(service);
        // A result of -1 is PackageManager.PERMISSION_DENIED, delivered straight to the capture
        // activity as if the user refused the microphone.
        capture.get().onRequestPermissionsResult(44, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.record_audio_permission_needed_title)));
        // Closing the explanation dialog finishes the capture activity and brings the overlay's
        // drag view back.
        BroadcastTestHost.clickDialogButton(android.R.id.button2);
        idle(100);
        assertTrue(capture.get().isFinishing());
        assertTrue(shown(service.overlayController.dragView));

        // Already live: the guard dialog, whose stop button ends that broadcast; the overlay is greyed while it shows.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getApiClient().startBroadcast(continuation));
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        BroadcastTestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent guard = shadowOf(app).getNextStartedActivity();
        assertEquals(DetectAlreadyStreamingDialogActivity.class.getName(), guard.getComponent().getClassName());
        ActivityController<DetectAlreadyStreamingDialogActivity> guardController = Robolectric.buildActivity(DetectAlreadyStreamingDialogActivity.class, guard).setup();
        // The notification shade pulled down and back: paused and resumed, not stopped.
        guardController.pause().resume();
        idle(100);
        assertFalse(service.overlayController.binding.buttonSetting.isClickable());
        // button1 is the positive button, which ends the running broadcast; stopping the activity
        // afterwards makes the settings button clickable again.
        BroadcastTestHost.clickDialogButton(android.R.id.button1);
        guardController.pause().stop();
        idle(100);
        BroadcastTestHost.waitFor(() -> !server.isBroadcasting());
        assertFalse(server.isBroadcasting());
        assertTrue(service.overlayController.binding.buttonSetting.isClickable());

        // The API refuses the start.
        server.setStreamer(false);
        try {
            assertEquals(app.getString(R.string.start_broadcast_fail_unknown), failedStart(service));
        } finally {
            server.setStreamer(true);
        }
        // The comment socket server cannot be reached.
        server.setBcSvr("127.0.0.1", 1);
        try {
            assertEquals(app.getString(R.string.bcsvr_disconnected_abnormally), failedStart(service));
        } finally {
            server.setBcSvr(AppTestHost.comments().host(), AppTestHost.comments().port());
        }
        // The RTMP server refuses the stream.
        SrsFlvMuxer.refuseConnections = true;
        try {
            assertEquals(app.getString(R.string.start_broadcast_upload_fail_connection), failedStart(service));
        } finally {
            SrsFlvMuxer.refuseConnections = false;
        }
        // Failed starts must not leave comment socket connections open.
        BroadcastTestHost.waitFor(() -> AppTestHost.comments().connectionCount() == 0);
        assertEquals(0, AppTestHost.comments().connectionCount());
    }

    @Test
    public void dropsScreenOffAndACallStopTheBroadcastWithTheirDialogs() throws Exception {
        // startBroadcast hands back a service that is already live.
        OverlayService service = BroadcastTestHost.startBroadcast();
        SrsFlvMuxer.active.dropConnection("Connection reset");
        assertEquals(app.getString(R.string.broadcast_upload_disconnected), dialogMessage(R.string.broadcast_disconnected_title));
        BroadcastTestHost.waitFor(() -> !server.isBroadcasting());
        assertFalse(live(service) || server.isBroadcasting());

        // Every cut ends the broadcast, so each case starts by going live again.
        restart(service);
        AppTestHost.comments().dropConnections();
        assertEquals(app.getString(R.string.bcsvr_disconnected_abnormally), dialogMessage(R.string.broadcast_disconnected_title));
        assertFalse(live(service));

        restart(service);
        // Screen off stops the broadcast at once, but its dialog only comes once the screen is
        // back on.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertFalse(live(service));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(app.getString(R.string.broadcast_stopped_screen_off_message), dialogMessage(R.string.broadcast_stopped_screen_off_title));

        restart(service);
        // A ringing phone-state broadcast ends the broadcast with the phone-call message.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        assertEquals(app.getString(R.string.broadcast_disconnected_phone_call_message), dialogMessage(R.string.broadcast_disconnected_title));
        assertFalse(live(service));
        BroadcastTestHost.waitFor(() -> !server.isBroadcasting());
    }
}
