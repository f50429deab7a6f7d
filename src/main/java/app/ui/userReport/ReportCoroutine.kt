/*
 * On Dispatchers.Default, tracks the report, reports the user for this live, then uses postValue,
 * as setValue would throw off the main thread.
 */
package app.ui.userReport

import app.analytics.AnalyticsProvider
import app.support.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserReportViewModel.onReportButtonClicked() {
    withContext(Dispatchers.Default) {
        AnalyticsProvider.analytics.trackReportUser()

        val reportStatus = reportUseCase.reportBadUser(liveId, userId)
        reportResults.postValue(Event(reportStatus.resourceId))
    }
}
