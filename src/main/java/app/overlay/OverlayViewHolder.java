/*
 * Keeps one overlay view and adds it to, or removes it from, the window manager whenever its
 * hidden flag changes.
 */
package app.overlay;

import android.view.View;
import android.view.WindowManager;

import app.broadcast.binding.CoordinatorContainerBinding;

public final class OverlayViewHolder {

	public WindowManager windowManager;
	public View view;
	public boolean hidden;
	public CoordinatorContainerBinding panelBinding;

	/**
	 * Each call builds fresh parameters, so re-adding after a hide starts from the same layout.
	 */
	public final WindowManager.LayoutParams createLayoutParams() {
		return  new WindowManager.LayoutParams(
			-1, -1, 0, 0, 2038, 56, -3);
	}

	public final void setHidden(boolean value) {
		// Setting the same value again does nothing, so a view is never removed or added twice in
		// a row.
		if (value != this.hidden) {
			this.hidden = value;
			WindowManager windowManager;
			View view;
			if (this.hidden) {
				view = this.view;
				// A null view or window manager still updates the flag, without touching the
				// window.
				if (view != null) {
					windowManager = this.windowManager;
					if (windowManager != null) {
						windowManager.removeView(view);
					}
				}
			} else {
				view = this.view;
				if (view != null) {
					windowManager = this.windowManager;
					if (windowManager != null) {
						windowManager.addView(view, createLayoutParams());
					}
				}
			}
		}
	}
}
