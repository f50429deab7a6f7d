/*
 * Shows a report and block menu for one comment as two overlay windows: a cancel layer and the
 * menu. start stores the comment, inflates both views and sends block and report taps to
 * CommentClickListener. A tap on the cancel layer goes to dismiss. start then adds both windows,
 * sets the report flag so the stream blur is recomputed, and posts a snackbar. dismiss reverses
 * these steps. windowManager and viewModel must be set before start, which dereferences both
 * without checks.
 */
package app.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.auth.usecase.PublishState;
import app.broadcast.binding.ContainerBinding;
import app.broadcast.binding.ReportBlockBinding;
import app.broadcast.model.CommentItem;
import app.login.token.OverlayLogViewModel;

import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;
import unnamed.CommentClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayWindow {
	public static final Companion Companion = new Companion(null);

	public final OverlayService service;

	public WindowManager windowManager;

	/**
	 * reportView holds the inflated menu, and cancelView holds the layer behind it; both are set
	 * by start.
	 */
	public View reportView;

	public ReportBlockBinding menuBinding;

	public ContainerBinding cancelBinding;

	public View cancelView;

	/**
	 * attached is true between a completed start and the next dismiss, and it guards the removals
	 * in dismiss.
	 */
	public boolean attached;

	/**
	 * currentComment holds the comment the menu acts on; dismiss clears it.
	 */
	public CommentItem currentComment;

	public OverlayLogViewModel viewModel;

	public OverlayWindow(OverlayService overlayService) {
		this.service = overlayService;
	}

	/**
	 * Adds the report menu and the cancel layer for the tapped comment, and blurs the stream.
	 */
	public final void start(CommentItem comment) {
		this.currentComment = comment;
		LayoutInflater inflater = LayoutInflater.from(this.service);
		this.menuBinding = DataBindingUtil.inflate(inflater, R.layout.overlay_broadcast_report_frag, null, false);
		this.cancelBinding = DataBindingUtil.inflate(inflater, R.layout.overlay_broadcast_report_cancel_frag, null, false);
		this.reportView = this.menuBinding.getRoot();
		this.cancelView = this.cancelBinding.getRoot();
		// The first argument, 0 for the block button and 1 for the report button, tells the two
		// listeners apart. Both share this window and the view model.
		this.menuBinding.blockButton.setOnClickListener(new CommentClickListener(0, this, this.viewModel));
		this.menuBinding.reportButton.setOnClickListener(new CommentClickListener(1, this, this.viewModel));
		this.cancelView.setOnClickListener(new DismissClickListener(this));
		// The cancel layer is added before the menu view.
		this.windowManager.addView(this.cancelView, new WindowManager.LayoutParams(-1, -1, 0, 0, 2038, 8, -3));
		this.windowManager.addView(this.reportView, new WindowManager.LayoutParams(-2, -2, 0, 0, 2038, 8, -3));
		// The flag is set before updateBlur, so the recomputed blur accounts for the open menu.
		this.viewModel.secureScreenUseCase.reportOverlayShown = true;
		this.viewModel.secureScreenUseCase.updateBlur();
		OverlayService.Companion.sendSnackbarMessage(this.service.getApplicationContext(), this.service.getString(R.string.fullscreen_blur_start));
		// attached is set last, after both windows were added.
		this.attached = true;
	}

	/**
	 * Removes the views only while attached, so a repeat call only clears currentComment.
	 */
	public final void dismiss() {
		if (this.attached) {
			WindowManager windowManager = this.windowManager;
			if (windowManager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("windowManager");
				throw null;
			} else {
				View reportView = this.reportView;
				if (reportView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("reportView");
					throw null;
				}
				// The menu is removed before the cancel layer, the reverse of the order they were
				// added.
				windowManager.removeView(reportView);
				WindowManager manager = this.windowManager;
				if (manager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("windowManager");
					throw null;
				} else {
					View cancelView = this.cancelView;
					if (cancelView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("cancelView");
						throw null;
					}
					manager.removeView(cancelView);
					OverlayLogViewModel overlayLogViewModel = this.viewModel;
					if (overlayLogViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					} else {
						PublishState publishState = overlayLogViewModel.secureScreenUseCase;
						// The report-overlay flag is cleared, and the blur recomputed, only when
						// the flag was set.
						if (publishState.reportOverlayShown) {
							publishState.reportOverlayShown = false;
							publishState.updateBlur();
						}
						OverlayService.Companion companion = OverlayService.Companion;
						Context applicationContext = this.service.getApplicationContext();
						String string = this.service.getString(R.string.fullscreen_blur_end);
						// The end-of-blur snackbar is sent on every dismiss that removes the
						// views, even when the flag was already clear.
						companion.sendSnackbarMessage(applicationContext, string);
						this.attached = false;
					}
				}
			}
		}

		this.currentComment = null;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
