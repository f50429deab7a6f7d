/*
 * Loads a user's profile in the view model scope and posts the user, then the decoded avatar when
 * one is fetched, then a success flag. A null profile posts a failure flag instead, and no avatar
 * work is done.
 */
package app.userprofile

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import app.support.Event
import kotlinx.coroutines.launch

fun ProfileViewModel.setup(userId: Int) {
    viewModelScope.launch {
        val user = userReportUseCase.getUserProfile(userId)
        // The user is posted even when null, so observers get that result before the failure flag.
        userResult.postValue(Event(user))
        if (user == null) {
            loadSuccess.postValue(Event(false))
            return@launch
        }
        val startedBroadcast = repositoryUseCase.userConfiguration.startedBroadcastInfo
        val url = startedBroadcast?.second?.avatarSetting?.buildUrl(user.avatarId)
        val bytes = url?.let { imageDownloader.fetchAvatar(it) }
        // A missing started broadcast, avatar setting or download skips the avatar but still reports
        // success.
        if (bytes != null) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            avatar.postValue(Event(bitmap))
        }
        loadSuccess.postValue(Event(true))
    }
}
