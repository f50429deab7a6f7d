/*
 * Polls audienceCount every ten seconds until its coroutine is cancelled, posting each non-null
 * value as an Int to viewerCountData.
 */
package app.broadcast.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal class RoomInfoPollingLoop(private val viewModel: BroadcastingViewModel) {
    // 視聴者数を取得する
    suspend fun run() {
        // The first read happens only after ten seconds.
        delay(TimeUnit.SECONDS.toMillis(10))
        while (true) {
            viewModel.broadcastUseCase.audienceCount?.let {
                viewModel.viewerCountData.postValue(it.toInt())
            }
            delay(TimeUnit.SECONDS.toMillis(10))
        }
    }
}
