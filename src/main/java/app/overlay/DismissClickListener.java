/*
 * Click listener that calls the given OverlayWindow's dismiss on every tap.
 */
package app.overlay;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final OverlayWindow owner;

	public DismissClickListener(OverlayWindow overlayWindow) {
		this.owner = overlayWindow;
	}

	@Override
	public final void onClick(View it) {
		this.owner.dismiss();
	}
}
