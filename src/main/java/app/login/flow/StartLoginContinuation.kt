/*
 * Fetches login info and publishes its response as a loginUrl event, or an empty URL on failure,
 * then clears loggingIn.
 */
package app.login.flow

import app.support.Event
import stream.api.ApiResult

internal suspend fun LoginViewModel.startLogin() {
    when (val result = api.getLoginInfo()) {
        is ApiResult.Success -> {
            val url = result.response
            loginUrl.value = Event(url)
        }

        is ApiResult.Failure -> {
            loginUrl.value = Event("")
        }
    }
    loggingIn.value = false
}
