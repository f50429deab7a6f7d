package stream.api;

import app.broadcast.model.AppVersionInfo;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.MyProfile;
import app.broadcast.model.Telops;
import app.broadcast.model.UserProfile;
import i.l_2;
import i.o.d;

/**
 * Every call returns Object and wraps its outcome in ApiResult, so callers branch on Success or
 * Failure.
 */
public interface ApiService {
    Object getAccount(d<? super ApiResult<AppVersionInfo>> continuation);

    /**
     * getCount, getRoomDetail, getTelops and isFollowing are each keyed by an int id.
     */
    Object getCount(int id, d<? super ApiResult<Integer>> continuation);

    Object getRoomDetail(int id, d<? super ApiResult<UserProfile>> continuation);

    Object getSettings(d<? super ApiResult<MyProfile>> continuation);

    Object getToken(d<? super ApiResult<String>> continuation);

    Object getTelops(int id, d<? super ApiResult<Telops>> continuation);

    Object getUserProfile(d<? super ApiResult<BroadcastInfo>> continuation);

    Object getMyProfile(String value, d<? super ApiResult<BroadcastSetting>> continuation);

    /**
     * postMessage and deleteComment take both a string and an int id, and their success payload is
     * l_2.
     */
    Object postMessage(String value, int id, d<? super ApiResult<l_2>> continuation);

    Object deleteComment(String value, int id, d<? super ApiResult<l_2>> continuation);

    Object deleteItem(String value, d<? super ApiResult<l_2>> continuation);

    Object sendText(String value, d<? super ApiResult<l_2>> continuation);

    Object logout(d<? super ApiResult<l_2>> continuation);

    Object refreshSession(d<? super ApiResult<l_2>> continuation);

    Object isFollowing(int id, d<? super ApiResult<Boolean>> continuation);

    Object getConfig(d<? super ApiResult<BroadcastInfo>> continuation);
}
