/*
 * Drives the app's use cases through one RemoteApi against an ApiServer in a single ordered flow,
 * because each step needs the state left by the one before: the session cookie from finishLogin
 * and the live broadcast from startBroadcast. Every suspend call goes through call, and tasks
 * posted to the main looper are run by hand before LiveData values are read. The flow ends by
 * stopping the broadcast and logging out, then checks that the server saw both.
 */
package app.auth.usecase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.remote.api.RemoteApi;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ApiServer;

/**
 * Robolectric supplies the Application whose preferences back SharedPrefsCookiePersistor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UseCaseTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<CoroutineScope, Continuation<Object>, Object> block) throws InterruptedException {
        // The lambda runs as a runBlocking block: Java receives scope and continuation as (s, c)
        // and passes c to the suspend method. The result is cast unchecked to T, which is why
        // calls whose result is dereferenced name T explicitly.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test public void flows() throws Exception {
        ApiServer server = new ApiServer().start();
        Application ctx = RuntimeEnvironment.getApplication();
        RemoteApi api = new RemoteApi(server.url());
        // The persistent cookie jar keeps the login session for every later call on this client.
        api.setClient(new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ctx))).build());
        WebAuthBasedLoginUseCase login = new WebAuthBasedLoginUseCase();
        login.setAuthClient(api);
        // There is no session before finishLogin, so checkStreamer reports FAIL_UNKNOWN.
        assertEquals(WebAuthBasedLoginUseCase.LoginStatus.FAIL_UNKNOWN, UseCaseTest.<WebAuthBasedLoginUseCase.CheckStreamerResult>call((s, c) -> login.checkStreamer(c)).getResult());
        // finishLogin with the server's callback URL creates the session; the next checkStreamer
        // then succeeds and returns the server's room id.
        assertEquals(WebAuthBasedLoginUseCase.LoginStatus.SUCCESS, call((s, c) -> login.finishLogin(server.callbackUrl(), c)));
        WebAuthBasedLoginUseCase.CheckStreamerResult streamer = call((s, c) -> login.checkStreamer(c));
        assertEquals(WebAuthBasedLoginUseCase.LoginStatus.SUCCESS, streamer.getResult());
        assertEquals(server.roomId(), streamer.getRoomId());

        AppUpdateUseCase upd = new AppUpdateUseCase();
        upd.repository = api;
        // With current version 0 against the server's minimum build number of 1, asserted in
        // RemoteApiTest, an update is needed.
        upd.setCurrentVersion(0);
        assertTrue(UseCaseTest.<AppUpdateUseCase.UpdateCheckResult>call((s, c) -> upd.checkUpdateRequired(c)).getNeeded());

        BroadcastUseCase bc = new BroadcastUseCase();
        bc.setBroadcastApi(api);
        // Nothing is live before the start; the no-argument check needs no room id.
        assertFalse(UseCaseTest.<BroadcastUseCase.BroadcastingState>call((s, c) -> bc.checkBroadcasting(c)).broadcasting);
        assertEquals(BroadcastUseCase.BroadcastResult.START_SUCCESS, call((s, c) -> bc.startBroadcast(c)));
        assertEquals(server.liveId(), bc.broadcastInfo.liveId);
        assertEquals(server.roomId(), bc.broadcastSetting.roomId);
        // Idling the main looper makes work the use case queued there run before statusLiveData is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bc.getStatusLiveData().getValue().broadcasting);
        assertTrue(UseCaseTest.<BroadcastUseCase.BroadcastingState>call((s, c) -> bc.checkBroadcasting(server.roomId(), c)).broadcasting);
        server.setAudienceCount(7);
        // Setting 7 on the server makes the call return 7, and also leaves 7 in
        // bc.getAudienceCount().
        assertEquals(7, UseCaseTest.<BroadcastUseCase.GetAudienceCountResult>call((s, c) -> bc.getAudienceCount(server.roomId(), c)).getCount());
        assertEquals(Integer.valueOf(7), bc.getAudienceCount());

        TelopUseCase telop = new TelopUseCase();
        telop.setTelopRepository(api);
        // Creating, reading back and deleting a telop all happen while the broadcast is live.
        assertEquals(TelopUseCase.TelopStatus.CREATE_SUCCESS, call((s, c) -> telop.createTelop("Hi", c)));
        assertEquals("Hi", UseCaseTest.<GetTelopsResult>call((s, c) -> telop.getTelops(server.roomId(), c)).result.telop);
        assertEquals(TelopUseCase.TelopStatus.DELETE_SUCCESS, call((s, c) -> telop.deleteTelop(c)));

        // User 5, named Ann, is put on the server before the profile, block and report calls use
        // that id.
        server.putUserProfile(5, "Ann", "desc", 3);
        UserReportUseCase rep = new UserReportUseCase();
        rep.setUserReportRepository(api);
        assertEquals("Ann", UseCaseTest.<app.broadcast.model.UserProfile>call((s, c) -> rep.getUserProfile(5, c)).name);
        assertEquals(UserReportUseCase.ReportStatus.COMMENT_BLOCK_SUCCESS, call((s, c) -> rep.reportCommentBlockUser(server.liveId(), 5, c)));
        assertEquals(UserReportUseCase.ReportStatus.REPORT_SUCCESS, call((s, c) -> rep.reportBadUser(server.liveId(), 5, c)));

        ShareLiveUseCase share = new ShareLiveUseCase();
        share.setRepository(api);
        // For share info and the user's own profile, only a non-null result is checked.
        assertNotNull(UseCaseTest.<ShareLiveUseCase.ShareInfoResult>call((s, c) -> share.getShareInfo(c)).getData());
        MyProfileUseCase me = new MyProfileUseCase();
        me.repository = api;
        assertNotNull(UseCaseTest.<GetMyProfileResult>call((s, c) -> me.getMyProfile(c)).result);

        // After stopping with true and idling the main looper, the status shows not broadcasting
        // and the server agrees.
        assertEquals(BroadcastUseCase.BroadcastResult.STOP_SUCCESS, call((s, c) -> bc.stopBroadcast(true, c)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bc.getStatusLiveData().getValue().broadcasting);
        assertFalse(server.isBroadcasting());
        // Logout comes last because every earlier call needs the session.
        assertEquals(WebAuthBasedLoginUseCase.LoginStatus.LOGOUT_SUCCESS, call((s, c) -> login.logout(c)));
        assertFalse(server.isSignedIn());
        server.shutdown();
    }
}
