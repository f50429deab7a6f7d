/*
 * Slider change handler that writes a new value into one of three volume fields of the binding's
 * view model, picked by the callback index, then saves the settings. Values within 0.001 of the
 * stored one are dropped, so repeated events for the same value do not save again. Only reading
 * volume also plays the sample voice.
 */
package app.bravelor.ui.telop;

import app.broadcast.binding.BroadcastSettingBinding;
import app.broadcast.binding.BroadcastSettingsBinding;
import app.ui.click.ItemClickBinding;
import com.google.android.material.slider.Slider;

public final class SliderValueListener implements Slider.OnChangeListener {
    public final SliderBinder.SliderListener listener;

    public SliderValueListener(SliderBinder.SliderListener sliderListener) {
        this.listener = sliderListener;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The listener must be an ItemClickBinding wrapping the binding implementation, or
        // the casts fail.
        ItemClickBinding callback = (ItemClickBinding) this.listener;
        ItemClickBinding.ClickListener callbackListener = callback.listener;
        int sourceId = callback.index;
        // The cast to BroadcastSettingBinding is what exposes the viewModel field read below.
        BroadcastSettingsBinding binding = (BroadcastSettingBinding) callbackListener;
        // the source id tells which slider of the binding changed
        if (sourceId == 7) {
            BroadcastSettingViewModel viewModel = binding.viewModel;
            // Example: stored 0.5 and new 0.5004 differ by 0.0004, which is under 0.001, so
            // nothing changes; a new 0.6 differs by 0.1 and is stored and saved. A null view model
            // skips the change.
            if (viewModel != null && !(Math.abs(viewModel.readingVolume - value) < 0.001)) {
                viewModel.readingVolume = value;
                viewModel.saveSettings();
                // Only reading volume plays the sample voice; microphone and app volume are just
                // saved.
                viewModel.playSampleVoice();
            }
        } else if (sourceId == 11) {
            BroadcastSettingViewModel viewModel = binding.viewModel;
            // Uses the same threshold and null rule as reading volume.
            if (viewModel != null && !(Math.abs(viewModel.microphoneVolume - value) < 0.001)) {
                viewModel.microphoneVolume = value;
                viewModel.saveSettings();
            }
        } else if (sourceId == 12) {
            BroadcastSettingViewModel viewModel = binding.viewModel;
            // Indexes other than 7, 11 and 12 match no branch and do nothing.
            if (viewModel != null && !(Math.abs(viewModel.appVolume - value) < 0.001)) {
                viewModel.appVolume = value;
                viewModel.saveSettings();
            }
        }
    }
}
