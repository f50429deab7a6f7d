// Test helper: starts and stops a broadcast the app's way (prepare screen, overlay, start button, consent) against the stand-ins.
package com.braterio.showroomg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.braterio.showroomg.activity.ScreenCaptureLaunchActivity;
import com.braterio.showroomg.activity.StopBroadcastDialogActivity;
import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import com.pedro.encoder.input.gl.render.filters.BlurFilterRender;
import com.pedro.rtplibrary.rtmp.RtmpDisplay;
import com.pedro.rtplibrary.view.OffScreenGlThread;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class BroadcastTestHost {
    /**
     * Only static helpers; no instance is ever made.
     */
    private BroadcastTestHost() {
    }

    public static ShowroomgApplication app() {
        return (ShowroomgApplication) RuntimeEnvironment.getApplication();
    }

    /** The main screen that openPrepare opened last, to send the app behind other apps. */
    public static ActivityController<MainActivity> main;

    /** Signs in (first login done) and opens the app on the broadcast prepare screen. */
    public static MainActivity openPrepare() throws Exception {
        ShowroomgApplication app = app();
        // finishLogin is a Kotlin suspend function, so it is called from Java through runBlocking
        // with the continuation passed in by hand. It completes sign-in with the test server's
        // callback URL.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getApiClient().finishLogin(AppTestHost.server().callbackUrl(), continuation));
        // Marks the first login as done before the activity is built, so startup goes to the
        // prepare screen.
        app.getUserConfigHolder().userConfiguration.setFirstLoginCompleted(true);
        // setup() drives the activity through create, start and resume; the controller is kept in
        // main so tests can move the app to the background later.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Waits until the prepare screen is the navigation host's primary fragment and the app's
        // toggle state is no longer busy, so callers never press buttons during startup.
        AppTestHost.idleUntil(() -> prepare(activity) != null && !app.getToggleState().busy.getValue());
        return activity;
    }

    /** The prepare screen shown in the activity, or null. */
    public static BraveLorFragment prepare(MainActivity activity) {
        // The screen on show is the primary navigation fragment of the nav host's child manager;
        // anything else there yields null.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof BraveLorFragment ? (BraveLorFragment) shown : null;
    }

    /** Presses the prepare screen's start button (overlay allowed) and creates the overlay service it starts. */
    public static OverlayService startOverlay(MainActivity activity) throws Exception {
        // With drawing over other apps allowed, the start button goes on to start the overlay
        // service instead of asking for that permission.
        ShadowSettings.setCanDrawOverlays(true);
        prepare(activity).viewDataBinding.startButton.performClick();
        AppTestHost.idleUntil(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent started = shadowOf(app()).getNextStartedService();
        // Robolectric doesn't run started services on its own, so the service is built from the
        // recorded intent and given one start command (flags 0, start id 1).
        OverlayService service = Robolectric.buildService(OverlayService.class, started).create().startCommand(0, 1).get();
        // Gives the overlay 500 ms of looper time to inflate and lay out its controls before a
        // test presses them.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return service;
    }

    /** Presses the overlay's start button and opens the screen-capture screen it starts (microphone not yet granted). */
    public static ActivityController<ScreenCaptureLaunchActivity> pressStart(OverlayService service) {
        // Before the stream is on air, this button on the overlay starts a broadcast; once on air,
        // it stops one, as stopBroadcast uses it.
        service.overlayController.binding.buttonStopBroadcast.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent capture = shadowOf(app()).getNextStartedActivity();
        // The capture screen is built from the intent the overlay started, so it receives the same
        // extras as it would on a device.
        ActivityController<ScreenCaptureLaunchActivity> controller = Robolectric.buildActivity(ScreenCaptureLaunchActivity.class, capture).setup();
        // The permission request and the consent screen are system activities: left off the started list.
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return controller;
    }

    /** Grants the microphone and screen capture to the capture screen, so the publisher gets the grant. */
    public static void grant(ActivityController<ScreenCaptureLaunchActivity> capture) {
        ScreenCaptureLaunchActivity activity = capture.get();
        // The phone's AAC encoder, which the publisher configures for the microphone.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)).build()).build());
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The activity may not have asked for the microphone, for example when it was already
        // granted. Only if it did ask is a result delivered; in that result, 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            activity.onRequestPermissionsResult(44, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        }
        // The consent request is the activity's pending start-for-result, and its intent is kept
        // so the result can be matched to it.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // The consent screen's answer carries the projection token the system hands out.
        Binder token = new Binder();
        token.attachInterface(new IMediaProjection.Default() {
            @Override
            public boolean canProjectAudio() {
                return true;
            }
        }, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        // Delivers RESULT_OK with the token in the extras, as the consent screen would, and this
        // starts the publisher.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(extras));
    }

    /** The whole start: prepare screen, overlay, start button, microphone and capture granted; returns the service once on air. */
    public static OverlayService startBroadcast() throws Exception {
        OverlayService service = startOverlay(openPrepare());
        grant(pressStart(service));
        // Being on air is read from the overlay view model's live value, which is null until first
        // set; equals against TRUE treats null as not yet.
        waitFor(() -> Boolean.TRUE.equals(service.viewModel.getOnAirLive().getValue()));
        return service;
    }

    /** Whether the publisher sends the screen through its blur filter. */
    public static boolean blurred() {
        // Reads the publisher's private stream field by reflection, because blur is visible only
        // as the GL thread's current filter.
        RtmpDisplay stream = ReflectionHelpers.getField(app().getRtmpPublisher(), "stream");
        return ((OffScreenGlThread) stream.getGlInterface()).filter instanceof BlurFilterRender;
    }

    /** Clicks a button (android.R.id.button1 = positive, button2 = negative) of the dialog shown last. */
    public static void clickDialogButton(int id) {
        // The button is found in the decor view of the latest dialog's window; the idle afterwards
        // lets the click's effects run.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses the overlay's stop button, answers yes in the confirm dialog and waits until the server has stopped. */
    public static void stopBroadcast(OverlayService service) throws Exception {
        // Until the stream is on air, the stop button asks nothing.
        waitFor(() -> Boolean.TRUE.equals(service.viewModel.getOnAirLive().getValue()));
        // Now that the stream is on air, the same button asks for confirmation through a separate
        // dialog activity.
        service.overlayController.binding.buttonStopBroadcast.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent confirm = shadowOf(app()).getNextStartedActivity();
        // That confirm activity has to be built by hand from the recorded intent before its dialog
        // exists to click.
        Robolectric.buildActivity(StopBroadcastDialogActivity.class, confirm).setup();
        clickDialogButton(android.R.id.button1);
        // Returns only after the server no longer reports a broadcast, so the caller's cleanup
        // sees the stopped state.
        waitFor(() -> !AppTestHost.server().isBroadcasting());
    }

    /** Runs the main looper until the condition holds, for up to 20 s (a start makes several requests). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Repeats idleUntil up to four times and stops as soon as the condition holds. The
        // condition is checked before each round, so a condition that already holds costs nothing.
        for (int i = 0; i < 4 && !condition.getAsBoolean(); i++) {
            AppTestHost.idleUntil(condition);
        }
    }
}
