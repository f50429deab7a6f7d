/*
 * Asks for the record-audio permission, then for the system's screen-capture consent, and passes
 * the capture result to BroadcastUploadViewModel. onCreate either requests the permission, whose
 * answer comes back in onRequestPermissionsResult, or goes on to capture. On Android Q and later
 * capture starts at once; below that it starts after a non-cancelable confirmation dialog.
 * requestScreenCapture opens the consent screen with request code 43, which onActivityResult
 * checks. Every exit sends the overlay-recover broadcast before closing, and finishTaskOnExit
 * decides whether the whole task is removed.
 */
package com.braterio.showroomg.activity

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.broadcast.upload.BroadcastUploadViewModel
import app.support.AppForegroundChecker
import app.support.AppPermission
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.showroomg.R
import app.bravelor.main.util.getViewModelFactory

/**
 * 配信開始時にスクリーンキャプチャを許可して貰う為の処理を行うスクリーンを表示する Activity。
 */
class ScreenCaptureLaunchActivity : AppCompatActivity() {
    companion object {
        /**
         * Used on paths that end without a capture result; finishTaskOnExit is still false here
         * unless requestScreenCapture ran before, so these paths normally just finish the
         * activity.
         */
        @JvmStatic fun finishActivity(activity: ScreenCaptureLaunchActivity) {
            // The overlay was hidden for this screen; it comes back whichever way the screen closes.
            activity.applicationContext.sendBroadcast(Intent("com.braterio.showroomg.intent.recover_hidden_overlay_ui"))
            if (activity.finishTaskOnExit) {
                activity.finishAndRemoveTask()
            } else {
                activity.finish()
            }
        }
        @JvmStatic fun startCapture(activity: ScreenCaptureLaunchActivity) {
            activity.requestScreenCapture()
        }
    }
    val viewModel: BroadcastUploadViewModel by viewModels { getViewModelFactory() }
    private var finishTaskOnExit = false
    private fun requestScreenCapture() {
        // Read when the consent screen is requested: if the app is not in the foreground then,
        // closing later also removes this task instead of leaving it behind.
        finishTaskOnExit = !AppForegroundChecker.Companion.isForeground()
        (getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
            .apply {
                // createScreenCaptureIntent comes from the manager inside apply, while
                // startActivityForResult is the activity's own; 43 must match the check in
                // onActivityResult.
                startActivityForResult(Intent(createScreenCaptureIntent()), 43)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 43) {
            // The result is forwarded whatever resultCode is, so a denied or cancelled consent
            // also reaches the view model, with data possibly null.
            viewModel.handleUploadResult(resultCode, data)
            // 配信開始時にスクリーンキャプチャ許可の画面を表示するので、Activityの背後で隠していたオーバーレイ表示を戻す。
            applicationContext.sendBroadcast(Intent("com.braterio.showroomg.intent.recover_hidden_overlay_ui"))
            if (finishTaskOnExit) {
                finishAndRemoveTask()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the permission only the request is made here; capture continues from
        // onRequestPermissionsResult.
        if (AppPermission.RecordAudioPermission.instance.checkStatus(this)
            != AppPermission.PermissionStatus.Granted) {
            AppPermission.RecordAudioPermission.instance.requestPermission(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startCapture(this)
        } else {
            MaterialAlertDialogBuilder(this)
                .apply {
                    setTitle(getString(R.string.start_streaming_confirm_title))
                    setMessage(getString(R.string.start_streaming_confirm_message))
                    setCancelable(false)
                }.apply {
                    setPositiveButton(R.string.start_streaming_confirm_start) { _, _ ->
                        startCapture(this@ScreenCaptureLaunchActivity)
                    }
                }.apply {
                    setNegativeButton(R.string.common_cancel) { _, _ ->
                        finishActivity(this@ScreenCaptureLaunchActivity)
                    }
                }.create()
                .apply {
                    // Dialog has no setFinishOnTouchOutside, so this resolves to the activity's
                    // own method, keeping a touch outside the activity window from finishing it.
                    setFinishOnTouchOutside(false)
                }.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppPermission.RecordAudioPermission.instance.apply {
            if (requestCode == this.requestCode) {
                // The status is read again instead of using grantResults; ordinal 0 goes on to the
                // consent screen, 1 and 2 explain why the permission is needed, and any other
                // ordinal does nothing.
                when (checkStatus(this@ScreenCaptureLaunchActivity).ordinal) {
                    0 -> requestScreenCapture()
                    1, 2 -> showAudioPermissionDialog()
                }
            }
        }
    }

    private fun showAudioPermissionDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.record_audio_permission_needed_title)
            .setMessage(R.string.record_audio_permission_needed_support)
            .setOnCancelListener { finishActivity(this) }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                AppPermission.Companion.openSettings(this)
                finishActivity(this)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                finishActivity(this)
            }.show()
    }
}
