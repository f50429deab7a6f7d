/*
 * Blocks the user behind a comment: it records an analytics event, asks the view model's report
 * use case to block that user for this live, then publishes the comment with the result's resource
 * id as a one-shot Event.
 */
package app.login.token

import app.analytics.AnalyticsProvider
import app.broadcast.model.BroadcastInfo
import app.broadcast.model.CommentItem
import app.support.Event

// 不適切なコメントのユーザをブロックする
class BlockBadUserAction(
    private val viewModel: OverlayLogViewModel,
    private val info: BroadcastInfo,
    private val comment: CommentItem) {

    suspend operator fun invoke() {
        AnalyticsProvider.analytics.trackBlockUser()
        // The Event is published only after this suspending call returns.
        val result = viewModel.userReportUseCase.reportCommentBlockUser(info.liveId, comment.userId)
        // Goes to _badUserResults, not _badUsers, paired with result.resourceId.
        viewModel._badUserResults.setValue(Event(OverlayLogViewModel.BadUserHandleResult(comment, result.resourceId)))
    }
}
