/*
 * Runs a floating broadcast overlay made of three windows: a draggable bubble (dragView placed by
 * dragParams), a head panel with the broadcast buttons (headView placed by attachParams) and a
 * probe view used to measure screen height. Expanding moves the bubble to a corner, runs the
 * button area's transition and fades the buttons in. Folding reverses this, returning the bubble
 * to a clamped saved Y on the left or right edge. Every window move goes through updateViewLayout,
 * which does nothing while hidden. Animators are kept in fields so a new run can cancel the old
 * one and setHidden can pause and resume them.
 */
package app.overlay

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.broadcast.binding.BroadcastPanelBinding
import app.broadcast.binding.ImageBaseBinding
import app.broadcast.binding.RootContentBinding
import app.login.token.OverlayBroadcastViewModel
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.service.OverlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayMainView(@JvmField val service: OverlayService) {

    /**
     * Head panel window; its touch flag is toggled through attachParams by setFocusableFlag.
     */
    var headView: View? = null
    @JvmField var binding: BroadcastPanelBinding? = null
    /**
     * The bubble; it moves by writing x/y into dragParams and pushing them through
     * updateViewLayout.
     */
    @JvmField var dragView: View? = null
    @JvmField var expanderBinding: ImageBaseBinding? = null
    /**
     * Window whose laid-out height isFullHeight compares with the real display height.
     */
    var probeView: View? = null
    var probeBinding: RootContentBinding? = null
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null

    lateinit var windowManager: WindowManager
    lateinit var disposer: MenuPositioner
    @JvmField var temporarilyHidden = false
    lateinit var viewModel: OverlayBroadcastViewModel

    /**
     * Read when the overlay is shown again, to put the buttons back at alpha 1 or 0.
     */
    @JvmField var buttonsVisible = false
    /**
     * Kept so moveToX can cancel a horizontal slide still running, and so setHidden can pause it.
     */
    @JvmField var positionAnimator: ValueAnimator? = null
    var slideAnimator: ValueAnimator? = null
    var pulseAnimator: ObjectAnimator? = null
    var alphaAnimator: ObjectAnimator? = null
    @JvmField var blinkAnimator: ObjectAnimator? = null
    @JvmField var isAnimating = false
    /**
     * savedY and savedX hold the bubble position taken before an animated expand; foldUi returns
     * the bubble there.
     */
    var savedY = 0
    var savedX = 0
    private var settingsLoading = false
    private var shareLoading = false
    @JvmField var broadcastLoading = false
    @JvmField var lastY = 0
    var isFolded = false
    var isHidden = false
    /**
     * Chooses where folding parks the bubble: the left edge when true, the right edge when false.
     */
    @JvmField var isDocked = true
    @JvmField var screenSize = Point(1080, 1080)
    /**
     * Compared with 1 and 2 in getEdgeMarginPx and snapToEdge.
     */
    @JvmField var layoutMode = 1

    var attachParams = WindowManager.LayoutParams()
    @JvmField var dragParams = WindowManager.LayoutParams()
    /** Set while the bubble slides off after a drop on the dispose target. */
    @JvmField var disposing = false
    /**
     * Runs on the main dispatcher, so the steps split by delay calls touch views and the
     * WindowManager on the UI thread.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The instant path only moves the bubble to the margin, 16 px at density 2.0. The animated
     * path saves the position, slides to the corner, then after 300 ms plays the button transition
     * and fades the buttons in. After another 350 ms, when the staggered fades have ended, it
     * makes the head panel touchable.
     */
    fun expandUi(instant: Boolean) {
        val res = service.resources
        val dm = res.displayMetrics
        val margin = 8.0f * dm.density

        if (instant) {
            dragParams.x = margin.toInt()
            dragParams.y = margin.toInt()
            dragView?.let { updateViewLayout(it, dragParams) }
        } else {
            isAnimating = true
            savedX = dragParams.x
            savedY = dragParams.y

            scope.launch {
                // Animate position
                animateTo(margin, margin)

                delay(300L)
                binding?.buttonsArea?.setTransitionDuration(250)
                binding?.buttonsArea?.transitionToEnd()

                animateButtons(true)

                delay(350L)
                setFocusableFlag(true)
                isAnimating = false
            }
        }

        // Runs in both paths; since show is true it fades to full opacity, so the 0.68 value has
        // no effect here.
        fadeAlpha(true, 0L, 0.68f)
    }

    /**
     * The instant path sets x and returns without dimming or changing touch. The animated path
     * cancels any earlier slide and keeps the bubble untouchable during a 250 ms linear slide. It
     * then dims the bubble to 0.68 after 200 ms.
     */
    fun moveToX(targetX: Int, instant: Boolean) {
        val view = dragView ?: return
        val startX = dragParams.x
        if (instant) {
            dragParams.x = targetX
            updateViewLayout(view, dragParams)
            return
        }

        positionAnimator?.cancel()
        setFocusable(false)

        positionAnimator = ValueAnimator.ofInt(startX, targetX).apply {
            interpolator = LinearInterpolator()
            duration = 250L
            addUpdateListener { anim ->
                dragParams.x = anim.animatedValue as Int
                updateViewLayout(view, dragParams)
            }
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Touch comes back only when the slide ends; a cancelled slide relies on the
                // animator that replaced it to restore touch when that one ends.
                override fun onAnimationEnd(animator: Animator) { setFocusable(true) }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        fadeAlpha(false, 200L, 0.68f)
    }

    companion object {
        /**
         * Static accessors so Java callers can reach the lateinit fields.
         */
        @JvmStatic fun getViewModel(view: OverlayMainView) = view.viewModel
        @JvmStatic fun getDisposer(view: OverlayMainView) = view.disposer
    }

    /**
     * Animates a 0→1 fraction over 200 ms. Mapping it to coordinates is left to the two listener
     * objects, which get the start position read here and the targets; foldUi passes null for
     * xEnd. The start is read before the earlier slide is cancelled, so it is wherever that slide
     * left the bubble.
     */
    internal fun animateTo(xEnd: Float?, yEnd: Float) {
        val dp = dragParams
        val startX = dp.x.toFloat()
        val startY = dp.y.toFloat()
        slideAnimator?.cancel()
        setFocusable(false)

        slideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addUpdateListener(PositionAnimationListener(this@apply, this@OverlayMainView, startY, yEnd, xEnd, startX))
            addListener(PanelAnimationEndListener(this@OverlayMainView, startY, yEnd, xEnd, startX))
            start()
        }
    }

    /**
     * Sets or clears FLAG_NOT_TOUCHABLE on the head panel's params, then applies them.
     */
    private fun setFocusableFlag(touchable: Boolean) {
        val params = attachParams
        params.flags = if (touchable) params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
                       else params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        val hv = headView
        if (hv != null) updateViewLayout(hv, attachParams)
    }

    private fun animateButtons(show: Boolean) {
        val b = binding ?: return
        // Start delays of 200, 150, 100, 50 and 0 ms make the stop button appear first and
        // settings last. Each fade takes 150 ms, so all finish by 350 ms, the wait expandUi uses
        // before making the panel touchable.
        if (show) {
            ObjectAnimator.ofFloat(b.buttonSetting, "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                setStartDelay(200L)
                duration = 150L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonShare, "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                setStartDelay(150L)
                duration = 150L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonToggleMicrophone, "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                setStartDelay(100L)
                duration = 150L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonToggleShowComment, "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                setStartDelay(50L)
                duration = 150L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonStopBroadcast, "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150L
                start()
            }
        } else {
            ObjectAnimator.ofFloat(b.buttonSetting, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonShare, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonToggleMicrophone, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonToggleShowComment, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                start()
            }
            ObjectAnimator.ofFloat(b.buttonStopBroadcast, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                start()
            }
        }
    }

    /**
     * ofFloat with one value animates from the view's current alpha. Cancelling the previous fade
     * stops two fades from fighting over the same property.
     */
    fun fadeAlpha(show: Boolean, delay: Long, dimAlpha: Float) {
        val dv = dragView ?: return
        alphaAnimator?.cancel()
        alphaAnimator = ObjectAnimator.ofFloat(dv, "alpha", if (show) 1f else dimAlpha).apply {
            interpolator = LinearInterpolator()
            setStartDelay(delay)
            duration = 200L
            start()
        }
    }

    /**
     * Does nothing when the state is unchanged. Hiding pauses the animators, removes all three
     * windows and hides the dispose menu. isHidden is set first, so the layout updates in between
     * are skipped. When shown again, views are re-added with their same params objects, so
     * positions changed while hidden carry over. The button area stays GONE for 32 ms, then button
     * alphas are restored and the animators resume from where they paused.
     */
    fun setHidden(hide: Boolean, callback: (() -> Unit)?) {
        if (hide == isHidden) return
        isHidden = hide
        if (hide) {
            positionAnimator?.pause()
            slideAnimator?.pause()
            alphaAnimator?.pause()
            blinkAnimator?.pause()
            headView?.let { windowManager.removeView(it) }
            dragView?.let { windowManager.removeView(it) }
            probeView?.let { windowManager.removeView(it) }
            disposer.hideMenu()
        } else {
            binding?.buttonsArea?.visibility = View.GONE
            headView?.let { windowManager.addView(it, attachParams) }
            // Runs after the head panel is attached but before the bubble and probe are added
            // back.
            callback?.invoke()
            dragView?.let { windowManager.addView(it, dragParams) }
            probeView?.let { windowManager.addView(it, createProbeLayoutParams()) }
            scope.launch {
                delay(32L)
                val alpha = if (buttonsVisible) 1f else 0f
                binding?.apply {
                    buttonSetting.setAlpha(alpha)
                    buttonShare.setAlpha(alpha)
                    buttonToggleMicrophone.setAlpha(alpha)
                    buttonToggleShowComment.setAlpha(alpha)
                    buttonStopBroadcast.setAlpha(alpha)
                    buttonsArea.visibility = View.VISIBLE
                }
                positionAnimator?.resume()
                slideAnimator?.resume()
                pulseAnimator?.resume()
                alphaAnimator?.resume()
                blinkAnimator?.resume()
            }
        }
    }

    /**
     * savedY is clamped first, so the bubble never returns below the allowed band. In the animated
     * path the head panel loses touch and the buttons fade out. After 216 ms, animateTo slides y
     * back to savedY while moveToX or snapToEdge slides x, so the two run at the same time.
     */
    fun foldUi(instant: Boolean) {
        savedY = clampY(savedY)
        val targetY = savedY

        if (instant) {
            dragParams.x = savedX
            dragParams.y = targetY
            dragView?.let { updateViewLayout(it, dragParams) }
            if (isDocked) snapToLeft(true) else snapToEdge(true)
        } else {
            isAnimating = true
            scope.launch {
                setFocusableFlag(false)
                binding?.buttonsArea?.setTransitionDuration(200)
                binding?.buttonsArea?.transitionToStart()

                animateButtons(false)

                delay(216L)
                animateTo(null, savedY.toFloat())

                if (isDocked) moveToX(-getEdgeMarginPx(), false) else snapToEdge(false)

                delay(250L)
                isAnimating = false
            }
        }
    }

    fun isFullHeight(): Boolean {
        val dm = DisplayMetrics()
        // getRealMetrics gives the whole display, unlike the resource display metrics used
        // elsewhere in this class.
        windowManager.defaultDisplay.getRealMetrics(dm)
        // False while the probe view is absent or not yet laid out with the full real display
        // height.
        return probeView != null && dm.heightPixels == probeView?.height
    }

    /**
     * Builds new params on each call, used when setHidden adds the probe view back.
     */
    fun createProbeLayoutParams(): WindowManager.LayoutParams {
        val lp = WindowManager.LayoutParams(-1, -1, 0, 0, 2038, 56, -3)
        lp.gravity = 8388661
        return lp
    }

    /**
     * Every branch yields 30 dp, so the result is 30 × density: 60 px at 2.0, 90 px at 3.0.
     * snapToLeft uses its negative, which places the bubble partly past the left edge.
     */
    fun getEdgeMarginPx(): Int {
        val res = service.resources
        val dm = res.displayMetrics
        val dp = when (layoutMode) {
            1 -> 30.0f
            2 -> if (isDocked) 30.0f else 30.0f
            else -> 30.0f
        }
        return (dm.density * dp).toInt()
    }

    /**
     * Keeps y in [0, maxY], where maxY leaves room for three 34 dp button heights unless the
     * probe view fills the display. With density 2.0 and 1920 px height, maxY = 1920 - 68 * 3 =
     * 1716, so -5 becomes 0 and 2000 becomes 1716.
     */
    fun clampY(y: Int): Int {
        val res = service.resources
        val dm = res.displayMetrics
        val btnHeight = (34f * dm.density).toInt()
        // isFullHeight depends on the probe's laid-out height, so the bound can change once the
        // probe has been measured.
        val maxVisible = if (isFullHeight()) 0 else 3
        val maxY = dm.heightPixels - btnHeight * maxVisible

        return when {
            y <= 0 -> 0
            y < maxY -> y
            y > 0 -> maxY
            else -> 0
        }
    }

    /**
     * Views are detached while hidden, and WindowManager.updateViewLayout throws for a view that
     * is not attached. Params changed during that time still apply when the view is added again.
     */
    fun updateViewLayout(view: View?, params: WindowManager.LayoutParams) {
        if (isHidden) return
        if (view != null) windowManager.updateViewLayout(view, params)
    }

    /**
     * The reserved width is 15 dp only at full height, in mode 2, with the application's
     * fullDisplayHeight flag false; otherwise it is 60 dp. Example: width 1080, density 2.0, 60 dp
     * gives rightEdge 960, and adding the 60 px margin gives targetX 1020.
     */
    fun snapToEdge(instant: Boolean) {
        val dp = if (isFullHeight() && layoutMode == 2 && !(service.applicationContext as ShowroomgApplication).fullDisplayHeight) 15.0f else 60.0f
        val res = service.resources
        val dm = res.displayMetrics
        val rightEdge = dm.widthPixels - (dm.density * dp).toInt()
        val targetX = rightEdge + getEdgeMarginPx()
        moveToX(targetX, instant)
    }

    fun snapToLeft(instant: Boolean) = moveToX(-getEdgeMarginPx(), instant)

    /**
     * Same flag toggle as setFocusableFlag, applied to the bubble's dragParams.
     */
    fun setFocusable(focusable: Boolean) {
        dragParams.flags = if (focusable) dragParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
                           else dragParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        dragView?.let { updateViewLayout(it, dragParams) }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setSettingsLoading(loading: Boolean) {
        // Acts only on a change; while loading, the icon is removed and the progress indicator
        // shows in its place.
        if (settingsLoading != loading) {
            settingsLoading = loading
            binding?.buttonSetting?.setIcon(if (loading) null else service.getDrawable(R.drawable.ic_settings))
            binding?.loadSettingsProgress?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setShareLoading(loading: Boolean) {
        if (shareLoading != loading) {
            shareLoading = loading
            binding?.buttonShare?.setIcon(if (loading) null else service.getDrawable(R.drawable.ic_share))
            binding?.loadShareProgress?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCommentIcon(enabled: Boolean) {
        binding?.buttonToggleShowComment?.setIcon(service.getDrawable(if (enabled) R.drawable.ic_overlay_comment_on else R.drawable.ic_overlay_comment_off))
    }

    /**
     * A null onAirLive value counts as not live and shows the start icon; while broadcastLoading
     * is set, the icon is removed and the progress indicator is shown.
     */
    fun updateButtonIcons() {
        binding?.buttonStopBroadcast?.setIcon(
            if (broadcastLoading) null
            else service.getDrawable(if (viewModel.onAirLive.value == true) R.drawable.ic_overlay_stop else R.drawable.ic_overlay_start)
        )
        binding?.loadStopProgress?.visibility = if (broadcastLoading) View.VISIBLE else View.GONE
    }
}
