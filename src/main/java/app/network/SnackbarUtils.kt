/*
 * Shows queued snackbars one after another on the main thread. addQueue appends to a shared
 * companion queue and starts a MainScope coroutine only when no earlier loop job is active. That
 * coroutine calls showSnackbarCoroutine, which shows the head entry, waits, then dequeues it or
 * empties the queue, repeating until the queue is empty.
 */
package app.network

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SnackbarUtils {
    companion object {

        /** Snackbarのキュー. */
        private val queue = arrayListOf<SnackbarInfo>()
        /**
         * Handle of the running loop; when it is null or inactive, the next addQueue starts a new
         * loop.
         */
        private var queueJob: Job? = null

        /** Queues a snackbar; one loop at a time shows the queue. */
        fun addQueue(view: View, message: String, yOffset: Int) {
            queue.add(SnackbarInfo(view, message, yOffset))
            // A null job makes this expression null, which is not true, so the first call always
            // starts a loop.
            if (queueJob?.isActive != true) {
                queueJob = MainScope().launch { AddQueueCoroutine()() }
            }
        }

        /** Snackbarを表示する. */
        suspend fun showSnackbarCoroutine() {
            while (queue.size > 0) {

                val view = queue[0].view
                val message = queue[0].message
                val yOffset = queue[0].yOffset
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)

                // ポジション，大きさの設定
                val snackbarView = snackbar.view as Snackbar.SnackbarLayout
                val params = snackbarView.layoutParams
                when (params) {
                    is FrameLayout.LayoutParams -> {
                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        snackbarView.layoutParams = params
                    }
                    is CoordinatorLayout.LayoutParams -> {
                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        snackbarView.layoutParams = params
                    }
                }

                // Moves the snackbar up by yOffset pixels from its laid-out position; a negative
                // value moves it down.
                snackbarView.y -= yOffset
                snackbarView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

                snackbar.show()

                // Wait before checking whether the snackbar is still shown.
                delay(600L)

                // The head entry is dequeued when the manager no longer reports it shown or its
                // view is visible; otherwise the whole remaining queue is discarded.
                if (snackbar.isShown.not()
                        || snackbar.view.visibility == View.VISIBLE) {
                    queue.removeAt(0)
                } else {
                    queue.clear() // Still current in the manager but its view is not visible.
                }
            }
            // Leaves the queue empty and ends the loop job before returning.
            queue.clear()
            queueJob?.cancel()
        }

        data class SnackbarInfo(val view: View, val message: String, val yOffset: Int)
    }
}
