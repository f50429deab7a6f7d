package app.broadcast.prepare.ui

import app.auth.usecase.BroadcastUseCase
import app.broadcast.model.BroadcastSetting
import app.broadcast.prepare.ui.BraveLorViewModel.BroadcastState
import app.support.Event
import stream.api.ApiResult

/**
 * Looks up the user's room and reports whether it is broadcasting.
 */
internal suspend fun BraveLorViewModel.checkBroadcasting() {
    val result = api.getBroadcastSettings(null)
    // Posts with LiveData.value, so this must run on the main thread.
    when (result) {
        is ApiResult.Success -> {
            // Assumes the response is a BroadcastSetting; any other type throws ClassCastException
            // here.
            val setting = result.response as BroadcastSetting
            val stateResult = broadcastUseCase.checkBroadcasting(setting.roomId)
            // The broadcasting flag is read only on CHECK_BROADCASTING_SUCCESS; any other result
            // becomes FAILED.
            when (stateResult.result) {
                BroadcastUseCase.BroadcastResult.CHECK_BROADCASTING_SUCCESS ->
                    if (stateResult.broadcasting) {
                        broadcastStateData.value = Event(BroadcastState.BROADCASTING)
                    } else broadcastStateData.value = Event(BroadcastState.NOT_BROADCASTING)
                else ->
                    broadcastStateData.value = Event(BroadcastState.FAILED)
            }
            // The busy flag is cleared only after the state has been posted, on success and on
            // failure alike.
            broadcastWorkflowUseCase.setBusy(false)
        }
        is ApiResult.Failure -> {
            val failure = result.error
            broadcastStateData.value = Event(BroadcastState.FAILED)
            broadcastWorkflowUseCase.setBusy(false)
        }
    }
}
