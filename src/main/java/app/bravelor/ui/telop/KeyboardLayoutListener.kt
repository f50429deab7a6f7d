/*
 * Runs on every global layout pass of the dialog. While the telop field has focus and the visible
 * frame's bottom differs from the display height, it treats the keyboard as shown and displays the
 * blur-start snackbar once, lifted by the keyboard's height. fragment.blurEndPending is the shared
 * once-flag; this listener sets it and never clears it.
 */
package app.bravelor.ui.telop

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.braterio.showroomg.R
import common.util.CacheUtils

/**
 * ソフトキーボードが表示されたときに、一度だけキーボードの高さに合わせてブラー開始メッセージを表示するリスナ
 */
class KeyboardLayoutListener(private val fragment: BroadcastSettingFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rootView = fragment.dialog?.window?.decorView?.rootView ?: return

        // テロップを入力していない時はキーボードが表示されていないので、処理不要
        if (!fragment.viewDataBinding.telopTextField.hasFocus()) return

        // ソフトキーボードの表示状態を確認
        val rect = Rect().also {
            rootView.getWindowVisibleDisplayFrame(it)
        }

        fragment.resources.displayMetrics.also { displayMetrics ->
            // 既に処理済み、またはキーボードが表示されていない場合は処理不要
            if (fragment.blurEndPending || displayMetrics.heightPixels == rect.bottom) return
            // Set before the snackbar is shown, so later layout passes return early.
            fragment.blurEndPending = true

            // 実際の画面の高さからキーボードの高さを求めて、ブラー開始メッセージを表示
            val message = fragment.getString(R.string.fullscreen_blur_start)
            val manager = fragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            manager.defaultDisplay.getRealMetrics(metrics)
            // For example, a real height of 2400 and a visible bottom of 1500 give a 900-pixel
            // offset.
            val height = metrics.heightPixels - rect.bottom

            fragment.dialog?.window?.decorView?.rootView?.also {
                CacheUtils.showSnackbar(it, message, height)
            }
        }

    }

}
