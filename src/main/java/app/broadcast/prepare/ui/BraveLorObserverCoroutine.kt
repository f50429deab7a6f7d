package app.broadcast.prepare.ui

import com.braterio.showroomg.ui.braveLor.BraveLorFragment

/**
 * Passes moveToBack unchanged to startOverlay.
 */
internal suspend fun BraveLorFragment.startOverlayFor(moveToBack: Boolean) {
    startOverlay(moveToBack)
}
