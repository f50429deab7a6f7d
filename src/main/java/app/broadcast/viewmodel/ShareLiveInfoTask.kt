/*
 * Fetches share info once; with data, it records a share-live analytics event and emits the data
 * as a share event, and otherwise it emits a failure message event.
 */
package app.broadcast.viewmodel

import app.analytics.AnalyticsProvider
import app.support.Event
import com.braterio.showroomg.R

internal class ShareLiveInfoTask(private val viewModel: BroadcastingViewModel) {
    suspend fun run() {
        val shareInfo = viewModel.shareInfoUseCase.getShareInfo()
        if (shareInfo.data != null) {
            AnalyticsProvider.analytics.trackShareLive()
            viewModel.shareEventData.value = Event(shareInfo.data)
        } else {
            viewModel.messageEventData.value = Event(R.string.broadcasting_share_data_get_failed)
        }
        // Reset after success and failure alike.
        viewModel.isSharing = false
    }
}
