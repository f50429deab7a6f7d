/*
 * Reads the animator's progress on each frame and interpolates the overlay's y, and x if one is
 * given, between start and end. It then applies the new params to the drag view.
 */
package app.overlay

import android.animation.ValueAnimator
import app.support.MathUtils

/** Moves the overlay along with the animation's progress. */
internal class PositionAnimationListener(
    private val animator: ValueAnimator,
    private val overlay: OverlayMainView,
    private val startY: Float,
    private val endY: Float,
    private val endX: Float?,
    private val startX: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val t = animator.animatedValue as Float
        overlay.dragParams.y = MathUtils.Companion.lerp(startY, endY, t).toInt()
        // A null endX leaves x unchanged, for example with startX 0, endX 100 and t 0.5 x becomes
        // 50.
        endX?.let { overlay.dragParams.x = MathUtils.Companion.lerp(startX, it, t).toInt() }
        // The layout is not updated when dragView is null.
        overlay.dragView?.let { overlay.updateViewLayout(it, overlay.dragParams) }
    }
}
