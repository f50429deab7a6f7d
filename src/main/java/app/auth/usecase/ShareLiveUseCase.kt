/*
 * Builds share data from the profile's share URL and room name. The first successful result is
 * cached for the life of this instance, so later calls skip the network.
 */
package app.auth.usecase

import app.broadcast.model.ShareLiveData
import com.braterio.showroomg.R
import stream.api.ApiResult
import stream.api.ShowroomApi

class ShareLiveUseCase() {
	data class ShareInfoResult(val data: ShareLiveData?, val messageCode: Int?)

	var repository: ShowroomApi? = null

	private var cachedShareInfo: ShareLiveData? = null

	suspend fun getShareInfo(): ShareInfoResult {
		cachedShareInfo?.let { return ShareInfoResult(it, null) }

		val api = repository ?: return ShareInfoResult(null, R.string.broadcasting_share_data_get_failed)
		val shareData = when(val profile = api.getMyProfile()) {
			is ApiResult.Success -> {
				val url = profile.response.shareUrl
				val name = profile.response.roomName
				// A missing URL or name is treated like a failed call, and nothing is cached, so
				// the next call tries again.
				if(url != null && name != null) ShareLiveData(url, name) else null
			}
			is ApiResult.Failure -> null
		}
		if(shareData != null) {
			cachedShareInfo = shareData
			return ShareInfoResult(shareData, null)
		}
		return ShareInfoResult(null, R.string.broadcasting_share_data_get_failed)
	}
}
