/*
 * On Dispatchers.Default, tracks the block in analytics, asks reportUseCase to block this user in
 * this live, and posts the status's resource id.
 */
package app.ui.userReport

import app.analytics.AnalyticsProvider
import app.support.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserReportViewModel.onCommentBlockButtonClicked() {
    withContext(Dispatchers.Default) {
        AnalyticsProvider.analytics.trackBlockUser()
        val reportStatus = reportUseCase.reportCommentBlockUser(
            liveId,
            userId
        )
        blockResults.postValue(Event(reportStatus.resourceId))
    }
}
