/*
 * Turns calls on a web-authenticated ShowroomApi client into LoginStatus values, each with a
 * string resource the caller can show. checkStreamer reads broadcast settings to get the room id
 * and to tell whether the account can stream. finishLogin and logout map their call to a status.
 * Every call depends on authClient being set first.
 */
package app.auth.usecase

import androidx.annotation.StringRes
import stream.api.ShowroomApi
import stream.api.fold
import com.braterio.showroomg.R
import java.net.HttpURLConnection

class WebAuthBasedLoginUseCase {
    data class CheckStreamerResult(val roomId: Int, val result: LoginStatus)

    enum class LoginStatus(@StringRes val resourceId: Int) {
        SUCCESS(R.string.web_auth_login_success),
        FAIL_NOT_STREAMER(R.string.web_auth_login_fail_not_streamer),
        FAIL_CONNECTION(R.string.web_auth_login_fail_connection),
        FAIL_UNKNOWN(R.string.web_auth_login_fail_unknown),
        LOGOUT_SUCCESS(R.string.logout_success)
    }

    /**
     * While this is null, every method returns FAIL_UNKNOWN without a network call, and
     * checkStreamer also reports roomId 0.
     */
    var authClient: ShowroomApi? = null

    suspend fun checkStreamer(): CheckStreamerResult {
        val client = authClient ?: run {
            return CheckStreamerResult(0, LoginStatus.FAIL_UNKNOWN);
        }

        return client.getBroadcastSettings(null)
            .fold(onSuccess = {
                CheckStreamerResult(it.roomId, LoginStatus.SUCCESS)
            }, onFailure = {
                when (it.code) {
                    // A 403 or 404 for broadcast settings is read as an account with no streamer
                    // access.
                    HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND -> {
                        CheckStreamerResult(0, LoginStatus.FAIL_NOT_STREAMER)
                    }
                    -1009, // no connection
                    -> {
                        CheckStreamerResult(0, LoginStatus.FAIL_CONNECTION)
                    }
                    else -> {
                        CheckStreamerResult(0, LoginStatus.FAIL_UNKNOWN)
                    }
                }
            })
    }

    suspend fun logout(): LoginStatus {
        val client = authClient ?: run {
            return LoginStatus.FAIL_UNKNOWN
        }

        // Both branches give LOGOUT_SUCCESS, so once a client is set, logout never reports
        // failure.
        return client.logout()
            .fold(onSuccess = {
                LoginStatus.LOGOUT_SUCCESS
            }, onFailure = {
                LoginStatus.LOGOUT_SUCCESS
            })
    }

    suspend fun finishLogin(name: String): LoginStatus {
        val client = authClient ?: run {
            return LoginStatus.FAIL_UNKNOWN
        }

        // Any failure becomes FAIL_UNKNOWN, whatever its code.
        return client.finishLogin(name)
            .fold(onSuccess = {
                LoginStatus.SUCCESS
            }, onFailure = {
                LoginStatus.FAIL_UNKNOWN
            })
    }
}
