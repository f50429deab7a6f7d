/*
 * Compares currentVersion against the server's minimum build number to decide whether an update is
 * required. A missing repository, an unset version or a failed call yields needed false with
 * apiSucceed false.
 */
package app.auth.usecase

import stream.api.ApiResult
import stream.api.ShowroomApi

class AppUpdateUseCase() {
	data class UpdateCheckResult(val needed: Boolean, val apiSucceed: Boolean, val latestVersion: String?)

	@JvmField var repository: ShowroomApi? = null
	var currentVersion: Int = -1

	suspend fun checkUpdateRequired(): UpdateCheckResult {
		val api = repository ?: return UpdateCheckResult(false,false, null)
		// The default of -1 marks an unset version, which is reported the same way as a missing
		// repository.
		if(currentVersion < 0) {
			return UpdateCheckResult(false,false, null)
		}
		return when(val result = api.getAppVersionInfo()) {
			is ApiResult.Success -> {
				val version = result.response
				// Example: build 120 against a minimum of 125 needs an update and returns
				// latestVersion, while build 125 or higher does not.
				if(currentVersion < version.minimumBuildNumber) {
					UpdateCheckResult(true, true, version.latestVersion)
				} else {
					UpdateCheckResult(false, true, null)
				}
			}
			is ApiResult.Failure -> UpdateCheckResult(false, false, null)
		}
	}

	companion object
}
