/*
 * On each global layout pass, launches a coroutine in the overlay's scope. After 500 ms it places
 * the overlay horizontally and animates it to a clamped vertical position.
 */
package app.overlay

import android.view.ViewTreeObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OverlayLayoutListener(
    private val overlay: OverlayMainView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Once layout has settled, move the overlay back to its resting position.
        overlay.scope.launch {
            delay(500)
            // Nothing moves while the buttons are visible or the overlay is folded.
            if (!overlay.buttonsVisible && !overlay.isFolded) {
                // A docked overlay moves to minus the edge margin, and any other overlay snaps to
                // an edge.
                if (overlay.isDocked) overlay.moveToX(-overlay.getEdgeMarginPx(), false)
                 else overlay.snapToEdge(false)
                overlay.animateTo(null, overlay.clampY(overlay.dragParams.y).toFloat())
            }
        }
    }
}
