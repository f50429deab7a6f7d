package app.ui.userReport

import app.analytics.AnalyticsProvider
import app.support.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserReportSheetViewModel.onCommentBlockButtonClicked() {
    withContext(Dispatchers.Default) {
        AnalyticsProvider.analytics.logAction()
        val reportStatus = reportUseCase.reportCommentBlockUser(
            liveId = liveId,
            userId = userId
        )
        // Uses postValue, not setValue, because this block runs on Dispatchers.Default and
        // setValue throws off the main thread.
        _errorMessages.postValue(Event(reportStatus.resourceId))
    }
}
