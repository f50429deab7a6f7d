/*
 * Tests the broadcasting screen that the app shows while on air: the room title, the viewer count
 * and telop refreshed by polling, and the comment and gift log. It also covers the screen's
 * actions: telop edit and delete, share, settings and stop. onAir reaches that screen through the
 * whole start path. pollUntil and newest move the app's clock forward in steps and sleep briefly
 * in real time, so that background requests and the screen's periodic work can both make progress.
 * Each on-air test resets the server values it changed and stops the broadcast in finally. Two
 * smaller tests cover an image download that failed once, and the screen opened with no broadcast
 * running.
 */
package com.braterio.showroomg;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.showroomg.activity.ShareSheetActivity;
import com.braterio.showroomg.activity.StopBroadcastDialogActivity;
import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import app.broadcast.viewmodel.ListItem;
import app.network.fetch.RemoteFetcher;
import app.bravelor.ui.telop.BroadcastSettingFragment;
import app.telop.edit.TelopEditDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadcastingScreenTest extends AppTestHost {
    /** The fragment of this type shown in the activity or on its navigation host, or null. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        // Dialogs and sheets may sit either on the activity or on the navigation host, so both
        // managers are searched.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Fragments on the activity's own manager match whatever their state.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        // Inside the nav host, a fragment matches only while resumed, so a screen left on the back
        // stack isn't returned.
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        return null;
    }

    /** Signs in and opens prepare (with a notification policy for the settings sheet), then starts a broadcast and waits for the broadcasting screen. */
    static OverlayService onAir(MainActivity[] activity) throws Exception {
        // Seeds an empty notification policy with access granted, because the settings sheet
        // opened later in a test reads it.
        NotificationManager manager = BroadcastTestHost.app().getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        manager.setNotificationPolicy(new NotificationManager.Policy(0, 0, 0, 0));
        // The activity is handed back through a one-element array, so the caller holds it even
        // though the method returns the service.
        activity[0] = BroadcastTestHost.openPrepare();
        OverlayService service = BroadcastTestHost.startOverlay(activity[0]);
        BroadcastTestHost.grant(BroadcastTestHost.pressStart(service));
        // The start path ends once the broadcasting screen is shown and resumed.
        AppTestHost.idleUntil(() -> shown(activity[0], BroadcastingFragment.class) != null);
        return service;
    }

    /** Lets the app's clock run on (a second per 100 ms) until the condition holds: the 10 s polls run. */
    static void pollUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 60 rounds: each advances the looper by one second and then sleeps 100 ms in real
        // time, so replies from background threads can arrive. That gives up to 60 s of app time,
        // enough for several of the 10 s polls.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** The row at a position of the log list, laid out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. A fixed
        // 1080×1920 size makes the lookup by position return a row instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the screen's half-second log batches until the newest log item passes the test, and gives its row. */
    static View newest(MainActivity activity, Predicate<ListItem> test) throws InterruptedException {
        BroadcastingFragment screen = shown(activity, BroadcastingFragment.class);
        List<ListItem> log = BroadcastingFragment.getViewModel(screen).commentLog;
        // The newest item is at index 0 of the log. Up to 100 rounds of 50 ms real sleep plus 500
        // ms of looper time give the half-second batches up to 50 s of app time.
        for (int i = 0; i < 100 && (log.isEmpty() || !test.test(log.get(0))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return row(screen.binding.logRecyclerView, 0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean sent(String action, String message) {
        // A null message matches any broadcast with the action; otherwise the snackbar extra has
        // to equal the message as well.
        return shadowOf(BroadcastTestHost.app()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()) && (message == null || message.equals(i.getStringExtra("SNACK_BAR_MESSAGE"))));
    }

    @Test
    public void onAirTheScreenShowsRoomViewersTelopAndTheNewest100LogsWithImages() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        OverlayService service = onAir(activity);
        try {
            BroadcastingFragment screen = shown(activity[0], BroadcastingFragment.class);
            // The title comes from the room the server returned when the broadcast started.
            assertEquals("Stand-in Room", screen.binding.titleText.getText().toString());
            AppTestHost.server().setAudienceCount(7);
            AppTestHost.server().setTelop("Hello viewers");
            // Viewer count and telop only change on the screen's periodic poll, so the clock is
            // run on until both have arrived.
            pollUntil(() -> screen.binding.viewerCountText.getText().toString().equals("7") && screen.binding.currentTelopText.length() > 0);
            assertEquals("7", screen.binding.viewerCountText.getText().toString());
            assertEquals("Hello viewers", screen.binding.currentTelopText.getText().toString());

            // Setting the throttle interval to 0 lets all 102 pushed items reach the log without
            // being held back.
            BroadcastTestHost.app().getBcSvrUseCase().setThrottleIntervalMillis(0);
            for (int i = 1; i <= 101; i++) AppTestHost.comments().pushComment(2001, "Viewer One", 1, "comment " + i);
            AppTestHost.comments().pushGift(2002, "Viewer Two", 2, 1, 1, 3);
            // 101 comments and then a gift are pushed; waiting until a gift is at index 0 means
            // every item before it has been logged too.
            View gift = newest(activity[0], item -> item instanceof ListItem.AvatarGiftItem);
            RecyclerView list = screen.binding.logRecyclerView;
            // Avatar and gift images load asynchronously, so the test idles until both image views
            // have drawables.
            AppTestHost.idleUntil(() -> ((ImageView) gift.findViewById(R.id.giftImage)).getDrawable() != null && ((ImageView) row(list, 1).findViewById(R.id.avatarImage)).getDrawable() != null);
            // 102 items went in, but the log keeps only the newest 100.
            assertEquals(100, list.getAdapter().getItemCount());
            assertEquals("Viewer Two", text(gift, R.id.userNameText));
            assertNotNull(((ImageView) gift.findViewById(R.id.giftImage)).getDrawable());
            // Row 1 is the second newest item, the last comment pushed, since the gift followed
            // it.
            assertEquals("comment 101", text(row(list, 1), R.id.commentText));
            assertEquals("Viewer One", text(row(list, 1), R.id.userNameText));
            assertNotNull(((ImageView) row(list, 1).findViewById(R.id.avatarImage)).getDrawable());
        } finally {
            // Resets the server's count and telop before stopping, so later tests don't see this
            // test's values.
            AppTestHost.server().setAudienceCount(0);
            AppTestHost.server().setTelop(null);
            BroadcastTestHost.stopBroadcast(service);
        }
    }

    @Test
    public void telopEditShareSettingsRequestAndStopFromTheScreen() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        OverlayService service = onAir(activity);
        try {
            BroadcastingFragment screen = shown(activity[0], BroadcastingFragment.class);
            // Telop: delete removes it on the server; edit opens the settings sheet.
            AppTestHost.server().setTelop("Old telop");
            // Records how many observers the activity's lifecycle has before the dialog opens, to
            // compare after it closes.
            int observers = ((LifecycleRegistry) activity[0].getLifecycle()).getObserverCount();
            screen.binding.editTelopButton.performClick();
            AppTestHost.idleUntil(() -> shown(activity[0], TelopEditDialogFragment.class) != null);
            TelopEditDialogFragment edit = shown(activity[0], TelopEditDialogFragment.class);
            edit.viewDataBinding.deleteButton.performClick();
            // Deleting removes the telop on the server and closes the dialog; the test waits for
            // both.
            AppTestHost.idleUntil(() -> AppTestHost.server().telop() == null && !edit.dialog.isShowing());
            assertNull(AppTestHost.server().telop());
            assertEquals("The telop was deleted.", ShadowToast.getTextOfLatestToast());
            // The closed dialog left nothing observing the activity's lifecycle.
            shadowOf(Looper.getMainLooper()).idle();
            // The count matches the earlier one, so the closed dialog left no observer registered
            // on the activity's lifecycle.
            assertEquals(observers, ((LifecycleRegistry) activity[0].getLifecycle()).getObserverCount());
            screen.binding.editTelopButton.performClick();
            // Waiting for an instance different from the closed one makes sure the lookup returns
            // the newly opened dialog.
            AppTestHost.idleUntil(() -> shown(activity[0], TelopEditDialogFragment.class) != edit);
            shown(activity[0], TelopEditDialogFragment.class).viewDataBinding.editButton.performClick();
            AppTestHost.idleUntil(() -> shown(activity[0], BroadcastSettingFragment.class) != null);
            // Opening the sheet from edit passes an argument asking it to focus the telop field.
            assertTrue(shown(activity[0], BroadcastSettingFragment.class).getArgs().getNeedTelopTextFieldFocus());
            shown(activity[0], BroadcastSettingFragment.class).dismiss();

            // Share from the screen: the system chooser, the stream blurred while it is open.
            ResolveInfo chooser = new ResolveInfo();
            chooser.activityInfo = new ActivityInfo();
            chooser.activityInfo.packageName = "android";
            chooser.activityInfo.name = "ChooserActivity";
            // Registering a resolver for the chooser action makes the share flow find an app to
            // share with.
            shadowOf(BroadcastTestHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
            screen.requireView().findViewById(R.id.broadcasting_back_button).performClick();
            AppTestHost.idleUntil(() -> shadowOf(BroadcastTestHost.app()).peekNextStartedActivity() != null);
            Intent share = shadowOf(BroadcastTestHost.app()).getNextStartedActivity();
            // The share text joins the room name with the server's URL and the room's path.
            assertEquals("I am live on Stand-in Room! " + AppTestHost.server().url() + "/r/standin_room", share.getStringExtra(Intent.EXTRA_TEXT));
            ShareSheetActivity sheet = Robolectric.buildActivity(ShareSheetActivity.class, share).setup().get();
            // The share sheet activity opens the system chooser for a result, and the stream stays
            // blurred until that result comes back.
            Intent chosen = shadowOf(sheet).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
            assertTrue(BroadcastTestHost.blurred());
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "The broadcast screen is hidden for now."));
            // An OK result from the chooser removes the blur and finishes the share sheet.
            shadowOf(sheet).receiveResult(chosen, android.app.Activity.RESULT_OK, null);
            assertFalse(BroadcastTestHost.blurred());
            assertTrue(sheet.isFinishing());

            // The overlay's share button with no app to share with: the "cannot find" snackbar, the spinner (in place of the icon) cleared.
            shadowOf(BroadcastTestHost.app().getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_CHOOSER), "android");
            while (shadowOf(BroadcastTestHost.app()).getNextStartedActivity() != null) ;
            service.overlayController.binding.buttonShare.performClick();
            AppTestHost.idleUntil(() -> shadowOf(BroadcastTestHost.app()).peekNextStartedActivity() != null);
            Robolectric.buildActivity(ShareSheetActivity.class, shadowOf(BroadcastTestHost.app()).getNextStartedActivity()).setup();
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "No app to share with was found."));
            // While the share is handled, the button's icon is removed in favour of a spinner; the
            // no-app path keeps it that way for now.
            assertNull(service.overlayController.binding.buttonShare.getIcon());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Ten seconds of looper time later, the icon has been restored.
            assertNotNull(service.overlayController.binding.buttonShare.getIcon());

            // The overlay's settings button with the app in front: the screen in front opens the settings sheet, no restart.
            service.overlayController.binding.buttonSetting.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With the app already in front, the settings button starts no activity; the screen on
            // show opens the sheet itself.
            assertNull(shadowOf(BroadcastTestHost.app()).peekNextStartedActivity());
            AppTestHost.idleUntil(() -> shown(activity[0], BroadcastSettingFragment.class) != null);
            assertNotNull(shown(activity[0], BroadcastingFragment.class));

            // The screen's view made anew (as on a return from a back stack) observes its events again.
            screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
            screen.getParentFragmentManager().beginTransaction().attach(screen).commitNow();
            // Stop: the overlay's stop flow (its confirm dialog), and the screen returns to prepare once the broadcast ended.
            shown(activity[0], BroadcastingFragment.class).binding.finishButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sent("com.braterio.showroomg.intent.stop_broadcast", null));
            Robolectric.buildActivity(StopBroadcastDialogActivity.class, shadowOf(BroadcastTestHost.app()).getNextStartedActivity()).setup();
            BroadcastTestHost.clickDialogButton(android.R.id.button1);
            // The test waits for both effects of the stop: the server has ended the broadcast, and
            // navigation is back on the prepare screen.
            AppTestHost.idleUntil(() -> !AppTestHost.server().isBroadcasting() && NavHostFragment.findNavController(activity[0].getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getCurrentDestination().getId() == R.id.braveLorFragment);
            assertFalse(AppTestHost.server().isBroadcasting());
        } finally {
            AppTestHost.server().setTelop(null);
            // Stops only if a failure left the broadcast running, because the test itself normally
            // ends with it stopped.
            if (AppTestHost.server().isBroadcasting()) BroadcastTestHost.stopBroadcast(service);
        }
    }

    @Test
    public void anImageThatFailedToDownloadLoadsOnALaterRequest() throws Exception {
        RemoteFetcher images = BroadcastTestHost.app().getImageDownloader();
        int port;
        // Binding to port 0 gets a free port, and closing the socket leaves nothing listening
        // there for the first fetch.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/img/avatar/9.png";
        // With nothing listening, the fetch gives null instead of throwing.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> images.fetchAvatar(url, c)));
        ApiServer up = new ApiServer().start(port);
        try {
            // The same URL now loads after the server starts on that port, so the earlier failure
            // wasn't remembered.
            assertNotNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> images.fetchAvatar(url, c)));
        } finally {
            up.shutdown();
        }
    }

    @Test
    public void openedWithNoBroadcastRunningTheScreenShowsNoRoom() throws Exception {
        MainActivity activity = BroadcastTestHost.openPrepare();
        // Navigates straight to the broadcasting screen with no broadcast started.
        NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).navigate(R.id.action_braveLorFragment_to_broadcastingFragment);
        AppTestHost.idleUntil(() -> shown(activity, BroadcastingFragment.class) != null);
        // With no room to show, the title is empty rather than left over from an earlier
        // broadcast.
        assertEquals("", shown(activity, BroadcastingFragment.class).binding.titleText.getText().toString());
    }
}
