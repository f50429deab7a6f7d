/*
 * Fetches the user's own profile through repository, reporting failure as a string resource id,
 * and fetches avatar bytes through imageLoader. Both dependencies are assigned from outside, and
 * when one is null its method returns a failure or null instead of calling out.
 */
package app.auth.usecase

import app.broadcast.model.MyProfile
import app.network.fetch.RemoteFetcher
import com.braterio.showroomg.R
import stream.api.ApiResult
import stream.api.ShowroomApi

class MyProfileUseCase() {
	@JvmField var repository: ShowroomApi? = null
	@JvmField var imageLoader: RemoteFetcher? = null

	suspend fun getMyProfile(): GetMyProfileResult {
		val api = repository ?: return GetMyProfileResult(null, R.string.user_settings_failed_get_profile)
		return when(val result = api.getMyProfile()) {
			is ApiResult.Success -> {
				val profile = result.response
				// A profile without a name counts as a failure even when the call succeeded.
				if(profile.name != null) {
					GetMyProfileResult(profile, null)
				} else {
					GetMyProfileResult(null, R.string.user_settings_failed_get_profile)
				}
			}
			is ApiResult.Failure -> GetMyProfileResult(null, R.string.user_settings_failed_get_profile)
		}
	}

	suspend fun logout() {
		repository?.logout()
	}

	suspend fun loadImage(profile: MyProfile): ByteArray? {
		// Without a loader no image bytes are returned.
		val loader = imageLoader ?: return null
		return loader.fetchAvatar(profile.imageUrl)
	}
}
