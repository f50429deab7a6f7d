/*
 * Polls elapsed time in a coroutine and, at each preset minute mark, may fetch the room's audience
 * count and then sends a localized status message through pollingListener. start launches
 * pollingAndNotify in the caller's scope and stores the Job in pollingJob. Marks are measured from
 * when pollingAndNotify begins. context must be set when a mark is reached, or no message is sent
 * for it.
 */
package app.broadcast.callback

import android.content.Context
import app.auth.usecase.BroadcastUseCase
import com.braterio.showroomg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 放送中のタイマー処理が本体. 次に取得すべき時点になるまでPollingを実施し, そのタイミングでstatusメッセージを生成する.
 */
class BroadcastTimerEventPolling(private val broadcast: BroadcastUseCase) {

    companion object {
        /**
         * Keep the marks in ascending order: each wait loop runs only while elapsed time is below
         * the mark, so a smaller mark after a larger one would fire at once.
         */
        private val presetTargets = listOf(
            /*取得目標時刻(分), 視聴者数も取得する? */
            TargetTimeAndAudienceNeeds(1, true),
            TargetTimeAndAudienceNeeds(15, true),
            TargetTimeAndAudienceNeeds(30, true),
            TargetTimeAndAudienceNeeds(45, true),
            TargetTimeAndAudienceNeeds(60, true)
        )
    }

    /**
     * callback
     */
    var pollingListener: SocketCallback? = null

    /**
     * polling job
     */
    var pollingJob: Job? = null

    /**
     * context in broadcasting thread
     */
    var context: Context? = null

    /**
     * launch polling in the given coroutine scope
     *
     * @param coroutineScope coroutine scope now running
     */
    fun start(coroutineScope: CoroutineScope) {
        pollingJob = coroutineScope.launch {
            pollingAndNotify()
        }
    }

    /**
     * start polling and notify a status message
     */
    suspend fun pollingAndNotify() {
        // Times are whole seconds since polling began, so mark 15 waits until at least 900 seconds
        // have passed.
        var startPollingTime = System.currentTimeMillis() / 1000
        var currentTime = System.currentTimeMillis() / 1000

        for (target in presetTargets) {
            //polling loop: wait until the polling time reaches the target
            while (currentTime - startPollingTime < target.minutes * 60) {
                // Time is rechecked every 10 seconds, so a message can arrive up to about 10
                // seconds after its mark. Cancelling pollingJob ends polling here.
                delay(10000) //10 sec

                currentTime = System.currentTimeMillis() / 1000
            }

            // A null count falls back to the time-only texts below.
            val count: Int? = if (target.needAudienceCount) tryGetAudienceCount() else null
            val min = target.minutes
            //trigger a callback
            context?.let { ctx ->
                val text: String
                val readText: String
                if (count != null) {
                    text = String.format(ctx.getString(R.string.system_log_time_and_audience_notification), min, count)
                    readText = String.format(ctx.getString(R.string.system_log_time_and_audience_read), min, count)
                } else {
                    text = String.format(ctx.getString(R.string.system_log_time_notification), min)
                    readText = String.format(ctx.getString(R.string.system_log_time_read), min)
                }
                // The listener receives the minute mark, a title, the display text and the spoken
                // text.
                pollingListener?.onStatus(
                    min,
                    ctx.getString(R.string.system_log_item_title),
                    text,
                    readText
                )
            }
        }
    }

    private suspend fun tryGetAudienceCount(): Int? {
        // Without a broadcast setting, no request is made and the count is null.
        val setting = broadcast.broadcastSetting ?: return null
        val result = broadcast.getAudienceCount(setting.roomId)
        return if (result.result == BroadcastUseCase.BroadcastResult.GET_AUDIENCE_COUNT_SUCCESS){
            result.count
        } else null
    }

    private data class TargetTimeAndAudienceNeeds(val minutes: Int, val needAudienceCount: Boolean)
}
