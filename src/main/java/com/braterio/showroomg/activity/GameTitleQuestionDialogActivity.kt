/*
 * Asks the user a question about the game title. The positive answer first opens the game-title
 * form in a browser. Either answer then stores a fresh BroadcastHistory and closes the activity,
 * optionally removing its task. Like the other dialog activities, it reports itself to
 * OverlayService's dialog count while started.
 */
package com.braterio.showroomg.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import app.config.links.SiteLinks
import app.broadcast.model.BroadcastHistory
import com.braterio.showroomg.service.OverlayService

class GameTitleQuestionDialogActivity : AppCompatActivity() {
    companion object {}

    /**
     * The stored history has an empty list and the current time in epoch seconds; for example
     * 1,234,567 ms becomes 1,234 after integer division. The answered value is not written
     * anywhere.
     */
    private fun saveAnswerAndFinish(answered: Boolean, shouldRemoveTask: Boolean) {
        val userConfigHolder = (applicationContext as ShowroomgApplication).userConfigHolder
        val history = BroadcastHistory(emptyList(), System.currentTimeMillis() / 1000)
        userConfigHolder.userConfiguration.setBroadcastHistory(history)
        if (shouldRemoveTask) {
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shouldRemoveTaskOnFinish = intent.getBooleanExtra("SHOULD_REMOVE_TASK_ON_FINISH", false)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.game_title_question_title)
        builder.setMessage(R.string.game_title_question_message)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.game_title_question_positive) { _, _ ->
            val uri = Uri.parse(SiteLinks.GAME_TITLE_FORM_URL)
            // NEW_TASK is required because the browser is started from the application context,
            // not an activity.
            val viewIntent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            applicationContext.startActivity(viewIntent)
            // Runs after the browser launch, so the history is saved and the dialog closed only
            // once startActivity has returned.
            saveAnswerAndFinish(true, shouldRemoveTaskOnFinish)
        }
        builder.setNegativeButton(R.string.game_title_question_negative) { _, _ ->
            saveAnswerAndFinish(false, shouldRemoveTaskOnFinish)
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Matched by the decrement in onStop, keeping the count balanced across each start and
        // stop.
        OverlayService.sendIncrementDialogCount(applicationContext)
    }

    override fun onStop() {
        super.onStop()
        OverlayService.sendDecrementDialogCount(applicationContext)
    }
}
