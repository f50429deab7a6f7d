/*
 * Every call suspends and returns an ApiResult instead of throwing, so callers branch on Success
 * or Failure, for example with fold. The tests show HTTP errors such as 401 and 403 arriving as
 * the Failure's code. Room reads take a room id, while user actions take the live id string plus a
 * user id.
 */
package stream.api

import app.broadcast.model.AppVersionInfo
import app.broadcast.model.BroadcastInfo
import app.broadcast.model.BroadcastSetting
import app.broadcast.model.MyProfile
import app.broadcast.model.Telops
import app.broadcast.model.UserProfile

/**
 * The web API as suspend calls. ApiService repeats it for Java and app.remote.api.RemoteApi
 * implements it.
 */
interface ShowroomApi {
    /**
     * timestamp may be null; both tests ask with null.
     */
    suspend fun getBroadcastSettings(timestamp: String?): ApiResult<BroadcastSetting>
    suspend fun checkBroadcasting(roomId: Int): ApiResult<Boolean>
    suspend fun createTelop(text: String): ApiResult<Unit>
    suspend fun getLoginInfo(): ApiResult<String>
    suspend fun getTelops(roomId: Int): ApiResult<Telops>
    suspend fun getAudienceCount(roomId: Int): ApiResult<Int>
    suspend fun getAppVersionInfo(): ApiResult<AppVersionInfo>
    suspend fun getUserProfile(userId: Int): ApiResult<UserProfile>
    suspend fun getMyProfile(): ApiResult<MyProfile>
    suspend fun commentBlockUser(liveId: String, userId: Int): ApiResult<Unit>
    suspend fun reportBadUser(liveId: String, userId: Int): ApiResult<Unit>
    suspend fun startBroadcast(): ApiResult<BroadcastInfo>
    suspend fun logout(): ApiResult<Unit>
    suspend fun stopBroadcast(): ApiResult<BroadcastInfo>
    suspend fun finishLogin(url: String): ApiResult<Unit>
    suspend fun deleteTelop(): ApiResult<Unit>
}
