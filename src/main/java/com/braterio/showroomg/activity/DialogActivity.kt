/*
 * Activity that only hosts a non-cancellable Material alert. show starts it with title and message
 * extras and picks its task flags from whether the app is in the foreground. While started, it
 * raises OverlayService's dialog count in onStart and lowers it in onStop.
 */
package com.braterio.showroomg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.support.AppForegroundChecker
import com.braterio.showroomg.R
import com.braterio.showroomg.service.OverlayService
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a title and a message with an OK button, started from the overlay over other apps.
 */
class DialogActivity : AppCompatActivity() {
    companion object {
        fun show(context: Context, title: String, message: String) {
            val foreground = AppForegroundChecker.Companion.isForeground()
            // NEW_TASK is always set, which startActivity needs when the context is not an
            // Activity. Example: from the background the flags are NEW_TASK or CLEAR_TASK and
            // SHOULD_REMOVE_TASK_ON_FINISH is true, so OK later calls finishAndRemoveTask. In the
            // foreground only NEW_TASK is set, and OK just finishes.
            context.startActivity(Intent(context, DialogActivity::class.java)
                .addFlags(if (foreground) Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("TITLE", title)
                .putExtra("MESSAGE", message)
                .putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !foreground))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shouldRemoveTaskOnFinish = intent.getBooleanExtra("SHOULD_REMOVE_TASK_ON_FINISH", false)
        // A missing extra gives a null title or message, and the flag defaults to false, so OK
        // then only finishes.
        MaterialAlertDialogBuilder(this)
            .setTitle(intent.getStringExtra("TITLE"))
            .setMessage(intent.getStringExtra("MESSAGE"))
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok) { _, _ -> if (shouldRemoveTaskOnFinish) finishAndRemoveTask() else finish() }
            .show()
    }

    /**
     * The increment in onStart and the decrement in onStop pair up, so the count covers only the
     * time this dialog is visible.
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
