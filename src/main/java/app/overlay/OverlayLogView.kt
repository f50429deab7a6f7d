/*
 * Shows a floating overlay window that presents comment, gift and system log entries on two cards,
 * A and B, which take turns, and hides them after a timed wait. showLogRoutine takes pendingItem
 * one at a time and fills the card not on screen. It then calls applyState to move the
 * MotionLayout to that card and waits, counting 500 ms ticks. The touch listener drags the card
 * sideways, opens blurController for a comment card when no rightward drag happened, sets
 * interrupted on a long enough swipe and launches inertialScroll. applyState also switches whether
 * the window takes touches, and setDetached removes or re-adds the window; all state lives in
 * mutable fields touched from the Main dispatcher.
 */
package app.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.broadcast.binding.ChannelCardBinding
import app.broadcast.model.CommentItem
import app.broadcast.viewmodel.ListItem
import androidx.databinding.DataBindingUtil
import app.login.token.OverlayLogViewModel
import com.braterio.showroomg.R
import com.braterio.showroomg.service.OverlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/** コメントやギフトなどのログを表示するポップアップを管理します。 */
class OverlayLogView(@JvmField val service: OverlayService) {
    /**
     * With COUNT at 10, the idle wait is 10 × 500 ms = 5 s. SWIPE_THRESHOLD is a fraction of the
     * card width: a 400 px card needs more than 80 px of drag to count as a swipe.
     */
    companion object {
        /** イベントログが流れる時間 (500msecx10) */
        private const val COUNT = 10

        /** スワイプを解除するしきい値 */
        private const val SWIPE_THRESHOLD = 0.2

        /** スワイプ（フリック）時の加速率 */
        private const val ACCE_SCROLL = 1.15

        /** スワイプ（フリック）時の減速率 */
        private const val DEC_SCROLL = 0.85

        /** スワイプ（フリック）の加速限界 */
        private const val LIMIT_SCROLL = 3
    }

    /** コルーチンスコープ。 */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /** イベントログのオーバーレイViewModel */
    private lateinit var viewModel: OverlayLogViewModel

    /** 各種オーバーレイビュー */
    @JvmField val blurController = OverlayWindow(service)
    /**
     * Root of binding; it is added to the window manager in init and removed or re-added by
     * setDetached.
     */
    private var overlayView: View? = null
    private var binding: ChannelCardBinding? = null

    /** ギフト表示用コルーチン */
    private var cardJob: Job? = null

    @JvmField var displayJob: Job? = null

    /** スワイプ（フリック）の状態フラグ */
    @JvmField var interrupted: Boolean = false

    /** 現在ログ枠に表示されているアイテム */
    @JvmField var currentItem: CommentItem? = null

    /** カードの状態 */
    private enum class CardState { Hidden, ShowA, ShowB }

    /** カードの状態 */
    private var state = CardState.Hidden

    /** 表示要求用 */
    @JvmField var pendingItem: ListItem? = null

    /** ドラッグ状態フラグ */
    private var dragging: Boolean = false

    /** ドラッグ開始時のX */
    private var touchStartX = 0

    /** ドラッグ速度 */
    private var velocity = 0

    /** ドラッグ距離 */
    private var dragOffset = 0

    /** カード幅 */
    private var cardWidth = 0

    /** 着脱状態 */
    @JvmField var detached = false

    /** 慣性スクロールコルーチン */
    private var dragJob: Job? = null

    /** オーバーレイ表示用のレイアウトパラメータ */
    private val layoutParams = WindowManager.LayoutParams(-2, -2, 0, 0, 2038, 24, -3)

    /** WindowManager参照。 */
    private var windowManager: WindowManager? = null


    /**
     * Touch handling for the whole overlay root. It scrolls motionLayout with the finger and
     * shares velocity, dragOffset and dragging with inertialScroll and the wait loop in
     * showLogRoutine.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val curX = event.rawX.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // スタートポイント記録
                    dragging = false
                    touchStartX = curX
                    velocity = 0
                    dragOffset = 0
                    // Measures whichever card is currently shown. If binding is null the width is
                    // 0, which makes the swipe threshold 0.
                    cardWidth = (if (state == CardState.ShowB) binding?.logCardB else binding?.logCardA)?.width ?: 0
                    dragJob?.cancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    // 移動速度を記録
                    dragging = true
                    // This is the total distance from the down point, not a per-event delta,
                    // clamped so leftward motion gives 0.
                    velocity = max(0, curX - touchStartX)
                    // Accumulates each move's distance, so any rightward move makes it positive
                    // and rules out the tap path on release.
                    dragOffset += velocity
                    // A negative scroll shifts the content right at 0.75 of the finger distance:
                    // 100 px of drag gives scrollTo(-75).
                    val move = (-(velocity * 0.75)).toInt()
                    binding?.motionLayout?.scrollTo(move, 0)
                }
                MotionEvent.ACTION_UP -> {
                    // 指を離したら慣性スクロール
                    dragging = false
                    // No rightward movement counts as a tap. Only comment cards set currentItem,
                    // so gift and system cards never open the blur.
                    if (dragOffset <= 0) {
                        currentItem?.let { item ->
                            if (!blurController.attached) {
                                blurController.start(item)
                            }
                        }
                    }
                    // A swipe past the threshold ends the current card's wait in showLogRoutine,
                    // and the next item or Hidden follows.
                    if (velocity > cardWidth * SWIPE_THRESHOLD) {
                       interrupted = true
                    }
                    // Kept in dragJob so the next ACTION_DOWN can cancel a scroll still running.
                    dragJob = scope.launch { inertialScroll() }
                }
                // A cancelled gesture ends the drag, so the card's wait goes on.
                MotionEvent.ACTION_CANCEL -> dragging = false
                else -> {
                    // Other actions are left unconsumed.
                    return false
                }
            }
            return true
        }
    }

    /**
     * The window is added as soon as the object is built, which matches detached starting as
     * false.
     */
    init {
        windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        binding = DataBindingUtil.inflate(LayoutInflater.from(service), R.layout.overlay_broadcast_log_frag, null, false)
        overlayView = binding?.root?.apply { setOnTouchListener(touchListener) }
        overlayView?.let { windowManager?.addView(it, layoutParams) }
    }

    /**
     *  慣性スクロールコルーチン。
     */
    suspend fun inertialScroll() {
        // 慣性スクロール（加速減速しながら残りを移動）
        loop@ while (true) {
            // Above the threshold the speed grows by 1.15 each step; below it, it shrinks by 0.85.
            // For a 400 px card, 100 becomes 115, 132 and so on until it reaches 1200. A value of
            // 5 truncates through 4, 3, 2 and 1 down to 0, so both paths end.
            val speed = velocity.toDouble() * if (velocity > cardWidth * SWIPE_THRESHOLD) ACCE_SCROLL else DEC_SCROLL
            velocity = speed.toInt()
            // With cardWidth 0 the limit is 0, so the loop stops on its first pass.
            if (velocity <= 0 || velocity >= cardWidth * LIMIT_SCROLL) {
                // 停止したか画面外まで移動したので終了
                break@loop
            } else {
                val move = (-(velocity * 0.75)).toInt()
                binding?.motionLayout?.scrollTo(move, 0)
                // Each step takes about 10 ms of animation.
                delay(10L)
            }
        }
        // Reset so a later ACTION_UP does not start from a stale speed.
        velocity = 0
    }

    /**
     *  表示要求の処理ループ。
     */
    suspend fun showLogRoutine() {
        // Runs until pendingItem is found empty. There is only one pending slot, so a newer
        // assignment replaces an older one that has not yet been taken.
        loop@ while (true) {
            val item = pendingItem ?: break
            pendingItem = null
            // Cleared for each item so a swipe skips only the card it was made on.
            interrupted = false
            when(item) {
                is ListItem.AvatarItem ->  {
                    binding?.let { bind ->
                        val nextState = if (state == CardState.ShowA) CardState.ShowB else CardState.ShowA
                        val density = service.resources.displayMetrics.density
                        // Text cards use a 12 dp start margin for the content; gift cards below
                        // use 4 dp.
                        val margin = (12 * density).toInt()
                        // Stops a gift-image job from an earlier item before its card can be
                        // refilled.
                        cardJob?.cancel()
                        if (nextState == CardState.ShowB) {
                            bind.logCardBTitleText.text = item.item.account
                            bind.logCardBContentText.text = item.item.comment
                            val params = (bind.logCardBContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardBContentText.layoutParams = params
                            // Gift images are cleared and hidden for plain text cards.
                            bind.logCardBGiftImage.setImageDrawable(null)
                            bind.logCardBGiftImage.visibility = View.GONE
                        } else {
                            bind.logCardATitleText.text = item.item.account
                            bind.logCardAContentText.text = item.item.comment
                            val params = (bind.logCardAContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardAContentText.layoutParams = params
                            bind.logCardAGiftImage.setImageDrawable(null)
                            bind.logCardAGiftImage.visibility = View.GONE
                        }
                        applyState(nextState)
                        // Only comment items become currentItem, which is what the tap-to-blur
                        // path in the touch listener reads.
                        currentItem = item.item
                    }
                }
                is ListItem.AvatarGiftItem -> {
                    binding?.let { bind ->
                        val nextState = if (state == CardState.ShowA) CardState.ShowB else CardState.ShowA
                        val density = service.resources.displayMetrics.density
                        val margin = (4 * density).toInt()
                        cardJob?.cancel()
                        if (nextState == CardState.ShowB) {
                            bind.logCardBTitleText.text = item.item.account
                            bind.logCardBContentText.text = "x" + item.item.giftCount
                            val params = (bind.logCardBContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardBContentText.layoutParams = params
                            bind.logCardBGiftImage.setImageDrawable(null)
                            // The job is kept in cardJob so the next item or the end of the
                            // routine cancels it. This branch does not change the image's
                            // visibility.
                            cardJob = scope.launch { swapGiftImageB(item, bind) }
                        } else {
                            bind.logCardATitleText.text = item.item.account
                            bind.logCardAContentText.text = "x" + item.item.giftCount
                            val params = (bind.logCardAContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardAContentText.layoutParams = params
                            bind.logCardAGiftImage.setImageDrawable(null)
                            cardJob = scope.launch { swapGiftImageA(item, bind) }
                        }
                        applyState(nextState)
                        // Cleared so a tap on a gift card cannot open the blur with an older
                        // comment.
                        currentItem = null
                    }
                }
                is ListItem.SingleItem -> {
                    binding?.let { bind ->
                        val nextState = if (state == CardState.ShowA) CardState.ShowB else CardState.ShowA
                        val density = service.resources.displayMetrics.density
                        val margin = (12 * density).toInt()
                        cardJob?.cancel()
                        if (nextState == CardState.ShowB) {
                            bind.logCardBTitleText.text = service.getString(R.string.system_log_item_title)
                            bind.logCardBContentText.text = item.item.text
                            val params = (bind.logCardBContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardBContentText.layoutParams = params
                            bind.logCardBGiftImage.setImageDrawable(null)
                            bind.logCardBGiftImage.visibility = View.GONE
                        } else {
                            bind.logCardATitleText.text = service.getString(R.string.system_log_item_title)
                            bind.logCardAContentText.text = item.item.text
                            val params = (bind.logCardAContentText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = margin
                            }
                            bind.logCardAContentText.layoutParams = params
                            bind.logCardAGiftImage.setImageDrawable(null)
                            bind.logCardAGiftImage.visibility = View.GONE
                        }
                        applyState(nextState)
                        currentItem = null
                    }
                }
            }
            // 500msecx10 待機、次のログが来たら抜ける（この間キャンセル可能）
            var ticks = 0
            // Waits up to COUNT ticks unless a swipe sets interrupted first.
            while (!interrupted && ticks < COUNT) {
                delay(500)
                ticks++
                // ブラー表示中も待機継続
                if (blurController.attached) {
                    // While the blur window is attached the count keeps restarting, so the card
                    // stays up.
                    ticks = 0
                }
                // ドラッグ中は待機
                if (dragging) {
                    // Holding a drag also restarts the count.
                    ticks = 0
                }
                // A tick that was not reset always has ticks of at least 1. So a waiting item cuts
                // the wait at the first tick with no drag and no blur, while a reset tick holds it
                // back.
                if (ticks >= 1 && pendingItem != null) {
                    // ループ抜ける
                    break
                }
            }
        }
        // Reached when nothing is pending. It cancels any gift job, hides the cards and clears
        // currentItem.
        cardJob?.cancel()
        applyState(CardState.Hidden)
        currentItem = null
    }

    /**
     * カードの表示状態を切り替える。
     */
    private fun applyState(nextState: CardState) {
        // With no binding nothing changes, including state. A request for the current state is
        // ignored.
        binding?.let { bind ->
            if (nextState == state) return
            when (nextState) {
                CardState.Hidden -> {
                    // Hiding also makes the window pass touches through and dismisses the blur.
                    bind.motionLayout.transitionToState(R.id.hidden)
                    state = CardState.Hidden
                    setFocusable(false)
                    blurController.dismiss()
                }
                CardState.ShowA -> {
                    bind.motionLayout.transitionToState(R.id.show_card_a)
                    // Clears any offset left by a drag or inertial scroll on the card that was
                    // shown before.
                    bind.motionLayout.scrollTo(0, 0)
                    state = CardState.ShowA
                    setFocusable(true)
                }
                CardState.ShowB -> {
                    bind.motionLayout.transitionToState(R.id.show_card_b)
                    bind.motionLayout.scrollTo(0, 0)
                    state = CardState.ShowB
                    setFocusable(true)
                }
            }
        }
    }

    /**
     * 着脱制御。
     */
    fun setDetached(value: Boolean) {
        // Repeating the same value does nothing, so the view is never added or removed twice.
        if (value == detached) return
        detached = value
        if (detached) {
            // Re-adding reuses the same layoutParams, so the touch flag set before detaching still
            // applies.
            overlayView?.let { windowManager?.removeView(it) }
        } else {
            overlayView?.let { windowManager?.addView(it, layoutParams) }
        }
    }

    /**
     * タッチ可能制御の切り替え。
     */
    private fun setFocusable(isFocusable: Boolean) {
        // Skipped while detached because the view is not in the window manager then. The flag
        // keeps its last value until the next change after re-attaching.
        if (detached) return
        // Clearing FLAG_NOT_TOUCHABLE lets a shown card take touches; setting it lets touches pass
        // through a hidden overlay.
        layoutParams.flags =
            if (isFocusable) layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
            else layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        overlayView?.let { windowManager?.updateViewLayout(it, layoutParams) }
    }
}
