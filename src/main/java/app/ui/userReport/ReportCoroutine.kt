package app.ui.userReport

import app.analytics.AnalyticsProvider
import app.support.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserReportSheetViewModel.onReportButtonClicked() {
    withContext(Dispatchers.Default) {
        AnalyticsProvider.analytics.logAction()

        val reportStatus = reportUseCase.reportBadUser(liveId = liveId, userId = userId)
        // Posted rather than set because this block runs off the main thread on
        // Dispatchers.Default.
        _reportResults.postValue(Event(reportStatus.resourceId))
    }
}
