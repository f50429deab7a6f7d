/*
 * Long-press handler for the overlay button. When the view model is not stopping and the buttons
 * are collapsed, it marks the button as being dragged. If a broadcast can also start, it opens a
 * dispose layer through the owner's MenuPositioner, replacing any earlier layer view and
 * restarting the layer's coroutine job. It returns false on every path, so the long press is never
 * consumed.
 */
package app.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.broadcast.binding.MotionContainerBinding;
import app.login.token.OverlayBroadcastViewModel;

import com.braterio.showroomg.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class DisposeLongClickListener implements View.OnLongClickListener {
	public final OverlayMainView owner;

	public DisposeLongClickListener(OverlayMainView overlayMainView) {
		this.owner = overlayMainView;
	}

	@Override
	public final boolean onLongClick(View it) {
		// While stopping, the press is ignored before any state changes.
		if (OverlayMainView.getViewModel(this.owner).isStopping) {
			return false;
		} else {
			OverlayMainView overlay = this.owner;
			if (!overlay.buttonsVisible) {
				// OverlayTouchListener checks temporarilyHidden to treat later moves and the
				// release as a drag.
				overlay.temporarilyHidden = true;
				OverlayBroadcastViewModel viewModel = overlay.viewModel;
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				if (viewModel.canStartBroadcast()) {
					MenuPositioner disposer = OverlayMainView.getDisposer(this.owner);
					// expanded makes the touch listener snap toward the dispose target and test
					// the drop against it.
					disposer.expanded = true;
					View menuView = disposer.menuView;
					if (menuView != null) {
						WindowManager windowManager = disposer.windowManager;
						if (windowManager == null) {
							Intrinsics.throwUninitializedPropertyAccessException("windowManager");
							throw null;
						}

						// The old layer view is removed first so the window manager holds only one
						// layer.
						windowManager.removeView(menuView);
					}

					// Full-screen layer showing the dispose target while dragging
					MotionContainerBinding binding = (MotionContainerBinding) DataBindingUtil.inflate(
							LayoutInflater.from(disposer.service), R.layout.overlay_dispose_ui_frag, null, false);
					disposer.menuBinding = binding;
					disposer.menuView = binding != null ? binding.getRoot() : null;
					// These layout parameters match OverlayViewHolder.createLayoutParams.
					WindowManager.LayoutParams menuParams = new WindowManager.LayoutParams(-1,
							-1, 0, 0, 2038, 56, -3);
					WindowManager windowManager = disposer.windowManager;
					if (windowManager == null) {
						Intrinsics.throwUninitializedPropertyAccessException("windowManager");
						throw null;
					}

					windowManager.addView(disposer.menuView, menuParams);
					// An earlier job is cancelled before the new DisposeMenuCoroutine
					// job replaces it.
					Job job = disposer.job;
					if (job != null) {
						job.cancel(null);
					}

					// The job runs DisposeMenuCoroutine on the main dispatcher in a new scope, not
					// the owner's scope. MenuPositioner.hideMenu cancels it.
					disposer.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
							(scope, continuation) -> new DisposeMenuCoroutine(disposer).invoke(continuation));
				}
			}

			return false;
		}
	}
}
