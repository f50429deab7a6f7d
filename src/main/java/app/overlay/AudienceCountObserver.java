/*
 * LiveData observer that writes each new audience count into the owner's broadcast panel. It reads
 * the binding again on every change, so it works across panel rebuilds.
 */
package app.overlay;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.broadcast.binding.BroadcastPanelBinding;

public final class AudienceCountObserver<T> implements Observer {
	public final OverlayMainView owner;

	public AudienceCountObserver(OverlayMainView overlayMainView) {
		this.owner = overlayMainView;
	}

	@Override
	public void onChanged(Object o) {
		Integer it = (Integer) o;
		BroadcastPanelBinding binding = this.owner.binding;
		TextView audienceCountText;
		if (binding != null) {
			audienceCountText = binding.audienceCountText;
		} else {
			audienceCountText = null;
		}

		if (audienceCountText != null) {
			// %,d adds the default locale's grouping, so 12345 shows as 12,345 in English. A null
			// binding or text view skips the update.
			String text = String.format("%,d", it);
			audienceCountText.setText(text);
		}

	}
}
