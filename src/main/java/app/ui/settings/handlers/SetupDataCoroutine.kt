/*
 * Fetches the user's profile, then its image, and publishes each through the view model's
 * LiveData; setupData only delegates to setupDataAsync.
 */
package app.ui.settings.handlers

import app.support.Event
import com.braterio.showroomg.R

internal suspend fun UserSettingsViewModel.setupData() {
    setupDataAsync()
}

/**
 * 取得個人資料, 並載入其圖片
 */
internal suspend fun UserSettingsViewModel.setupDataAsync() {
    val getMyProfileResult = myProfileUseCase.getMyProfile()
    val myProfile = getMyProfileResult.result
    // On failure the use case's own error code is used, else a generic string resource, and
    // profile, name and image are left unchanged.
    if (myProfile == null) {
        val errorCode =
            getMyProfileResult.errorCode ?: R.string.user_settings_failed_get_profile
        errorMessageEvent.setValue(Event(errorCode))
        return
    }
    profile = myProfile

    // A null name shows an empty user name.
    userNameText.setValue(myProfile.name ?: "")

    val imageByteArray = myProfileUseCase.loadImage(myProfile)
    imageEvent.setValue(Event(imageByteArray))
}
