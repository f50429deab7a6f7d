/*
 * Logs out, clears the stored login flag, then emits a logout event.
 */
package app.ui.settings.handlers

import app.support.Event

internal suspend fun UserSettingsViewModel.tryLogout() {
    myProfileUseCase.logout()

    repositoryUseCase.setLoginSucceeded(false)

    logoutEvent.setValue(Event(Unit))
}
