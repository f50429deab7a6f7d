/*
 * Slides the overlay panel vertically on each animation frame: dragParams.y is lerped from
 * startValue to endValue by the stored animator's value, then reapplied to dragView if it exists.
 */
package app.overlay

import android.animation.ValueAnimator
import app.support.MathUtils

class SlideAnimatorUpdateListener(
    private val animator: ValueAnimator,
    private val panel: OverlayMainView,
    private val startValue: Float,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animator.animatedValue as Float
        // toInt truncates; for example, lerping 0 to 200 at 0.333 gives y 66.
        panel.dragParams.y = MathUtils.Companion.lerp(startValue, endValue, percent).toInt()
        val view = panel.dragView
        if (view != null) panel.updateViewLayout(view, panel.dragParams)
    }
}
