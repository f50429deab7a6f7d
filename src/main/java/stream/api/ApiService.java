/*
 * Suspend-style API contract. Each method takes a Continuation and returns Object, the shape
 * Kotlin suspend functions compile to, and delivers an ApiResult whose Success payload type varies
 * per call.
 */
package stream.api;

import app.broadcast.model.AppVersionInfo;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.MyProfile;
import app.broadcast.model.Telops;
import app.broadcast.model.UserProfile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ApiService extends ShowroomApi {
    /**
     * Under Kotlin's suspend calling convention, the returned Object is either the result itself
     * or the coroutine-suspended marker.
     */
    Object getAppVersionInfo(Continuation<? super ApiResult<AppVersionInfo>> continuation);

    /**
     * getAudienceCount, getUserProfile, getTelops and checkBroadcasting are each keyed by an int id.
     */
    Object getAudienceCount(int roomId, Continuation<? super ApiResult<Integer>> continuation);

    /**
     * Keyed only by the int user id, unlike getMyProfile, which takes no id.
     */
    Object getUserProfile(int userId, Continuation<? super ApiResult<UserProfile>> continuation);

    Object getMyProfile(Continuation<? super ApiResult<MyProfile>> continuation);

    Object getLoginInfo(Continuation<? super ApiResult<String>> continuation);

    Object getTelops(int roomId, Continuation<? super ApiResult<Telops>> continuation);

    /**
     * startBroadcast and stopBroadcast both yield a BroadcastInfo, so start and stop share one
     * payload type.
     */
    Object stopBroadcast(Continuation<? super ApiResult<BroadcastInfo>> continuation);

    /**
     * The timestamp is passed as a String, not a number.
     */
    Object getBroadcastSettings(String timestamp, Continuation<? super ApiResult<BroadcastSetting>> continuation);

    /**
     * commentBlockUser and reportBadUser take both a string and an int id, and their success payload is
     * Unit.
     */
    Object commentBlockUser(String liveId, int userId, Continuation<? super ApiResult<Unit>> continuation);

    Object reportBadUser(String liveId, int userId, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Only the telop text is passed; deleteTelop takes no argument at all.
     */
    Object createTelop(String text, Continuation<? super ApiResult<Unit>> continuation);

    Object finishLogin(String url, Continuation<? super ApiResult<Unit>> continuation);

    Object deleteTelop(Continuation<? super ApiResult<Unit>> continuation);

    Object logout(Continuation<? super ApiResult<Unit>> continuation);

    /**
     * The Boolean payload arrives inside Success; a failed check comes as Failure, not false.
     */
    Object checkBroadcasting(int roomId, Continuation<? super ApiResult<Boolean>> continuation);

    Object startBroadcast(Continuation<? super ApiResult<BroadcastInfo>> continuation);
}
