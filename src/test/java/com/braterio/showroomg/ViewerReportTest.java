/*
 * Tests moderation of viewers while on air: tapping a comment opens the commenter's profile sheet
 * with its link and report button, long-pressing a comment opens a report menu that blocks and
 * blurs the stream, and tapping the overlay's comment card opens the overlay's own report menu.
 * Comments are pushed through AppTestHost.comments(), rows are found with BroadcastingScreenTest
 * helpers, and the ApiServer records each report and block. Each test clears the recorded reports
 * before and after, and stops the broadcast in finally.
 */
package com.braterio.showroomg;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import com.braterio.showroomg.service.OverlayService;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import app.broadcast.binding.ProfileBindingBase;
import app.broadcast.model.BroadcastSettingsInfo;
import app.overlay.OverlayWindow;
import app.broadcast.viewmodel.ListItem;
import app.ui.userReport.UserReportDialogFragment;
import app.userprofile.UserProfileBottomSheet;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import static com.braterio.showroomg.BroadcastingScreenTest.newest;
import static com.braterio.showroomg.BroadcastingScreenTest.sent;
import static com.braterio.showroomg.BroadcastingScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewerReportTest extends AppTestHost {
    /** Pushes a comment from the stand-in and gives its row once it tops the broadcasting screen's log. */
    static View commentRow(MainActivity activity, int userId, String name, String comment) throws InterruptedException {
        AppTestHost.comments().pushComment(userId, name, 1, comment);
        // newest waits until the row whose comment text matches is on top of the log, so each
        // comment must be unique within a test.
        return newest(activity, item -> item instanceof ListItem.AvatarItem && ((ListItem.AvatarItem) item).item.comment.equals(comment));
    }

    static void release(View view) {
        // A lone ACTION_UP at (0,0) stamped with the current uptime; the tests use it as the tap
        // on a comment row and, after a long click, as the finger lifting.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static List<View> windows(OverlayService service) {
        // Every window the service has added, comment cards and report menus included.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(OverlayService.WINDOW_SERVICE))).getViews();
    }

    static ProfileBindingBase profile(UserProfileBottomSheet sheet) {
        return UserProfileBottomSheet.getViewDataBinding(sheet);
    }

    @Test
    public void aTappedCommenterShowsTheProfileSheetWithItsLinkAndCanBeReportedFromIt() throws Exception {
        // Reports are cleared first so reportedUsers lists only what this test sends.
        AppTestHost.server().clearUserReports();
        // A one-element array lets onAir hand back the activity alongside the service it returns.
        MainActivity[] activity = new MainActivity[1];
        OverlayService service = BroadcastingScreenTest.onAir(activity);
        try {
            release(commentRow(activity[0], 2001, "Viewer One", "hi"));
            // Waits for both the sheet and its loaded avatar, since the profile arrives after the
            // sheet opens.
            AppTestHost.idleUntil(() -> shown(activity[0], UserProfileBottomSheet.class) != null && profile(shown(activity[0], UserProfileBottomSheet.class)).accountImage.getDrawable() != null);
            UserProfileBottomSheet sheet = shown(activity[0], UserProfileBottomSheet.class);
            assertEquals("Viewer One", profile(sheet).userName.getText().toString());
            assertEquals("The first viewer.", profile(sheet).userDescription.getText().toString());
            assertNotNull(profile(sheet).accountImage.getDrawable());
            profile(sheet).twitterButton.performClick();
            Intent link = shadowOf(activity[0]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(Uri.parse("https://twitter.example/2001"), link.getData());

            // Report leads to the report dialog, whose button sends the report; the toast marks
            // completion, and user 2001 is then the only one recorded.
            profile(sheet).reportButton.performClick();
            AppTestHost.idleUntil(() -> shown(activity[0], UserReportDialogFragment.class) != null);
            shown(activity[0], UserReportDialogFragment.class).viewDataBinding.reportButton.performClick();
            AppTestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(List.of(2001), AppTestHost.server().reportedUsers());
            assertEquals("The user was reported.", ShadowToast.getTextOfLatestToast());

            // A commenter whose profile cannot be had: the failure message, and the sheet closes.
            release(commentRow(activity[0], 2999, "Gone Viewer", "bye"));
            // The toast is polled for its exact text, because an older toast may still be the
            // latest when the wait starts.
            AppTestHost.idleUntil(() -> "Could not load your profile.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Could not load your profile.", ShadowToast.getTextOfLatestToast());
        } finally {
            AppTestHost.server().clearUserReports();
            BroadcastTestHost.stopBroadcast(service);
        }
    }

    @Test
    public void aLongPressedCommentOrATappedOverlayCardOpensTheReportMenuThatBlocksWithTheStreamBlurred() throws Exception {
        BroadcastTestHost.app().getUserConfigHolder().updateUserInfo(new BroadcastSettingsInfo(true, false, 1f, 1f, true, 1f, 1f));
        AppTestHost.server().clearUserReports();
        MainActivity[] activity = new MainActivity[1];
        OverlayService service = BroadcastingScreenTest.onAir(activity);
        try {
            View row = commentRow(activity[0], 2002, "Viewer Two", "spam");
            // The observer count is taken before the popup opens; the count after it closes must
            // match it.
            int observers = ((LifecycleRegistry) activity[0].getLifecycle()).getObserverCount();
            row.performLongClick();
            release(row);
            AppTestHost.idleUntil(() -> shown(activity[0], UserReportDialogFragment.class) != null);
            UserReportDialogFragment popup = shown(activity[0], UserReportDialogFragment.class);
            // While the report popup is open the stream is blurred, and the overlay is told
            // through a snackbar broadcast.
            assertTrue(BroadcastTestHost.blurred());
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "The broadcast screen is hidden for now."));
            popup.viewDataBinding.blockButton.performClick();
            // Blocking closes the popup; the block is then on the server for user 2002.
            AppTestHost.idleUntil(() -> !popup.dialog.isShowing());
            assertEquals(List.of(2002), AppTestHost.server().blockedUsers());
            assertEquals("The user was blocked from commenting.", ShadowToast.getTextOfLatestToast());
            // The closed popup left nothing observing the activity's lifecycle.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(observers, ((LifecycleRegistry) activity[0].getLifecycle()).getObserverCount());
            assertFalse(BroadcastTestHost.blurred());
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "The broadcast screen is shown again."));

            // Over other apps: tapping the overlay's comment card opens its report menu.
            shadowOf(BroadcastTestHost.app()).clearBroadcastIntents();
            AppTestHost.comments().pushComment(2002, "Viewer Two", 1, "spam again");
            AppTestHost.comments().pushComment(2001, "Viewer One", 1, "rude");
            // Up to 50 rounds of 100 ms real sleep plus 100 ms of looper time, until the overlay's
            // log shows "rude"; comments are pushed in order, so by then "spam again" would
            // already have arrived had it not been blocked.
            for (int i = 0; i < 50 && (service.logController.currentItem == null || !service.logController.currentItem.comment.equals("rude")); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // The blocked viewer's next comment, sent before "rude", never reached the app.
            assertFalse(BroadcastingFragment.getViewModel(shown(activity[0], BroadcastingFragment.class)).commentLog.stream().anyMatch(item -> item instanceof ListItem.AvatarItem && ((ListItem.AvatarItem) item).item.comment.equals("spam again")));
            // The window that holds log_card_a is the overlay's comment card.
            View cards = windows(service).stream().filter(v -> v.findViewById(R.id.log_card_a) != null).findFirst().get();
            // DOWN then UP at (0,0) makes a tap on the card.
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            release(cards);
            // blurController is the OverlayWindow holding the report menu; attached and the
            // reportView being in the window list both show that it is open.
            OverlayWindow menu = service.logController.blurController;
            assertTrue(menu.attached);
            assertTrue(windows(service).contains(menu.reportView));
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "The broadcast screen is hidden for now."));
            menu.menuBinding.reportButton.performClick();
            // Reporting closes the menu, which removes its view from the windows and sends the
            // "shown again" snackbar.
            AppTestHost.idleUntil(() -> !menu.attached);
            assertEquals(List.of(2001), AppTestHost.server().reportedUsers());
            assertFalse(windows(service).contains(menu.reportView));
            assertTrue(sent("com.braterio.showroomg.intent.show_snackbar_overlay", "The broadcast screen is shown again."));
        } finally {
            AppTestHost.server().clearUserReports();
            BroadcastTestHost.stopBroadcast(service);
        }
    }
}
