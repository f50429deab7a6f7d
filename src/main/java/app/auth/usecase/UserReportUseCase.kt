/*
 * Wraps user profile lookup, comment blocking and bad-user reports on an assignable ApiService,
 * turning each ApiResult into a profile or a ReportStatus. A userId of -1 marks no user and skips
 * the request. With no repository set, the status calls return FAIL_UNKNOWN and the profile lookup
 * returns null. Each ReportStatus carries the string resource id for its message.
 */
package app.auth.usecase

import app.auth.usecase.UserReportUseCase.ReportStatus.COMMENT_BLOCK_FAIL_UNKNOWN
import app.auth.usecase.UserReportUseCase.ReportStatus.COMMENT_BLOCK_SUCCESS
import app.auth.usecase.UserReportUseCase.ReportStatus.FAIL_UNKNOWN
import app.auth.usecase.UserReportUseCase.ReportStatus.REPORT_FAIL_UNKNOWN
import app.auth.usecase.UserReportUseCase.ReportStatus.REPORT_SUCCESS
import app.broadcast.model.UserProfile
import com.braterio.showroomg.R
import stream.api.ApiResult
import stream.api.ApiService

class UserReportUseCase {

    var userReportRepository: ApiService? = null

    /**
     * Returns null for a missing repository, a userId of -1 or a failed request, so callers cannot
     * tell these cases apart.
     */
    suspend fun getUserProfile(userId: Int): UserProfile? {
        return userReportRepository?.let { repository ->
            if (userId == -1) null else {
                when (val response = repository.getUserProfile(userId)) {
                    is ApiResult.Success<*> -> response.response as UserProfile
                    is ApiResult.Failure -> null
                }
            }
        }
    }

    suspend fun reportCommentBlockUser(liveId: String, userId: Int): ReportStatus {
        // An empty liveId or an id of -1 returns the generic FAIL_UNKNOWN before any request. Only
        // a request that was sent yields a COMMENT_BLOCK_ status.
        return userReportRepository?.let { repository ->
            if (liveId.isEmpty() || userId == -1) FAIL_UNKNOWN else {
                when (repository.commentBlockUser(liveId, userId)) {
                    is ApiResult.Success -> COMMENT_BLOCK_SUCCESS
                    is ApiResult.Failure -> COMMENT_BLOCK_FAIL_UNKNOWN
                }
            }
        } ?: FAIL_UNKNOWN
    }

    /**
     * Uses the same guards as reportCommentBlockUser. A request that was sent yields either
     * REPORT_SUCCESS or REPORT_FAIL_UNKNOWN.
     */
    suspend fun reportBadUser(liveId: String, userId: Int): ReportStatus {
        return userReportRepository?.let {
            if (liveId.isEmpty() || userId == -1) FAIL_UNKNOWN else {
                when (it.reportBadUser(liveId, userId)) {
                    is ApiResult.Success -> REPORT_SUCCESS
                    is ApiResult.Failure -> REPORT_FAIL_UNKNOWN
                }
            }
        } ?: FAIL_UNKNOWN
    }


    enum class ReportStatus(val resourceId: Int) {
        REPORT_SUCCESS(R.string.report_baduser_success),
        REPORT_FAIL_UNKNOWN(R.string.report_baduser_fail_unknown),
        COMMENT_BLOCK_SUCCESS(R.string.report_comment_block_user_success),
        COMMENT_BLOCK_FAIL_UNKNOWN(R.string.report_comment_block_user_fail_Unknown),
        /**
         * Shares its string with REPORT_FAIL_UNKNOWN, so a skipped comment-block request shows the
         * bad-user report failure message.
         */
        FAIL_UNKNOWN(R.string.report_baduser_fail_unknown)
    }
}
