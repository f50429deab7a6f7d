/*
 * Waits 32 ms, then makes the five buttons fully transparent before showing their shared area. A
 * null binding skips both steps.
 */
package app.overlay

import android.view.View
import kotlinx.coroutines.delay

// Hides the buttons, then shows their area.
internal suspend fun OverlayMainView.revealButtons() {
    delay(32)

    binding?.apply {
        val views = listOf<View>(
            buttonSetting, buttonShare, buttonToggleMicrophone,
            buttonToggleShowComment, buttonStopBroadcast
        )
        views.forEach { it.alpha = 0f }
        buttonsArea.visibility = View.VISIBLE
    }
}
