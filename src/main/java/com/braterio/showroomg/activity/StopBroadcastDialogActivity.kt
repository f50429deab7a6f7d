/*
 * Asks in a non-cancelable dialog whether to stop the broadcast and reports the answer as a
 * broadcast carrying STOP_BROADCAST_CONFIRM_RESULT. Yes sends true and the other button sends
 * false. An observed broadcast status that is no longer broadcasting also sends false on its own.
 * stopDispatched makes the first of these the only report, and onDestroy sends false if none was
 * sent. onStart and onStop tell OverlayService to count this dialog while it is visible.
 */
package com.braterio.showroomg.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.showroomg.R
import app.databinding.AppDependencies
import com.braterio.showroomg.service.OverlayService

class StopBroadcastDialogActivity : AppCompatActivity() {
    companion object {
        private fun sendStopResult(activity: StopBroadcastDialogActivity, result: Boolean, removeTask: Boolean) {
            // Once set, later button taps, status updates or onDestroy send nothing more.
            if (!activity.stopDispatched) {
                activity.stopDispatched = true
                activity.applicationContext.sendBroadcast(
                    Intent("com.braterio.showroomg.intent.stop_broadcast_confirm_result").apply {
                        putExtra("STOP_BROADCAST_CONFIRM_RESULT", result)
                    }
                )
                if (removeTask) {
                    activity.finishAndRemoveTask()
                } else {
                    activity.finish()
                }
            }
        }
    }

    private var stopDispatched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decides, for the button paths, whether finishing also removes the task; the
        // status-driven path always just finishes.
        val shouldRemoveTaskOnFinish = intent.getBooleanExtra(
            "SHOULD_REMOVE_TASK_ON_FINISH", false
        )
        MaterialAlertDialogBuilder(this)
            .apply {
                setTitle(R.string.stop_streaming_confirm_title)
                setMessage(R.string.stop_streaming_confirm_message)
                setCancelable(false)
            }.apply {
                setPositiveButton(R.string.common_yes) { _, _ ->
                    sendStopResult(this@StopBroadcastDialogActivity, true, shouldRemoveTaskOnFinish)
                }
            }.apply {
                setNegativeButton(R.string.game_title_question_negative) { _, _ ->
                    sendStopResult(this@StopBroadcastDialogActivity, false, shouldRemoveTaskOnFinish)
                }
            }.create().apply {
                setCanceledOnTouchOutside(false)
            }.show()
        // 配信終了が取得できるようになった場合は途中で終了させる。
        (applicationContext as AppDependencies).liveBroadcastUseCase.statusLiveData.observe(
            LifecycleOwner { lifecycle },
            Observer { state ->
                if (state != null && !state.broadcasting) {
                    sendStopResult(this@StopBroadcastDialogActivity, false, false)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // 外部から Activity を終了させられた場合にはキャンセルとして処理。
        if (!stopDispatched) {
            stopDispatched = true
            applicationContext.sendBroadcast(
                Intent("com.braterio.showroomg.intent.stop_broadcast_confirm_result").apply {
                    putExtra("STOP_BROADCAST_CONFIRM_RESULT", false)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Counted up on each start; onStop counts down.
        run { OverlayService.sendIncrementDialogCount(applicationContext) }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart so the count returns to its earlier value.
        run { OverlayService.sendDecrementDialogCount(applicationContext) }
    }
}
