/*
 * Wraps the API client to start, stop and check a broadcast and to fetch audience counts, turning
 * each ApiResult into a BroadcastResult whose resource id gives the user message. Starting is a
 * chain: fetch the settings, call start, then fetch the settings again. Only when that last step
 * succeeds are broadcastInfo and broadcastSetting stored and a broadcasting=true state posted to
 * statusLiveData. Stopping clears the stored info, setting and audience count before it calls the
 * API, and it can post a broadcasting=false state. Each public method returns a fail result
 * without making a request while broadcastApi is null, so that field must be set first.
 */
package app.auth.usecase

import androidx.lifecycle.LiveData
import app.broadcast.model.BroadcastInfo
import app.broadcast.model.BroadcastSetting
import androidx.lifecycle.MutableLiveData
import com.braterio.showroomg.R
import stream.api.ApiResult
import stream.api.ShowroomApi
import java.net.HttpURLConnection

class BroadcastUseCase{
    /**
     * Most constants carry a string resource id for the message. The two audience-count entries
     * hold -1 and -2 instead.
     */
    enum class BroadcastResult(val resourceId: Int) {
        FAIL_NOT_LOGIN(R.string.generic_error_not_login),

        START_SUCCESS(R.string.start_broadcast_success),
        START_FAIL_CONNECTION(R.string.start_broadcast_fail_connection),
        START_FAIL_UNKNOWN(R.string.start_broadcast_fail_unknown),

        STOP_SUCCESS(R.string.stop_broadcast_success),
        STOP_FAIL_CONNECTION(R.string.stop_broadcast_fail_connection),
        STOP_FAIL_UNKNOWN(R.string.stop_broadcast_fail_unknown),

        GET_AUDIENCE_COUNT_SUCCESS(-1),
        GET_AUDIENCE_COUNT_FAIL_UNKNOWN(-2),

        CHECK_BROADCASTING_SUCCESS(R.string.check_broadcasting_success),
        CHECK_BROADCASTING_FAIL_UNKNOWN(R.string.check_broadcasting_fail_unknown);
    }

    /**
     * While this is null, each public method returns its fail result at once.
     */
    var broadcastApi: ShowroomApi? = null

    /**
     * These two fields are set together only after a fully successful start. They are cleared by
     * stopBroadcast or by a failed second settings check.
     */
    @JvmField var broadcastSetting: BroadcastSetting? = null
    @JvmField var broadcastInfo: BroadcastInfo? = null
    /**
     * Holds the last count from a successful getAudienceCount and is cleared by stopBroadcast.
     */
    var audienceCount: Int? = null

    /**
     * Observers see null until a start succeeds or a stop posts with publishStatus true. postValue
     * lets the suspend methods post from any thread.
     */
    private val statusEvent = MutableLiveData<BroadcastingState?>(null)
    val statusLiveData: LiveData<BroadcastingState?> = statusEvent

    data class BroadcastingState(@JvmField val broadcasting: Boolean, val result: BroadcastResult)
    data class GetAudienceCountResult(val count: Int, val result: BroadcastResult)

    companion object {
        /**
         * Maps an error code to a start result. For example, 401 gives FAIL_NOT_LOGIN, -1009 gives
         * START_FAIL_CONNECTION and 500 gives START_FAIL_UNKNOWN. checkBroadcastSettingAgain also
         * uses it, so a failed rollback still reports a start result.
         */
        fun fromErrorCode(code: Int): BroadcastResult {

            return when(code){
                HttpURLConnection.HTTP_UNAUTHORIZED -> BroadcastResult.FAIL_NOT_LOGIN
                -1009 -> BroadcastResult.START_FAIL_CONNECTION
                else -> BroadcastResult.START_FAIL_UNKNOWN
            }

        }
    }

    suspend fun startBroadcast(): BroadcastResult{
        val api = broadcastApi ?: return BroadcastResult.START_FAIL_UNKNOWN

        var shouldMakeRequest = false

        val result = when(val response = api.getBroadcastSettings(null)){
            is ApiResult.Success -> {
                shouldMakeRequest = true
                BroadcastResult.START_SUCCESS
            }
            is ApiResult.Failure -> {
                // A failed settings fetch ends the start here, so the start endpoint is not
                // called.
                return fromErrorCode(response.error.code)
            }
        }

        if(!shouldMakeRequest){
            return result
        }

        // Calls the start API, then confirms the start with a second settings fetch.
        return callStartBroadcastApi()
    }

    suspend fun stopBroadcast(publishStatus: Boolean): BroadcastResult{
        // This default is what a null api returns.
        var result = BroadcastResult.STOP_FAIL_UNKNOWN
        // The fields are cleared before the request, so they stay cleared even when the stop call
        // fails.
        broadcastInfo = null
        broadcastSetting = null
        audienceCount = null

        val api = broadcastApi ?: return result

        when(val response = api.stopBroadcast()){
            is ApiResult.Success -> {
                result = BroadcastResult.STOP_SUCCESS
                // When publishStatus is false, as in the rollback from a failed start, no state is
                // posted.
                if (publishStatus) {
                    statusEvent.postValue(
                        BroadcastingState(
                            broadcasting = false,
                            result = result
                        )
                    )
                }

            }
            is ApiResult.Failure -> {
                // Uses the same codes as fromErrorCode but maps them to the stop results.
                result = when(response.error.code){
                    -1009 -> {
                        BroadcastResult.STOP_FAIL_CONNECTION
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        BroadcastResult.FAIL_NOT_LOGIN
                    }
                    else -> BroadcastResult.STOP_FAIL_UNKNOWN
                }

                // A failed stop still posts broadcasting=false, carrying the failure result.
                if (publishStatus) {
                    statusEvent.postValue(
                        BroadcastingState(
                            broadcasting = false,
                            result = result
                        )
                    )
                }
            }
        }

        return result
    }

    suspend fun getAudienceCount(roomId: Int): GetAudienceCountResult{
        // A missing api gives a count of 0, the same as a request failure.
        val api = broadcastApi ?: return GetAudienceCountResult(0, BroadcastResult.GET_AUDIENCE_COUNT_FAIL_UNKNOWN)

        val result = when(val response = api.getAudienceCount(roomId)){
            is ApiResult.Success -> {
                audienceCount = response.response

                // Because the count falls back to 0, a caller has to read the result field to tell
                // a real zero from a failure.
                GetAudienceCountResult(
                    count = audienceCount ?: 0,
                    result = BroadcastResult.GET_AUDIENCE_COUNT_SUCCESS
                )
            }
            is ApiResult.Failure -> {
                GetAudienceCountResult(
                    count = 0,
                    result = BroadcastResult.GET_AUDIENCE_COUNT_FAIL_UNKNOWN
                )
            }
        }

        return result
    }

    /* function for process data from API results */
    suspend fun checkBroadcasting(roomId: Int): BroadcastingState{
        // The response of checkBroadcasting is used as the broadcasting flag. This overload is reached
        // only with the roomId from a successful profile call.
        val api = broadcastApi ?: return BroadcastingState(false, BroadcastResult.CHECK_BROADCASTING_FAIL_UNKNOWN)

        when(val response = api.checkBroadcasting(roomId)){
            is ApiResult.Success -> {
                // The server's value is used directly as the broadcasting flag.
                val isBroadcasting = response.response

                return BroadcastingState(
                    broadcasting = isBroadcasting,
                    result = BroadcastResult.CHECK_BROADCASTING_SUCCESS
                )
            }
            is ApiResult.Failure -> {
                return BroadcastingState(
                    broadcasting = false,
                    result = BroadcastResult.CHECK_BROADCASTING_FAIL_UNKNOWN
                )
            }
        }
    }

    /**
     * Reads the room id from the current settings and passes it to the overload. A failed settings
     * fetch gives the same state as a failed check, so the caller cannot tell which request
     * failed.
     */
    suspend fun checkBroadcasting(): BroadcastingState{
        val api = broadcastApi ?: return BroadcastingState(false, BroadcastResult.CHECK_BROADCASTING_FAIL_UNKNOWN)

        val response = api.getBroadcastSettings(null)

        return when(response){
            is ApiResult.Success -> {
                checkBroadcasting(response.response.roomId)
            }
            is ApiResult.Failure -> {
                BroadcastingState(
                    broadcasting = false,
                    result = BroadcastResult.CHECK_BROADCASTING_FAIL_UNKNOWN
                )
            }
        }
    }

    /* only used by public function */
    private suspend fun callStartBroadcastApi(): BroadcastResult{
        val api = broadcastApi ?: return BroadcastResult.START_FAIL_UNKNOWN

        // The returned BroadcastInfo is passed on and is stored only if the confirmation succeeds.
        val info: BroadcastInfo = when(val data = api.startBroadcast()){
            is ApiResult.Success -> data.response
            is ApiResult.Failure -> {
                return fromErrorCode(data.error.code)
            }
        }

        return checkBroadcastSettingAgain(info)
    }

    private suspend fun checkBroadcastSettingAgain(broadcastInfo: BroadcastInfo): BroadcastResult{
        val api = broadcastApi ?: return BroadcastResult.START_FAIL_UNKNOWN
        val result: BroadcastResult

        when(val response = api.getBroadcastSettings(null)){
            is ApiResult.Success -> {
                // The parameter shadows the field, so this assignment needs this. to reach the
                // field.
                this.broadcastInfo = broadcastInfo
                this.broadcastSetting = response.response
                result = BroadcastResult.START_SUCCESS
                statusEvent.postValue(
                    BroadcastingState(
                        broadcasting = true,
                        result = BroadcastResult.START_SUCCESS
                    )
                )
            }
            is ApiResult.Failure -> {
                // Rollback for a start that succeeded but could not be confirmed.
                broadcastSetting = null
                this.broadcastInfo = null

                // Ends the broadcast that was just started. The false argument keeps a stop state
                // out of statusLiveData, and the stop's own result is ignored.
                stopBroadcast(false)

                // The returned result comes from the settings error code, not from the rollback
                // stop.
                result = fromErrorCode(response.error.code)
            }
        }
        return result
    }
}
