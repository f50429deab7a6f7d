/*
 * Checks that EncryptedSettingsStore gives back every kind of setting it was given: the title, the
 * started broadcast and its settings, the broadcast history, the success count and the settings
 * info. It also checks that a second store on the same context reads the same values, and that no
 * raw preference value contains the title in plain text.
 */
package app.settings.encrypted;

import static org.junit.Assert.*;
import android.content.Context;
import app.broadcast.model.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptedSettingsStoreTest {
    @Test public void roundTrip() throws Exception {
        // AndroidKeyStoreProvider is installed before any store is constructed.
        standin.AndroidKeyStoreProvider.install();
        Context c = RuntimeEnvironment.getApplication();
        EncryptedSettingsStore s = new EncryptedSettingsStore(c);
        // A new store returns an empty title and a null started broadcast before anything is
        // written.
        assertEquals("", s.getTitle());
        s.setTitle("hello");
        assertEquals("hello", s.getTitle());
        assertNull(s.getStartedBroadcastInfo());
        Map<Integer, GiftSetting> gifts = new LinkedHashMap<>();
        gifts.put(3, new GiftSetting(3, "star", "http://g/3.png"));
        // Every field has its own value and the gift map is keyed by the gift's own id 3, so a
        // field that is lost or swapped breaks the equality check on read-back.
        BroadcastSetting set = new BroadcastSetting("rtmp://h/app", "key", "bchost", "bckey", 8080, "room", 42,
                new AvatarSetting(7, "http://a/", "png"), new GiftSettings(gifts));
        s.setStartedBroadcastInfo(new BroadcastInfo("live1"), set);
        kotlin.Pair<BroadcastInfo, BroadcastSetting> p = s.getStartedBroadcastInfo();
        assertEquals(new BroadcastInfo("live1"), p.getFirst());
        assertEquals(set, p.getSecond());
        s.setBroadcastHistory(new BroadcastHistory(Arrays.asList(1L, 2L), 5L));
        assertEquals(new BroadcastHistory(Arrays.asList(1L, 2L), 5L), s.getBroadcastHistory());
        // Two increments from an unwritten count give 2.
        s.incrementSuccessBroadcastCount(); s.incrementSuccessBroadcastCount();
        assertEquals(2, s.getSuccessBroadcastCount());
        BroadcastSettingsInfo info = s.getBroadcastSettingsInfo();
        // readComments is never set here, so this checks the value the store reports by default.
        assertTrue(info.readComments);
        // a second store over the same file reads the same values
        EncryptedSettingsStore s2 = new EncryptedSettingsStore(c);
        assertEquals("hello", s2.getTitle());
        assertEquals(set, s2.getStartedBroadcastInfo().getSecond());
        // values are stored encrypted
        Map<String, ?> raw = c.getSharedPreferences("config", 0).getAll();
        // String.valueOf also handles entries that are not strings; only the literal title is
        // searched for, so the other values are not checked for plain text.
        for (Object v : raw.values()) assertFalse(String.valueOf(v).contains("hello"));
    }
}
