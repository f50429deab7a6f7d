/*
 * Activity that runs the Play in-app review flow and then closes. onCreate requests a ReviewInfo.
 * On success, ReviewRequestListener launches the review with it and attaches a
 * ReviewCompleteListener wrapping itself; on failure, the activity finishes at once.
 * onReviewFlowFinished ends either just the activity or, when the start intent asked for it, the
 * whole task. Like DialogActivity, it raises OverlayService's dialog count while started.
 */
package com.braterio.showroomg.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.review.ReviewCompleteListener
import com.braterio.showroomg.service.OverlayService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewDialogLikeActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onReviewFlowFinished(activity: InAppReviewDialogLikeActivity, shouldRemoveTask: Boolean) {
            if (shouldRemoveTask) {
                activity.finishAndRemoveTask()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Holds the activity, manager and flag, so the later callback can launch the flow and finish
     * in the requested way.
     */
    class ReviewRequestListener(
        @JvmField val activity: InAppReviewDialogLikeActivity,
        @JvmField val manager: ReviewManager,
        @JvmField val shouldRemoveTask: Boolean
    ) : OnCompleteListener<ReviewInfo> {
        override fun onComplete(task: Task<ReviewInfo>) {
            // Without a store the request fails, and the activity closes as after a review.
            if (task.isSuccessful) {
                // task.result is read only after isSuccessful, so the ReviewInfo passed to
                // launchReviewFlow comes from a completed request.
                manager.launchReviewFlow(activity, task.result).addOnCompleteListener(ReviewCompleteListener<Void>(this))
            } else {
                onReviewFlowFinished(activity, shouldRemoveTask)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra defaults to false, so a launch without it only finishes the activity.
        val shouldRemoveTaskOnFinish = intent.getBooleanExtra("SHOULD_REMOVE_TASK_ON_FINISH", false)
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener(this, manager, shouldRemoveTaskOnFinish))
    }

    /**
     * The increment in onStart and the decrement in onStop pair up, so the count covers only the
     * time this activity is started.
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
