/*
 * Asks the API for login info: success clears the stored login-succeeded flag, and failure posts
 * that flag as an Event on loginCheckFailed.
 */
package app.login.flow

import app.support.Event
import stream.api.ApiResult

internal suspend fun LoginViewModel.checkIsLoginSucceed() {
    when (val result = api.getLoginInfo()) {
        is ApiResult.Success -> {
            repositoryUseCase.setLoginSucceeded(false)
        }

        is ApiResult.Failure -> loginCheckFailed.postValue(
            Event(repositoryUseCase.userConfiguration.isLoginSucceeded())
        )
    }
}
