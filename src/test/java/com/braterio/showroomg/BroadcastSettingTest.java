/*
 * Tests the broadcast settings bottom sheet, both off air from the prepare screen and on air from
 * the broadcasting screen. Each test opens the sheet through the app's own buttons, drives its
 * widgets, and then checks where the effects land: the encrypted settings store, the
 * text-to-speech reader, the publisher's gain filters, the notification policy, or the server's
 * telop. openSheet and policy seed the notification policy first, because several of the sheet's
 * switches read or change that policy. The on-air test stops the broadcast in a finally block, so
 * a failed assertion doesn't leave a live stream running for later tests.
 */
package com.braterio.showroomg;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.braterio.showroomg.service.OverlayService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braterio.showroomg.ui.broadcastSetting.GCustomInputEditText;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import app.bravelor.ui.telop.BroadcastSettingFragment;
import app.broadcast.binding.BroadcastSettingsBinding;
import app.broadcast.model.BroadcastSettingsInfo;
import app.rtmp.client.RtmpStreamClient;
import app.settings.encrypted.EncryptedSettingsStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadcastSettingTest extends AppTestHost {
    /** Opens the settings sheet from the prepare screen's button. */
    static BroadcastSettingFragment openSheet(MainActivity activity) {
        // The sheet's do-not-disturb and popup-guard switches work on the notification policy, so
        // a policy and access to it are seeded before the sheet is built.
        policy(true);
        BroadcastTestHost.prepare(activity).requireView().findViewById(R.id.prepare_broadcast_setting_button).performClick();
        // The click commits the sheet's fragment transaction asynchronously; idling the main
        // looper lets it attach before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child of the prepare screen rather than of the activity, so it is looked
        // up in that screen's child fragment manager under this tag.
        return (BroadcastSettingFragment) BroadcastTestHost.prepare(activity).getChildFragmentManager().findFragmentByTag("BroadcastSettingFragment");
    }

    /** Seeds the device's notification policy (none suppressed, all interruptions) and grants or denies the app access to it. */
    static NotificationManager policy(boolean granted) {
        NotificationManager manager = BroadcastTestHost.app().getSystemService(NotificationManager.class);
        // Access is granted first so that the seeding call below goes through, whatever access the
        // caller finally asks for.
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        manager.setNotificationPolicy(new NotificationManager.Policy(0, 0, 0, 0));
        // Only after the policy is in place is access set to the requested value, so a caller can
        // test the denied path with a known policy already stored.
        shadowOf(manager).setNotificationPolicyAccessGranted(granted);
        return manager;
    }

    /**
     * Reads the named private gain-filter field of the app's publisher by reflection, so a test
     * can check the gain a slider actually pushed into the audio path, not just the stored number.
     */
    static float gain(String filter) {
        RtmpStreamClient publisher = BroadcastTestHost.app().getRtmpPublisher();
        return ((RtmpStreamClient.GainAudioFilter) ReflectionHelpers.getField(publisher, filter)).getGain();
    }

    @Test
    public void switchesAndSlidersAreSavedAtOnceAndAppliedToTheReaderAndThePublisher() throws Exception {
        BroadcastSettingFragment sheet = openSheet(BroadcastTestHost.openPrepare());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Firing the stored init listener with SUCCESS marks the text-to-speech engine ready, so
        // the sample sentence checked below can be spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        BroadcastSettingsBinding b = sheet.viewDataBinding;
        // Each click flips one switch. The assertions below expect showComments and showFreeGifts
        // to end up on and readComments off, so the first two start off and the third starts on.
        b.showCommentsSwitch.performClick();
        b.readCommentsSwitch.performClick();
        b.showFreeGiftsSwitch.performClick();
        b.readingSpeedFastButton.performClick();
        b.readingVolumeSlider.setValue(0.8f);
        b.microphoneVolumeSlider.setValue(0.3f);
        b.appVolumeSlider.setValue(0.7f);
        // Advances the main looper's clock by 300 ms, so delayed work posted by the slider changes
        // runs before the store and the reader are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // A new store instance reads back what was written to storage, so these checks cover
        // persistence rather than the sheet's in-memory values.
        BroadcastSettingsInfo stored = new EncryptedSettingsStore(BroadcastTestHost.app()).getBroadcastSettingsInfo();
        assertTrue(stored.showComments);
        assertFalse(stored.readComments);
        assertTrue(stored.showFreeGifts);
        // The fast reading-speed button stores a rate of 2.0, and the reader later receives that
        // same value.
        assertEquals(2.0f, stored.readingSpeedRate, 0);
        assertEquals(0.8f, stored.readingVolume, 0.001);
        assertEquals(0.3f, stored.broadcastingMicrophoneVolume, 0.001);
        assertEquals(0.7f, stored.broadcastingAppVolume, 0.001);

        // Moving the reading-volume slider plays the sample text, and the volume parameter of that
        // utterance is the slider's 0.8.
        assertEquals(BroadcastTestHost.app().getString(R.string.audience_reader_sample_text), shadowOf(tts).getLastSpokenText());
        assertEquals(0.8f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.001);
        // TextToSpeech.setSpeechRate keeps the rate as an int percentage in its private params
        // bundle, so the stored rate of 2.0 shows up here as 200.
        assertEquals(200, ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        // The microphone and app sliders set the gain of separate filters on the publisher, so
        // each value can be checked on its own.
        assertEquals(0.3f, gain("microphoneVolumeFilter"), 0.001);
        assertEquals(0.7f, gain("appVolumeFilter"), 0.001);

        b.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the close click and an idle, the sheet is no longer attached to its parent.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theTelopFieldRejectsEmojiAndSaveOffAirStoresTheTitle() throws Exception {
        BroadcastSettingFragment sheet = openSheet(BroadcastTestHost.openPrepare());
        GCustomInputEditText field = sheet.viewDataBinding.telopTextField;
        // setText fills the field first; the character appended next goes through the field's
        // input handling.
        field.setText("Tonight's game");
        field.getText().append("\uD83D\uDE00");
        // The appended surrogate-pair character is dropped, so the text is exactly what setText
        // put in.
        assertEquals("Tonight's game", field.getText().toString());
        sheet.viewDataBinding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no broadcast running, saving only stores the title locally and confirms it with a
        // toast; nothing is sent to a server.
        assertEquals(BroadcastTestHost.app().getString(R.string.stored_telop), ShadowToast.getTextOfLatestToast());
        assertEquals("Tonight's game", new EncryptedSettingsStore(BroadcastTestHost.app()).getTitle());
    }

    @Test
    public void offAirDoNotDisturbAndPopupGuardSetTheNotificationPolicyAndFollowIt() throws Exception {
        BroadcastSettingFragment sheet = openSheet(BroadcastTestHost.openPrepare());
        NotificationManager manager = BroadcastTestHost.app().getSystemService(NotificationManager.class);
        BroadcastSettingsBinding b = sheet.viewDataBinding;
        // Turning the do-not-disturb switch on narrows the device's interruption filter to alarms
        // only; the change is synchronous, so no idle is needed before the check.
        b.dndModeSwitch.performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, manager.getCurrentInterruptionFilter());
        b.popupGuardSwitch.performClick();
        // The popup guard sets the peek bit in the policy's suppressedVisualEffects mask, and the
        // bitwise AND tests just that bit.
        assertTrue((manager.getNotificationPolicy().suppressedVisualEffects & NotificationManager.Policy.SUPPRESSED_EFFECT_PEEK) != 0);

        // Simulates the user changing the filter outside the app: the filter returns to all, and
        // the system's change broadcast is sent by hand.
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        BroadcastTestHost.app().sendBroadcast(new Intent(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet listens for that broadcast and turns its do-not-disturb switch off to match.
        // The popup guard stays on because the suppressed-effects policy was left unchanged.
        assertFalse(b.dndModeSwitch.isChecked());
        assertTrue(b.popupGuardSwitch.isChecked());

        // The "see more" text carries a link span across its whole length, and the first span's
        // address is compared.
        URLSpan[] links = ((Spanned) b.dndSeeMoreButton.getText()).getSpans(0, b.dndSeeMoreButton.length(), URLSpan.class);
        assertEquals("https://support.example/hc/ja/articles/900004205866", links[0].getURL());
    }

    @Test
    public void withoutPolicyAccessTheSwitchAsksForItInTheSystemSettings() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        BroadcastSettingFragment sheet = openSheet(activity);
        // Access is revoked after the sheet is open, so the sheet is built normally, but the
        // switch click now meets a denied policy.
        policy(false);
        sheet.viewDataBinding.dndModeSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without access, the click shows a dialog asking for the permission instead of changing
        // the filter.
        assertEquals(BroadcastTestHost.app().getString(R.string.silent_mode_dialog_grant_title), BroadcastPrepareTest.dialogTitle());
        BroadcastTestHost.clickDialogButton(android.R.id.button1);
        // The dialog's positive button sends the user to the system page where notification policy
        // access is granted.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The view model's silent-mode flag stays off, because the switch never took effect
        // without access.
        assertFalse(sheet.getViewModel().isSilentModeOn.getValue());
    }

    @Test
    public void onAirFocusBlursTheStreamAndSaveCreatesTheTelopOnTheServer() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        OverlayService service = BroadcastTestHost.startOverlay(activity);
        // Runs the full start path: overlay, start button, then microphone and screen-capture
        // grants.
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        ShowroomgApplication app = BroadcastTestHost.app();
        try {
            // The app moves to the broadcasting screen once the broadcast is under way, and the
            // sheet here is opened from that screen.
            AppTestHost.idleUntil(() -> BroadcastPrepareTest.nav(activity).getCurrentDestination().getId() == R.id.broadcastingFragment);
            BroadcastingFragment screen = (BroadcastingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            // Seeds the notification policy again before the sheet opens, because the start path
            // may have run without one.
            policy(true);
            screen.showSettingsSheet();
            shadowOf(Looper.getMainLooper()).idle();
            BroadcastSettingFragment sheet = screen.settingsSheet;
            GCustomInputEditText field = sheet.viewDataBinding.telopTextField;
            // Focusing the telop field while on air blurs the outgoing stream, so viewers don't
            // see the keyboard or the text being typed.
            field.requestFocus();
            assertTrue(BroadcastTestHost.blurred());
            // After 500 ms of looper time, the sheet's expansion for the focused field has settled
            // into the expanded state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBottomSheetBehavior().getState());
            field.setText("On air now");
            sheet.viewDataBinding.saveButton.performClick();
            // Saving removes the blur straight away, before any idle, while the telop request is
            // still in flight.
            assertFalse(BroadcastTestHost.blurred());
            // On air, saving creates the telop on the server through a background request, so the
            // test idles until the server reports it.
            AppTestHost.idleUntil(() -> "On air now".equals(AppTestHost.server().telop()));
            assertEquals("On air now", AppTestHost.server().telop());
            // Takes the last app broadcast that carries a snackbar message; get() fails the test
            // if no such broadcast was sent.
            Intent snackbar = shadowOf(app).getBroadcastIntents().stream().filter(i -> i.hasExtra("SNACK_BAR_MESSAGE")).reduce((a, b) -> b).get();
            assertEquals(app.getString(R.string.create_telop_success), snackbar.getStringExtra("SNACK_BAR_MESSAGE"));
        } finally {
            // Stops the stream and resets the server's broadcast state even when an assertion
            // fails, so the next test starts from a clean server.
            BroadcastTestHost.stopBroadcast(service);
            BroadcastPrepareTest.serverBroadcast(false);
        }
    }
}
