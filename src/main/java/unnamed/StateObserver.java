/*
 * Reacts to Boolean LiveData values by updating controls on an OverlayMainView panel, with kind
 * choosing which state is being followed. Kind 0 swaps the microphone button icon according to the
 * mute flag, kind 1 hands the flag to setCommentIcon, and kind 2 sets the clickability of four
 * panel buttons together. Updates that arrive while the view's binding is null are dropped and not
 * kept, so those controls only change on a later emission.
 */
package unnamed;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.broadcast.binding.BroadcastPanelBinding;
import app.overlay.OverlayMainView;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver<T> implements Observer<Boolean> {
    /**
     * Selects the branch: 0 mute icon, 1 comment icon, 2 button clickability; any other value
     * makes onChanged throw a NullPointerException.
     */
    public final int kind;
    /**
     * Must be an OverlayMainView; it is cast on each change, and its binding and service are read
     * at that moment.
     */
    public final Object owner;

    public StateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean value) {
        BroadcastPanelBinding binding;
        BroadcastPanelBinding panelBinding;
        int kind = this.kind;
        if (kind == 0) {
            Boolean muted = value;
            binding = ((OverlayMainView) this.owner).binding;
            if (binding != null) {
                MaterialButton materialButton = binding.buttonToggleMicrophone;
                if (materialButton != null) {
                    // A null value throws here, whereas kind 1 simply ignores null.
                    Intrinsics.checkExpressionValueIsNotNull(muted, "it");
                    // True picks ic_overlay_unmute and false picks ic_overlay_mute; the drawable
                    // is loaded through the owner's service each time.
                    materialButton.setIcon(muted.booleanValue() ? ((OverlayMainView) this.owner).service.getDrawable(R.drawable.ic_overlay_unmute) : ((OverlayMainView) this.owner).service.getDrawable(R.drawable.ic_overlay_mute));
                }
            }
        } else if (kind == 1) {
            Boolean active = value;
            // A null value is skipped and leaves the comment icon as it was.
            if (active != null) {
                ((OverlayMainView) this.owner).setCommentIcon(active.booleanValue());
            }
        } else if (kind == 2) {
            Boolean clickable = value;
            // Unlike kind 0, this branch has no null check per button; it relies on the binding
            // supplying all four.
            panelBinding = ((OverlayMainView) this.owner).binding;
            if (panelBinding != null) {
                Button settingButton = panelBinding.buttonSetting;
                Intrinsics.checkExpressionValueIsNotNull(settingButton, "buttonSetting");
                // A null value throws at this check before any button changes, so the four buttons
                // never end up in mixed states.
                Intrinsics.checkExpressionValueIsNotNull(clickable, "it");
                // The same flag goes to the setting, share, microphone and stop buttons, so a
                // false value blocks taps on every control in this panel at once.
                settingButton.setClickable(clickable.booleanValue());
                Button shareButton = panelBinding.buttonShare;
                Intrinsics.checkExpressionValueIsNotNull(shareButton, "buttonShare");
                shareButton.setClickable(clickable.booleanValue());
                Button microphoneButton = panelBinding.buttonToggleMicrophone;
                Intrinsics.checkExpressionValueIsNotNull(microphoneButton, "buttonToggleMicrophone");
                microphoneButton.setClickable(clickable.booleanValue());
                Button stopBroadcastButton = panelBinding.buttonStopBroadcast;
                Intrinsics.checkExpressionValueIsNotNull(stopBroadcastButton, "buttonStopBroadcast");
                stopBroadcastButton.setClickable(clickable.booleanValue());
            }
        } else {
            throw null;
        }
    }
}
