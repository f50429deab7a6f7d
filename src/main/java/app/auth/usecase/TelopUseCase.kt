/*
 * Wraps telop create, delete and fetch calls on an assignable ApiService and turns each ApiResult
 * into a TelopStatus whose resourceId names the string resource for the user message. The
 * repository must be assigned before use. While it is null, every call returns FAIL_UNKNOWN
 * without sending a request.
 */
package app.auth.usecase

import app.auth.usecase.TelopUseCase.TelopStatus.CREATE_SUCCESS
import app.auth.usecase.TelopUseCase.TelopStatus.DELETE_SUCCESS
import app.auth.usecase.TelopUseCase.TelopStatus.FAIL_UNKNOWN
import app.broadcast.model.Telops
import com.braterio.showroomg.R
import stream.api.ApiResult
import stream.api.ApiService

class TelopUseCase {

    var telopRepository: ApiService? = null

    /**
     * Failures are not told apart, so any Failure maps to FAIL_UNKNOWN.
     */
    suspend fun createTelop(telopText: String): TelopStatus {
        return telopRepository?.let {
            when (it.createTelop(telopText)) {
                is ApiResult.Success -> CREATE_SUCCESS
                is ApiResult.Failure -> FAIL_UNKNOWN
            }
        } ?: FAIL_UNKNOWN
    }

    suspend fun deleteTelop(): TelopStatus {
        return telopRepository?.let {
            when (it.deleteTelop()) {
                is ApiResult.Success -> DELETE_SUCCESS
                is ApiResult.Failure -> FAIL_UNKNOWN
            }
        } ?: FAIL_UNKNOWN
    }

    /**
     * Exactly one field of the result is set: the Telops body on success, or FAIL_UNKNOWN on a
     * failed request or when no repository is assigned.
     */
    suspend fun getTelops(roomId: Int): GetTelopsResult {
        return telopRepository?.let {
            when (val response = it.getTelops(roomId)) {
                is ApiResult.Success<*> -> GetTelopsResult(response.response as Telops, null)
                is ApiResult.Failure -> GetTelopsResult(null, FAIL_UNKNOWN)
            }
        } ?: GetTelopsResult(null, FAIL_UNKNOWN)
    }

    enum class TelopStatus(val resourceId: Int) {
        CREATE_SUCCESS(R.string.create_telop_success),
        DELETE_SUCCESS(R.string.delete_telop_success),
        FAIL_UNKNOWN(R.string.telop_fail_unknown),
        SAVE_TELOP(R.string.stored_telop)
    }
}
