/*
 * Stops the current broadcast through the use case and reports the outcome as a snackbar message
 * sent through OverlayService.
 */
package app.review

import android.content.Context
import app.auth.usecase.BroadcastUseCase
import com.braterio.showroomg.R
import com.braterio.showroomg.service.OverlayService

class StopStreamingJob(
    private val useCase: BroadcastUseCase,
    private val context: Context
) {
    suspend fun stopCurrentStreaming() {
        val result = useCase.stopBroadcast(true)
        // Only STOP_SUCCESS gives the success text; every other result uses the failure text.
        val stringRes = when (result) {
            BroadcastUseCase.BroadcastResult.STOP_SUCCESS -> R.string.already_streaming_guard_stop_success
            else -> R.string.already_streaming_guard_stop_failed
        }

        val msg = context.getString(stringRes)
        OverlayService.sendSnackbarMessage(context, msg)
    }
}
