/*
 * Fills the broadcast settings widgets from a loaded BroadcastSettingsInfo, then flushes the data
 * binding and tells the fragment's listener that the settings are loaded. Each widget gets
 * jumpDrawablesToCurrentState after its value is set, so it shows the loaded state at once instead
 * of animating from the old one. Null settings do nothing, and the listener is not called.
 */
package app.bravelor.ui.telop;

import android.widget.LinearLayout;

import app.broadcast.model.BroadcastSettingsInfo;
import com.google.android.material.slider.Slider;
import com.braterio.showroomg.R;
import androidx.appcompat.widget.SwitchCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserSettingsObserver extends Lambda<Unit> implements Function1<BroadcastSettingsInfo, Unit> {
    public final BroadcastSettingFragment fragment;

    public UserSettingsObserver(BroadcastSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BroadcastSettingsInfo settings) {
        if (settings != null) {
            SwitchCompat showCommentsSwitch = BroadcastSettingFragment.getBinding(this.fragment).showCommentsSwitch;
            showCommentsSwitch.setChecked(settings.showComments);
            showCommentsSwitch.jumpDrawablesToCurrentState();
            SwitchCompat readCommentsSwitch = BroadcastSettingFragment.getBinding(this.fragment).readCommentsSwitch;
            readCommentsSwitch.setChecked(settings.readComments);
            readCommentsSwitch.jumpDrawablesToCurrentState();
            Slider readingVolumeSlider = BroadcastSettingFragment.getBinding(this.fragment).readingVolumeSlider;
            // Slider.setValue notifies change listeners with fromUser false; SliderValueListener
            // ignores that flag, so a listener on this slider saves unless the view model already
            // holds a value within 0.001.
            readingVolumeSlider.setValue(settings.readingVolume);
            readingVolumeSlider.jumpDrawablesToCurrentState();
            LinearLayout speedRateGroup = BroadcastSettingFragment.getBinding(this.fragment).readingSpeedRateGroup;
            // The 1.0 button is the default, and it stays checked for any key other than 0 and 2.
            int checkedId = R.id.reading_speed_rate_1_0;
            int speedIndex = BroadcastSettingsInfo.Companion.findSpeedRateKey(settings.readingSpeedRate);
            // Key 0 checks 0.5, 1 checks 1.0 and 2 checks 2.0; a key such as 5 falls through and
            // keeps the 1.0 default.
            if (speedIndex != 0) {
                if (speedIndex == 1) {
                    checkedId = R.id.reading_speed_rate_1_0;
                } else if (speedIndex == 2) {
                    checkedId = R.id.reading_speed_rate_2_0;
                }
            } else {
                checkedId = R.id.reading_speed_rate_0_5;
            }
            // The radio button is checked through the binding field, and speedRateGroup, read from
            // the same field earlier, is then refreshed.
            BroadcastSettingFragment.getBinding(this.fragment).readingSpeedRateGroup.check(checkedId);
            speedRateGroup.jumpDrawablesToCurrentState();
            SwitchCompat showFreeGiftsSwitch = BroadcastSettingFragment.getBinding(this.fragment).showFreeGiftsSwitch;
            showFreeGiftsSwitch.setChecked(settings.showFreeGifts);
            showFreeGiftsSwitch.jumpDrawablesToCurrentState();
            Slider microphoneVolumeSlider = BroadcastSettingFragment.getBinding(this.fragment).microphoneVolumeSlider;
            // The microphone and app sliders take the broadcasting-specific volumes, not a general
            // volume.
            microphoneVolumeSlider.setValue(settings.broadcastingMicrophoneVolume);
            microphoneVolumeSlider.jumpDrawablesToCurrentState();
            Slider appVolumeSlider = BroadcastSettingFragment.getBinding(this.fragment).appVolumeSlider;
            appVolumeSlider.setValue(settings.broadcastingAppVolume);
            appVolumeSlider.jumpDrawablesToCurrentState();
            // Widgets are filled first so the bindings and onSettingsLoaded see the loaded values.
            BroadcastSettingFragment.getBinding(this.fragment).executePendingBindings();
            // The listener is read after the flush, so when onSettingsLoaded runs the widgets and
            // bindings already hold the loaded values.
            BroadcastSettingFragment.Listener listener = this.fragment.listener;
            if (listener != null) {
                listener.onSettingsLoaded();
            }
        }
        return Unit.INSTANCE;
    }
}
