/*
 * Tests RemoteApi on its own. Each test gets a new ApiServer and an api whose client carries a
 * PersistentCookieJar over the Robolectric app's SharedPreferences. Suspend calls run through
 * call, then ok or code unwrap the ApiResult and fail with the result's text when it is the wrong
 * kind. One test walks a whole session from signed out to signed out, checking server state after
 * each write. The other checks that HTTP errors keep their status and that other failures get
 * distinct negative codes.
 */
package app.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import app.broadcast.model.AppVersionInfo;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.MyProfile;
import app.broadcast.model.TelopType;
import app.broadcast.model.Telops;
import app.broadcast.model.UserProfile;
import app.support.TimeConstants;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ApiServer;
import stream.api.ApiResult;

/**
 * The real RemoteApi against the stand-in server, with the cookie jar the app sets on its client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RemoteApiTest {
    /**
     * setUp replaces both before every test.
     */
    private ApiServer server;
    private RemoteApi api;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        api = new RemoteApi(server.url());
        // setClient swaps in the cookie-jar client that every call in the test goes through.
        api.setClient(newClient());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every client built here reads and writes the same persisted preferences, so a new one sees
     * the cookies an earlier one stored.
     */
    private static OkHttpClient newClient() {
        Application context = RuntimeEnvironment.getApplication();
        return new OkHttpClient.Builder()
            .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)))
            .build();
    }

    /**
     * Runs one suspend call of the API and gives its result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<CoroutineScope, Continuation<Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(ApiResult<T> result) {
        // The result's string is the failure message, so an unexpected Failure shows its error in
        // the report.
        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        return ((ApiResult.Success<T>) result).response;
    }

    private static int code(ApiResult<?> result) {
        // This mirrors ok for failures and returns error.code: an HTTP status such as 401, or one
        // of the negative codes.
        assertTrue(String.valueOf(result), result instanceof ApiResult.Failure);
        return ((ApiResult.Failure<?>) result).error.code;
    }

    @Test
    public void signsInBroadcastsAndSignsOut() throws Exception {
        // The first three calls run signed out: version info and the login URL, which is the
        // server URL plus /login, need no session, while the profile answers 401.
        assertEquals(1, ok(RemoteApiTest.<ApiResult<AppVersionInfo>>call((s, c) -> api.getAppVersionInfo(c))).minimumBuildNumber);
        assertEquals(server.url() + "/login", ok(call((s, c) -> api.getLoginInfo(c))));
        assertEquals(401, code(call((s, c) -> api.getMyProfile(c))));

        // After finishLogin the server counts as signed in, and the profile carries the server's
        // room id and share key.
        ok(call((s, c) -> api.finishLogin(server.callbackUrl(), c)));
        assertTrue(server.isSignedIn());
        MyProfile me = ok(call((s, c) -> api.getMyProfile(c)));
        assertEquals(server.roomId(), (int) me.roomId);
        assertEquals("standin_room", me.shareUrlKey);
        // null asks for settings without a timestamp.
        BroadcastSetting setting = ok(call((s, c) -> api.getBroadcastSettings(null, c)));
        // Its time stamp counts from 1601-01-01 00:00:00.000 UTC.
        assertEquals(-11644473600000L, TimeConstants.windowsEpochMillis);
        assertEquals(server.roomId(), setting.roomId);
        // Item 2 of the gift settings is named Heart.
        assertEquals("Heart", setting.giftSettings.items.get(2).name);

        // Starting returns the server's live id, which the block and report calls below reuse.
        BroadcastInfo live = ok(call((s, c) -> api.startBroadcast(c)));
        assertTrue(server.isBroadcasting());
        assertEquals(server.liveId(), live.liveId);
        assertTrue(ok(call((s, c) -> api.checkBroadcasting(server.roomId(), c))));
        server.setAudienceCount(42);
        // The count set on the server, 42, comes back unchanged.
        assertEquals(42, (int) ok(call((s, c) -> api.getAudienceCount(server.roomId(), c))));

        ok(call((s, c) -> api.createTelop("Hello", c)));
        assertEquals("Hello", server.telop());
        Telops telops = ok(call((s, c) -> api.getTelops(server.roomId(), c)));
        assertEquals("Hello", telops.telop);
        // A created telop comes back as the first item, with type USER and a white color.
        assertEquals(TelopType.USER, telops.telopItem[0].type);
        assertEquals(Color.WHITE, telops.telopItem[0].color);
        ok(call((s, c) -> api.deleteTelop(c)));
        // Deleting clears the telop on the server, and getTelops still succeeds, now with a null
        // telop.
        assertNull(server.telop());
        assertNull(ok(RemoteApiTest.<ApiResult<Telops>>call((s, c) -> api.getTelops(server.roomId(), c))).telop);

        // The server knows user 2001 as Viewer One.
        assertEquals("Viewer One", ok(RemoteApiTest.<ApiResult<UserProfile>>call((s, c) -> api.getUserProfile(2001, c))).name);
        ok(call((s, c) -> api.commentBlockUser(live.liveId, 2001, c)));
        ok(call((s, c) -> api.reportBadUser(live.liveId, 2002, c)));
        // Each list holds only its own id, so neither call is recorded as the other.
        assertEquals(List.of(2001), server.blockedUsers());
        assertEquals(List.of(2002), server.reportedUsers());

        // Stopping returns the same live id that starting gave.
        assertEquals(live.liveId, ok(RemoteApiTest.<ApiResult<BroadcastInfo>>call((s, c) -> api.stopBroadcast(c))).liveId);
        assertFalse(server.isBroadcasting());

        // A new jar over the same preferences still has the session: the cookie was persisted.
        api.setClient(newClient());
        ok(call((s, c) -> api.getMyProfile(c)));

        // Logout signs the server out and empties both the current jar and a new jar over the same
        // preferences, so settings then answer 401.
        ok(call((s, c) -> api.logout(c)));
        assertFalse(server.isSignedIn());
        assertTrue(api.getClient().cookieJar().loadForRequest(HttpUrl.get(server.url())).isEmpty());
        assertTrue(newClient().cookieJar().loadForRequest(HttpUrl.get(server.url())).isEmpty());
        assertEquals(401, code(call((s, c) -> api.getBroadcastSettings(null, c))));
    }

    @Test
    public void errorsKeepTheirCodes() throws Exception {
        // Not a streamer: the settings probe answers 403.
        server.setStreamer(false);
        ok(call((s, c) -> api.finishLogin(server.callbackUrl(), c)));
        // Once signed in as a non-streamer, the settings call fails with 403.
        assertEquals(403, code(call((s, c) -> api.getBroadcastSettings(null, c))));
        // An answer that is not the expected JSON (here an image).
        RemoteApi images = new RemoteApi(server.url() + "/img");
        assertEquals(-1017, code(call((s, c) -> images.getAppVersionInfo(c))));
        RemoteApi bad = new RemoteApi("not a url");
        // A base URL that cannot be parsed gives -1000, different from the -1017 of an unreadable
        // answer.
        assertEquals(-1000, code(call((s, c) -> bad.getAppVersionInfo(c))));
        server.shutdown();
        // With the server shut down, the same api that worked before fails with its own code,
        // -1009.
        assertEquals(-1009, code(call((s, c) -> api.getAppVersionInfo(c))));
    }
}
