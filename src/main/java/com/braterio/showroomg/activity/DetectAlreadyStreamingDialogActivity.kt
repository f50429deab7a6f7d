/*
 * Shows a confirmation dialog that can be left only through its two buttons. The positive button
 * stops the current broadcast through the shared broadcastUseCase and then closes. The negative
 * button just closes. While the activity is started it counts as one open dialog in
 * OverlayService, added in onStart and removed in onStop.
 */
package com.braterio.showroomg.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.service.OverlayService

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetectAlreadyStreamingDialogActivity : AppCompatActivity() {
    companion object {}

    /**
     * With true the task is also removed from recents; this comes from the
     * SHOULD_REMOVE_TASK_ON_FINISH extra.
     */
    private fun closeActivity(shouldRemoveTask: Boolean) {
        if (shouldRemoveTask) {
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means a plain finish.
        val shouldRemoveTaskOnFinish = intent.getBooleanExtra("SHOULD_REMOVE_TASK_ON_FINISH", false)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.already_streaming_guard_title)
        builder.setMessage(R.string.already_streaming_guard_message)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.already_streaming_guard_positive) { _, _ ->
            stopStreaming()
            closeActivity(shouldRemoveTaskOnFinish)
        }
        builder.setNegativeButton(R.string.common_cancel) { _, _ ->
            closeActivity(shouldRemoveTaskOnFinish)
        }
        val dialog = builder.create()
        // Together with setCancelable(false), back presses and outside touches cannot dismiss the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun stopStreaming() {
        val broadcastUseCase = (applicationContext as ShowroomgApplication).broadcastUseCase
        // This scope is not tied to the activity, so stopBroadcast keeps running after
        // closeActivity finishes the activity.
        CoroutineScope(Dispatchers.Main).launch {
            broadcastUseCase.stopBroadcast(true)
        }
    }

    /**
     * Paired with the decrement in onStop, so each visible span adds exactly one to the overlay's
     * dialog count.
     */
    override fun onStart() {
        super.onStart()
        OverlayService.sendIncrementDialogCount(applicationContext)
    }

    override fun onStop() {
        super.onStop()
        OverlayService.sendDecrementDialogCount(applicationContext)
    }
}
