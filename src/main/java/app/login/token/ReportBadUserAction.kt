/*
 * Reports the user behind a comment as inappropriate: it logs an analytics event, sends the report
 * for this live through the view model's use case, then publishes the comment and the result's
 * resource id as a one-shot Event.
 */
package app.login.token

import app.analytics.AnalyticsProvider
import app.broadcast.model.BroadcastInfo
import app.broadcast.model.CommentItem
import app.support.Event

// 不適切なコメントを通報する
class ReportBadUserAction(
    private val viewModel: OverlayLogViewModel,
    private val info: BroadcastInfo,
    private val comment: CommentItem) {

    suspend operator fun invoke() {
        AnalyticsProvider.analytics.trackReportUser()
        val result = viewModel.userReportUseCase.reportBadUser(info.liveId, comment.userId)
        // Goes to _badUsers, not the _badUserResults used by blocking.
        viewModel._badUsers.setValue(Event(OverlayLogViewModel.BadUserHandleResult(comment, result.resourceId)))
    }
}
