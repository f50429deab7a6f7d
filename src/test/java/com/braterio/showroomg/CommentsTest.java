/*
 * Robolectric tests of the live broadcast's comment feed. A comment server pushes comments and
 * gifts over the socket, and the app keeps them in its history, shows them on the overlay's two
 * log cards and reads them aloud; the tests also cover the throttle, the size limits, connection
 * results and a speech engine restart. Each broadcast test calls startBroadcast first, which
 * stores settings, starts the overlay and waits for both the subscription and the speech engine.
 * received then waits on the app's history, and settle drives the MotionLayout until the cards
 * rest. Every broadcast test stops the overlay in a finally block so the next test starts without
 * one.
 */
package com.braterio.showroomg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.auth.usecase.BcSvrUseCase;
import app.broadcast.model.BcSvrEndPoint;
import app.broadcast.model.BroadcastItem;
import app.broadcast.model.BroadcastSettingsInfo;
import app.broadcast.model.CommentItem;
import app.broadcast.model.GiftItem;
import app.broadcast.model.SystemLogItem;

import com.braterio.showroomg.service.OverlayService;

import common.util.CacheUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import standin.CommentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends AppTestHost {
    /**
     * One comment server serves the whole class; startBroadcast resets it, so a subscription from
     * an earlier test cannot satisfy the wait for a new one.
     */
    private static final CommentServer comments = AppTestHost.comments();

    /** Settings as the settings sheet stores them, then a broadcast started from the overlay, with the speech engine ready. */
    private static OverlayService startBroadcast(boolean freeGifts) throws Exception {
        // The settings are positional; the first test reads 0.8f back as the speech volume and 150
        // as the speech rate. freeGifts decides whether the Heart gift is taken in: it is dropped
        // in the first test (false) and kept in the second (true).
        BroadcastTestHost.app().getUserConfigHolder().updateUserInfo(new BroadcastSettingsInfo(true, true, 1.5f, 0.8f, freeGifts, 0.5f, 0.5f));
        comments.reset();
        OverlayService service = BroadcastTestHost.startBroadcast();
        // The view model must report the broadcast as on air before any pushes are made.
        assertTrue(service.viewModel.getOnAirLive().getValue());
        // Pushes only go out after the server has seen the overlay subscribe with a key.
        AppTestHost.idleUntil(() -> comments.subscribedKey() != null);
        // Robolectric's speech engine never finishes starting on its own, so SUCCESS is reported
        // by hand; the idle then runs whatever the app posts in response.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * withMessages hands over the app's stored items, and they are copied out for the caller.
     * Index 0 is the newest item, as the later asserts on get(0) show.
     */
    private static List<BroadcastItem> history() {
        List<BroadcastItem> items = new ArrayList<>();
        BroadcastTestHost.app().getBcSvrUseCase().withMessages(m -> { items.addAll(m); return Unit.INSTANCE; });
        return items;
    }

    /** The overlay's log window (its two cards). */
    private static View logCards(OverlayService service) {
        // Robolectric's window manager shadow records every window the overlay adds; the log
        // window is the one that contains card A.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(OverlayService.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.log_card_a) != null) {
                return v;
            }
        }
        throw new AssertionError("no log window");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the looper and draws the cards as a device's frames do (Robolectric draws no windows, and MotionLayout's
     * transitions run on draws, by the wall clock) until they rest in this state; gives the visibility of cards A and B.
     */
    private static List<Integer> settle(View cards, int state) throws InterruptedException {
        MotionLayout motion = cards.findViewById(R.id.motion_root);
        // At most 200 rounds of 50 ms looper time plus 50 ms real sleep, about 10 s of wall clock.
        // If the state never comes, the visibilities are still returned and the caller's assert
        // fails.
        for (int i = 0; i < 200 && motion.getCurrentState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A 1×1 bitmap is enough to make MotionLayout run a draw pass and step its transition.
            motion.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            Thread.sleep(50);
        }
        return Arrays.asList(cards.findViewById(R.id.log_card_a).getVisibility(), cards.findViewById(R.id.log_card_b).getVisibility());
    }

    private static void swipe(View cards, int x) {
        // Down at x 0, a move to x, then up at x, all with time 0; the 600 ms idle afterwards lets
        // the card finish springing back or flying off.
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits (main looper paused) until the app has taken in n items from the socket, then past the 100 ms throttle. */
    private static void received(int n) throws InterruptedException {
        // The socket is read off the main thread, so items reach the history while the main looper
        // stays paused; the wait gives up after 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && history().size() < n; i++) {
            Thread.sleep(50);
        }
        assertEquals(n, history().size());
        // The extra real 150 ms outlasts the 100 ms throttle, so the next push is not dropped as
        // too soon.
        Thread.sleep(150);
    }

    @Test
    public void commentsAndGiftsFromTheServerShowOnTheCardsAndAreReadAloudAndTheFiltersDropTheRest() throws Exception {
        OverlayService service = startBroadcast(false);
        try {
            // The overlay subscribes with the key the app server hands out.
            assertEquals(AppTestHost.server().bcSvrKey(), comments.subscribedKey());
            View cards = logCards(service);
            comments.pushComment(2001, "Viewer One", 1, "hello");
            received(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Viewer One", text(cards, R.id.log_card_a_title_text));
            assertEquals("hello", text(cards, R.id.log_card_a_content_text));
            assertEquals(Arrays.asList(View.VISIBLE, View.GONE), settle(cards, R.id.show_card_a));
            assertEquals("hello", tts().getLastSpokenText());
            assertEquals(0.8f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0f);
            // The speech rate is read by reflection from the engine's mParams bundle; 150 matches
            // the 1.5f rate setting.
            assertEquals(150, ((android.os.Bundle) ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

            // Of these four pushes only the Star gift gets into the history. The full-width
            // number, the padded number and the Heart gift are filtered out, which is why received
            // waits for 2 items and not 5.
            comments.pushComment(2002, "Viewer Two", 2, "５０");
            comments.pushComment(2002, "Viewer Two", 2, " 7 ");
            comments.pushGift(2002, "Viewer Two", 2, 2, 2, 10);
            comments.pushGift(2002, "Viewer Two", 2, 1, 1, 3);
            received(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The gift image loads asynchronously, so the test waits until the ImageView has a
            // drawable.
            AppTestHost.idleUntil(() -> ((ImageView) cards.findViewById(R.id.log_card_b_gift_image)).getDrawable() != null);
            assertEquals(View.VISIBLE, cards.findViewById(R.id.log_card_b_gift_image).getVisibility());
            // Newest first: the Star gift, then the first comment.
            assertEquals(Arrays.asList(new GiftItem(2002, "Viewer Two", 2, 1, 1, 3), new CommentItem(2001, "Viewer One", 1, "hello")), history());
            assertEquals("Viewer Two", text(cards, R.id.log_card_b_title_text));
            // On card B the gift's count, 3, is shown as "x3".
            assertEquals("x3", text(cards, R.id.log_card_b_content_text));
            assertEquals("Viewer Two sent 3 Star.", tts().getLastSpokenText());
            // The downloaded gift image is stored under files/image_cache, with a file name
            // CacheUtils derives from the image URL.
            assertTrue(new File(service.getFilesDir(), "image_cache/" + CacheUtils.toFileName(AppTestHost.server().url() + "/img/gift/1.png")).exists());
            // Card B only, then after the quiet time neither.
            assertEquals(Arrays.asList(View.GONE, View.VISIBLE), settle(cards, R.id.show_card_b));
            assertEquals(Arrays.asList(View.GONE, View.GONE), settle(cards, R.id.hidden));

            comments.pushComment(2001, "Viewer One", 1, "bye");
            received(3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals("bye", text(cards, R.id.log_card_a_content_text));
            // logController.currentItem is the item the card shows, which the swipes below act on.
            assertEquals("bye", service.logController.currentItem.comment);
            // A nudge keeps the card; a swipe past a fifth of its width flings it away.
            assertEquals(Arrays.asList(View.VISIBLE, View.GONE), settle(cards, R.id.show_card_a));
            int width = cards.findViewById(R.id.log_card_a).getWidth();
            swipe(cards, width / 10);
            assertEquals("bye", service.logController.currentItem.comment);
            swipe(cards, width / 2);
            // A card flung away leaves no current item.
            assertNull(service.logController.currentItem);

            // The audience count set here is the number the timer's line reports.
            AppTestHost.server().setAudienceCount(12);
            // The timer counts its minutes by the wall clock: the first line comes a real minute after the start.
            for (int i = 0; i < 90 && !(history().get(0) instanceof SystemLogItem); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                Thread.sleep(1000);
            }
            // The timer line goes in ahead of "bye", which moves to index 1.
            assertTrue(history().get(1) instanceof CommentItem);
            // A SystemLogItem has one text for the card and another for the reader; the card shows
            // the first and the reader speaks the second.
            assertEquals(new SystemLogItem("1 minutes since the broadcast started. Viewers: 12", "1 minutes since the broadcast started, with 12 viewers."), history().get(0));
            AppTestHost.idleUntil(() -> tts().getLastSpokenText().startsWith("1 minutes"));
            assertEquals("1 minutes since the broadcast started. Viewers: 12", text(cards, R.id.log_card_a_content_text));
        } finally {
            // The count is reset so tests that run later see no viewers.
            AppTestHost.server().setAudienceCount(0);
            BroadcastTestHost.stopBroadcast(service);
        }
    }

    @Test
    public void burstsAreThrottledTheReaderKeepsTheFiveNewestAndTheHistoryTheHundredNewest() throws Exception {
        OverlayService service = startBroadcast(true);
        try {
            comments.pushComment(2001, "Viewer One", 1, "first");
            // Both comments arrive inside the 100 ms window, so only "first" is kept.
            comments.pushComment(2001, "Viewer One", 1, "too soon");
            received(1);
            for (int i = 1; i <= 6; i++) {
                comments.pushGift(2002, "Viewer Two", 2, 2, 2, i);
                // Each gift waits out the throttle before the next push, so all six reach the
                // history.
                received(1 + i);
            }
            assertEquals(7, history().size());
            shadowOf(Looper.getMainLooper()).idle();
            // All six gifts are queued while the looper is paused, and the reader keeps five, so
            // the gift with count 1 is never spoken.
            assertEquals(Arrays.asList("", "first", "Viewer Two sent 2 Heart.", "Viewer Two sent 3 Heart.", "Viewer Two sent 4 Heart.",
                "Viewer Two sent 5 Heart.", "Viewer Two sent 6 Heart."), tts().getSpokenTextList());
            for (int i = 0; i < 100; i++) {
                // System lines go straight into the use case, with no socket. 7 + 100 items leave
                // the 100 newest, and the last one sent comes first.
                BroadcastTestHost.app().getBcSvrUseCase().sendSystemLog(new SystemLogItem("line " + i, null));
            }
            assertEquals(100, history().size());
            assertEquals(new SystemLogItem("line 99", null), history().get(0));
        } finally {
            BroadcastTestHost.stopBroadcast(service);
        }
    }

    @Test
    public void aBadAddressFailsWithoutBlockingTheNextConnectAndADropIsReported() throws Exception {
        BcSvrUseCase useCase = BroadcastTestHost.app().getBcSvrUseCase();
        List<BcSvrUseCase.ConnectResult> reported = new ArrayList<>();
        // Only connection status matters here; the other callbacks ignore their items.
        useCase.addListener(new BcSvrUseCase.BcSvrListener() {
            public void onConnectionStatus(BcSvrUseCase.ConnectResult status) { reported.add(status); }
            public void onComment(CommentItem comment) { }
            public void onGift(GiftItem gift) { }
            public void onSystemLog(SystemLogItem systemLog) { }
        });
        // A host containing a space fails as an invalid URL, and the next connect with the same
        // key still succeeds.
        assertEquals(BcSvrUseCase.ConnectResult.CONNECT_ERROR_INVALID_URL, connect(useCase, "bad host", "key-1"));
        assertEquals(BcSvrUseCase.ConnectResult.CONNECT_SUCCESS, connect(useCase, comments.host(), "key-1"));
        AppTestHost.idleUntil(() -> comments.connectionCount() == 1);
        // When the server closes the socket, exactly one status is reported,
        // DISCONNECTED_ABNORMALLY.
        comments.dropConnections();
        AppTestHost.idleUntil(() -> !reported.isEmpty());
        assertEquals(Arrays.asList(BcSvrUseCase.ConnectResult.DISCONNECTED_ABNORMALLY), reported);
    }

    @Test
    public void aSpeechEngineThatFailedToStartStartsOnTheNextBind() {
        // Running the start-up posts first makes the engine created at launch the last instance.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech failed = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        // Calling initialize again after the ERROR builds a new engine instance, which
        // assertNotSame checks.
        BroadcastTestHost.app().getCommentReaderUseCase().commentReader.initialize(BroadcastTestHost.app());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(failed, ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the new engine reports SUCCESS, a comment is spoken straight away.
        BroadcastTestHost.app().getCommentReaderUseCase().commentReader.readComment("again");
        assertEquals("again", tts().getLastSpokenText());
    }

    /**
     * The suspend connect is called from Java through runBlocking with the continuation; its
     * ConnectResult comes back typed as Object.
     */
    private static Object connect(BcSvrUseCase useCase, String host, String key) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.connect(new BcSvrEndPoint(host, key, comments.port()), c));
    }
}
