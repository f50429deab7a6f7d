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
        // Logged before the request, so it is sent even if the request throws.
        AnalyticsProvider.getInstance().sendEvent()
        val result = viewModel.userReportUseCase.reportCommentBlockUser(info.liveId, comment.userId)
        // Goes to badUserResultsData, not badUserData, paired with result.resourceId.
        viewModel.badUserResultsData.b(Event(OverlayLogViewModel.CommentResult(comment, result.resourceId)))
    }
}
