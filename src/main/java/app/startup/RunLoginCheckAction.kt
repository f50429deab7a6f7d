/*
 * Picks the startup destination and posts it as a one-shot Event. An update check runs first, and
 * a required update with a known version ends the flow with UPDATE_NEEDED. Otherwise a
 * broadcast-settings request tells a logged-in session from a logged-out one, and the first-login
 * flag chooses between the two logged-in destinations.
 */
package app.startup

import app.support.Event
import stream.api.ApiResult

// アップデート要求のチェック後、ログイン前のチェックを行う
class RunLoginCheckAction(private val viewModel: StartupViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.appUpdateUseCase.checkUpdateRequired()
        if (result.needed) {
            val latestVersion = result.latestVersion
            // A required update whose latest version is null or empty is ignored and falls through
            // to the login check.
            if (!latestVersion.isNullOrEmpty()) {
                viewModel.latestVersion = latestVersion
                viewModel.mutableState.postValue(Event(StartupViewModel.StartupDestination.UPDATE_NEEDED))
                return
            }
        }
        // Success splits on isFirstLoginCompleted into LOGIN or FIRST_LOGIN. Any Failure, whatever its
        // cause, gives NOT_LOGIN.
        when (viewModel.api.getBroadcastSettings(null)) {
            is ApiResult.Success<*> -> {
                if (viewModel.repositoryUseCase.isFirstLoginCompleted()) {
                    //ログイン状態
                    viewModel.mutableState.postValue(Event(StartupViewModel.StartupDestination.LOGIN))
                } else {
                    //初回ログイン
                    viewModel.mutableState.postValue(Event(StartupViewModel.StartupDestination.FIRST_LOGIN))
                }
            }
            is ApiResult.Failure<*> -> {
                //非ログイン状態
                viewModel.mutableState.postValue(Event(StartupViewModel.StartupDestination.NOT_LOGIN))
            }
        }
    }
}
