package app.broadcast.prepare.ui

import com.braterio.showroomg.ui.braveLor.BraveLorFragment

/**
 * Passes callback unchanged to startOverlay.
 */
internal suspend fun BraveLorFragment.startOverlayFor(callback: Boolean) {
    startOverlay(callback)
}
