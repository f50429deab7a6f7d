/*
 * Observer for the on-air flag that restyles the overlay on each change. It refreshes the button
 * icons and makes the expander indicator pulse while live or stay steady otherwise. It also
 * switches the room-name text between the current setting's room name and a placeholder. When not
 * live, it resets the audience count to zero.
 */
package app.overlay;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.broadcast.binding.BroadcastPanelBinding;
import app.broadcast.binding.ImageBaseBinding;
import app.broadcast.model.BroadcastSetting;

import com.braterio.showroomg.R;

public final class BroadcastStateObserver<T> implements Observer {
	public final OverlayMainView owner;
	public final BroadcastPanelBinding panelBinding;

	public BroadcastStateObserver(OverlayMainView overlayMainView, BroadcastPanelBinding broadcastPanelBinding) {
		this.owner = overlayMainView;
		this.panelBinding = broadcastPanelBinding;
	}

	@Override
	public void onChanged(Object o) {
		Boolean it = (Boolean) o;
		// Icons are refreshed first, on both branches, so they follow the flag even when the
		// indicator binding is absent.
		this.owner.updateButtonIcons();
		boolean isActive = it;
		ObjectAnimator blinkAnimator;
		if (isActive) {
			OverlayMainView overlay = this.owner;
			blinkAnimator = overlay.blinkAnimator;
			// Any running pulse is cancelled first, so only the new animator drives the alpha.
			if (blinkAnimator != null) {
				blinkAnimator.cancel();
			}
			ImageBaseBinding indicatorBinding = overlay.expanderBinding;
			if (indicatorBinding != null) {
				// Pulse the indicator while on air
				ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorBinding.expanderImage, "alpha", new float[]{1.0F, 0.5F});
				animator.setDuration(2000L);
				// Alpha goes from 1.0 to 0.5 over 2 s, then back, until cancelled. The animator is
				// stored on the owner so the next change can stop it.
				animator.setRepeatCount(ObjectAnimator.INFINITE);
				animator.setRepeatMode(ObjectAnimator.REVERSE);
				animator.start();
				overlay.blinkAnimator = animator;
			}
		} else {
			OverlayMainView overlay = this.owner;
			blinkAnimator = overlay.blinkAnimator;
			if (blinkAnimator != null) {
				blinkAnimator.cancel();
			}
			ImageBaseBinding indicatorBinding = overlay.expanderBinding;
			if (indicatorBinding != null) {
				ImageView expanderImage = indicatorBinding.expanderImage;
				if (expanderImage != null) {
					// Cancelling leaves alpha wherever the pulse stopped, so full opacity is
					// restored here.
					expanderImage.setAlpha(1.0F);
				}
			}
		}

		TextView roomNameText = this.panelBinding.roomNameText;
		String roomName;
		if (isActive) {
			// With no current setting, the room name is null and the text is cleared.
			BroadcastSetting setting = OverlayMainView.getViewModel(this.owner).broadcastUseCase.broadcastSetting;
			if (setting != null) {
				roomName = setting.roomName;
			} else {
				roomName = null;
			}
		} else {
			roomName = this.owner.service.getResources().getString(R.string.broadcast_prepare_dummy_room_name);
		}

		roomNameText.setText(roomName);
		if (!isActive) {
			TextView audienceCountText = this.panelBinding.audienceCountText;
			audienceCountText.setText("0");
		}

	}
}
