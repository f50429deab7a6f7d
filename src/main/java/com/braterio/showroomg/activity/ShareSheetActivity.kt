/*
 * Shows the system share chooser for a piece of plain text as its own activity and, when asked,
 * blurs the streamed screen while the chooser is up. shareToSns starts it with the text and a blur
 * flag. onCreate registers a receiver for system-dialog closing, launches the chooser with request
 * code 44, then turns blur on and marks the application's pendingActions as changed. finishSharing
 * undoes those steps once, whether it is reached from the chooser result, the receiver or a
 * missing share target. finishTaskOnExit picks between finish and finishAndRemoveTask.
 */
package com.braterio.showroomg.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.network.ForegroundState
import app.broadcast.upload.SecureScreenViewModel
import app.support.AppForegroundChecker
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.service.OverlayService
import app.bravelor.main.util.getViewModelFactory

class ShareSheetActivity : AppCompatActivity() {

    companion object {
        private fun finishSharingFromReceiver(activity: ShareSheetActivity) {
            activity.finishSharing()
        }

        /**
         * Opens the share chooser for the text; blur hides the screen from the stream meanwhile.
         */
        fun shareToSns(context: Context, text: String, blur: Boolean) {
            // NEW_TASK lets a non-activity context start this; EXTRA_STREAM carries the Boolean
            // blur flag, not a stream Uri, and is read back with getBooleanExtra.
            context.startActivity(Intent(context, ShareSheetActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, blur))
        }
    }

    private class CloseDialogReceiver : BroadcastReceiver() {
        lateinit var activity: ShareSheetActivity
        override fun onReceive(context: Context?, intent: Intent?) {
            // Closing system dialogs, such as on the home key, ends sharing; finishTaskOnExit is
            // not recomputed on this path, so it keeps its last value.
            if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS && this::activity.isInitialized) {
                finishSharingFromReceiver(activity)
            }
        }
    }

    private val closeReceiver = CloseDialogReceiver()
    private val viewModel: SecureScreenViewModel by viewModels { getViewModelFactory() }
    private var pendingActions: ForegroundState? = null

    private fun finishSharing() {
        // The finishing flag makes this run once, so the receiver is unregistered only once and
        // the blur and snackbar steps are not repeated when the receiver and onActivityResult both
        // fire.
        if (!finishing) {
            finishing = true
            pendingActions?.let { it.changed = false }
            unregisterReceiver(closeReceiver)
            // Blur is switched off only if the shown flag is still set, so updateBlur runs just on
            // a real change; the end snackbar is sent whenever the blur extra is true.
            if (intent.getBooleanExtra(Intent.EXTRA_STREAM, false)) {
                viewModel.secureScreenUseCase.let {
                    if (it.shareSheetShown) {
                        it.shareSheetShown = false
                        it.updateBlur()
                    }
                }
                run { OverlayService.sendSnackbarMessage(applicationContext, getString(R.string.fullscreen_blur_end)) }
            }
            if (finishTaskOnExit) {
                finishAndRemoveTask()
            } else {
                finish()
            }
        }
    }

    private var finishTaskOnExit = false
    private var finishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingActions = (applicationContext as ShowroomgApplication).pendingActions
        closeReceiver.activity = this
        registerReceiver(
            closeReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            }
        )
        Intent().also {
            it.action = Intent.ACTION_SEND
            it.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT))
            it.type = "text/plain"
        }.let {
            Intent.createChooser(it, null).apply {
                // With no app to take the text, the user is told, the screen closes, and return
                // skips both the blur start and the changed = true step below.
                if (resolveActivity(packageManager) == null) {
                    run {
                        OverlayService.sendSnackbarMessage(
                            applicationContext, getString(R.string.share_app_cannot_find)
                        )
                    }
                    finishTaskOnExit = !AppForegroundChecker.Companion.isForeground()
                    finishSharing()
                    return
                } else {
                    startActivityForResult(this, 44)
                }
            }
        }
        if (intent.getBooleanExtra(Intent.EXTRA_STREAM, false)) {
            viewModel.secureScreenUseCase.let {
                if (!it.shareSheetShown) {
                    it.shareSheetShown = true
                    it.updateBlur()
                }
            }
            run { OverlayService.sendSnackbarMessage(applicationContext, getString(R.string.fullscreen_blur_start)) }
        }
        pendingActions?.let { it.changed = true }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 44) {
            // Any result code ends sharing; foreground state is read at this point to choose how
            // to close.
            finishTaskOnExit = !AppForegroundChecker.Companion.isForeground()
            finishSharing()
        }
    }
}
