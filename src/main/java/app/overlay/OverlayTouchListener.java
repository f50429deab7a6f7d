/*
 * Touch handler for dragging the collapsed overlay button after a long press has marked it as
 * dragged. On each move it places the button near the finger, snapping to the dispose target when
 * close, and clamps the window position. On release it either slides the overlay off screen, if
 * dropped on the target, or sends it to a side edge. It ignores touches while the buttons are
 * shown, and returns true only for moves and releases it handled.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.login.token.OverlayBroadcastViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayTouchListener implements View.OnTouchListener {

	public final OverlayMainView owner;

	public OverlayTouchListener(OverlayMainView overlayMainView) {
		this.owner =overlayMainView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean buttonsVisible = this.owner.buttonsVisible;
		int clampedX = 0;
		if (buttonsVisible) {
			// Returning false leaves touches on the expanded buttons to their own views.
			return false;
		}
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		int action = event.getAction();
		// marginCount is the number of 30 dp margins kept clear at the right limit. It drops to 0
		// at full height in layout mode 2.
		int marginCount = 2;
		if (action != MotionEvent.ACTION_UP) {
			if (action == MotionEvent.ACTION_MOVE) {
				OverlayMainView overlay = this.owner;
				if (overlay.temporarilyHidden) {
					DisplayMetrics metrics = overlay.service.getResources().getDisplayMetrics();
					OverlayMainView current = this.owner;
					// X is screen width minus the raw finger X, then 30 dp is added in full-height
					// mode 2 or subtracted otherwise. For example, width 1080, rawX 800 and
					// density 3 in the other case give 1080 − 800 − 90 = 190.
					int targetX = current.screenSize.x - rawX + (current.isFullHeight() && this.owner.layoutMode == 2
							? (int) (metrics.density * 30.0F)
							: -(int) (metrics.density * 30.0F));
					// The button is placed above the finger by about 45.33 dp at full height, or
					// 68 dp otherwise.
					float offset = this.owner.isFullHeight() ? 45.333332F : 68.0F;
					int targetY = rawY - (int) (metrics.density * offset);
					MenuPositioner disposer = OverlayMainView.getDisposer(this.owner);
					boolean fullHeight = this.owner.isFullHeight();
					Point point;
					if (!disposer.expanded) {
						point = new Point(targetX, targetY);
					} else {
						// Snap onto the dispose target while the finger is close to it
						DisplayMetrics disposerMetrics = disposer.service.getResources().getDisplayMetrics();
						point = disposer.getPosition(fullHeight);
						// Keeps the target position only when the distance between the two
						// points is below 100 × density; otherwise the button follows the finger.
						if (!(Math.hypot(point.x - targetX, point.y - targetY) < 100 * disposerMetrics.density)) {
							point = new Point(targetX, targetY);
						}
					}
					OverlayMainView target = this.owner;
					WindowManager.LayoutParams params = target.dragParams;
					int x = point.x;
					DisplayMetrics screenMetrics = target.service.getResources().getDisplayMetrics();
					int margin = (int) (screenMetrics.density * 30.0F);
					if (target.isFullHeight() && target.layoutMode == 2) {
						marginCount = 0;
					}
					// If x is 0 or less, clampedX stays 0. If x is past the limit, it is pinned
					// there. For example, width 1080, density 3 and two margins give a limit of
					// 900, so 950 becomes 900.
					if (x > 0 && x < screenMetrics.widthPixels - margin * marginCount) {
						clampedX = x;
					} else if (x > 0) {
						clampedX = screenMetrics.widthPixels - margin * marginCount;
					}
					params.x = clampedX;
					OverlayMainView moved = this.owner;
					// Y goes through the owner's clampY before the window update.
					moved.dragParams.y = moved.clampY(point.y);
					OverlayMainView updated = this.owner;
					View dragView = updated.dragView;
					if (dragView != null) {
						// The window is moved only when a drag view exists, but the event still
						// counts as handled.
						updated.updateViewLayout(dragView, updated.dragParams);
					}
					return true;
				}
			}
		} else {
			OverlayMainView overlay = this.owner;
			if (overlay.temporarilyHidden) {
				overlay.temporarilyHidden = false;
				// isDocked is true when the window ends at or before half the width; for example,
				// x ≤ 540 on a 1080-pixel screen.
				overlay.isDocked = overlay.dragParams.x <= overlay.service.getResources().getDisplayMetrics().widthPixels / 2;
				OverlayMainView released = this.owner;
				// The release height is remembered as lastY.
				released.lastY = released.dragParams.y;
				OverlayBroadcastViewModel viewModel = released.viewModel;
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}

				if (viewModel.canStartBroadcast()) {
					MenuPositioner disposer = OverlayMainView.getDisposer(this.owner);
					OverlayMainView dropped = this.owner;
					WindowManager.LayoutParams params = dropped.dragParams;
					boolean fullHeight = dropped.isFullHeight();
					if (disposer == null) {
						throw null;
					}
					boolean onTarget;
					if (disposer.expanded) {
						DisplayMetrics metrics = disposer.service.getResources().getDisplayMetrics();
						Point point = new Point(params.x, params.y);
						// A drop counts as on the target only within 5 × density pixels, a much
						// tighter radius than the 100 × density used for snapping during moves.
						onTarget = Math.hypot(disposer.getPosition(fullHeight).x - point.x, disposer.getPosition(fullHeight).y - point.y) < 5 * metrics.density;
					} else {
						onTarget = false;
					}
					if (onTarget) {
						// Released on the dispose target: slide the overlay off the bottom of the screen
						OverlayMainView target = this.owner;
						// A second drop while already disposing only closes the layer, so the
						// slide-out is not started twice.
						if (target.disposing) {
							OverlayMainView.getDisposer(this.owner).hideMenu();
							return true;
						}
						target.disposing = true;
						target.setFocusable(false);
						DisplayMetrics metrics = target.service.getResources().getDisplayMetrics();
						float startY = target.dragParams.y;
						// The slide runs from the current y to 40 dp above the bottom; for
						// example, 2400 − 120 = 2280 at density 3.
						float endY = metrics.heightPixels - metrics.density * 40.0F;
						target.fadeAlpha(false, 30L, 0.0F);
						ValueAnimator previous = target.positionAnimator;
						// Any running position animation is cancelled so only this one moves the
						// window.
						if (previous != null) {
							previous.cancel();
						}
						ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
						animator.setDuration(300L);
						animator.addUpdateListener(new SlideAnimatorUpdateListener(animator, target, startY, endY));
						animator.start();
						target.positionAnimator = animator;
						// slideDownAndClose runs in the owner's scope at the same time as the 300
						// ms animation.
						kotlinx.coroutines.BuildersKt.launch(target.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OverlaySlideDownCoroutineKt.slideDownAndClose(target, continuation));
						OverlayMainView.getDisposer(this.owner).hideMenu();
						return true;
					}
				}

				// Drops off the target, or any drop when a broadcast cannot start, end here.
				// Docked buttons move to x = −edge margin; the others go through snapToEdge.
				OverlayMainView edge = this.owner;
				if (edge.isDocked) {
					edge.moveToX(-edge.getEdgeMarginPx(), false);
				} else {
					edge.snapToEdge(false);
				}

				// The dispose layer is closed after every release handled here.
				OverlayMainView.getDisposer(this.owner).hideMenu();
				return true;
			}
		}

		return false;
	}
}
