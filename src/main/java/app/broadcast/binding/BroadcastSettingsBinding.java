package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.braterio.showroomg.ui.broadcastSetting.GCustomInputEditText;

import app.bravelor.ui.telop.BroadcastSettingViewModel;

/**
 * Holds the settings screen views that callers use. Parameters are positional, so their order must
 * match the subclass call. Texts, icons, layouts and spaces not assigned below are accepted and
 * dropped.
 */
public abstract class BroadcastSettingsBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final TextView infoText;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final MaterialTextView titleText;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final Slider volumeSlider;
    public final Slider qualitySlider;
    public final ImageButton helpButton;
    public final SwitchMaterial autoSwitch;
    public final SwitchMaterial recordSwitch;
    public final ImageButton cancelButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final SwitchMaterial enableSwitch;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButtonToggleGroup toggleGroup;
    public final Slider bitrateSlider;
    public final SwitchMaterial micSwitch;
    public final SwitchMaterial cameraSwitch;
    public final Space spacer;
    public final ConstraintLayout nameLayout;
    public final MaterialButton saveButton;
    public final GCustomInputEditText telopTextField;
    public final MaterialTextView errorText;
    public final View dummyFocus;
    /**
     * Written by the subclass's setViewModel.
     */
    public BroadcastSettingViewModel viewModel;

    /**
     * Several fields take a parameter of another name: helpButton from newbieHelpButton,
     * autoSwitch from advSwitch, recordSwitch from focusSwitch, enableSwitch from streamSwitch,
     * and micSwitch from bgmSwitch. errorText comes from the errorText parameter; nameErrorText is
     * dropped.
     */
    public BroadcastSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout contentLayout,
                                    MaterialTextView helpText,
                                    MaterialTextView nameText,
                                    MaterialTextView autoText,
                                    ConstraintLayout autoLayout,
                                    MaterialTextView qualityNameText, TextView infoText,
                                    MaterialTextView bitrateValueText,
                                    MaterialTextView volumeValueText,
                                    MaterialTextView qualityValueText,
                                    ConstraintLayout leftLayout,
                                    MaterialTextView nameExtraText, ConstraintLayout rightLayout,
                                    MaterialTextView recordText, MaterialTextView titleText,
                                    ConstraintLayout headerLayout,
                                    MaterialTextView capturedVolumeNameText,
                                    MaterialTextView valueText, MaterialTextView unitText,
                                    Space extraSpace, Slider volumeSlider,
                                    Slider qualitySlider, ImageButton newbieHelpButton,
                                    SwitchMaterial advSwitch,
                                    SwitchMaterial focusSwitch,
                                    ImageButton cancelButton, ImageView iconOne,
                                    ImageView iconTwo,
                                    ImageView speedIcon,
                                    ImageView capturedVolumeIcon,
                                    ImageView bitrateIcon,
                                    ImageView volumeIcon, LinearLayout linearLayout2,
                                    LinearLayout linearLayout3,
                                    LinearLayout linearLayout4,
                                    LinearLayout linearLayout5,
                                    LinearLayout linearLayout6,
                                    LinearLayout linearLayout7,
                                    SwitchMaterial streamSwitch,
                                    MaterialButton buttonOne,
                                    MaterialButton buttonTwo,
                                    MaterialButton buttonThree,
                                    MaterialButtonToggleGroup toggleGroup,
                                    Slider bitrateSlider,
                                    SwitchMaterial bgmSwitch,
                                    SwitchMaterial cameraSwitch,
                                    Space spacer,
                                    ConstraintLayout nameLayout,
                                    MaterialButton saveButton,
                                    GCustomInputEditText nameInput, MaterialTextView nameCountText, MaterialTextView nameErrorText, MaterialTextView errorText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.unitText = unitText;
        this.volumeSlider = volumeSlider;
        this.qualitySlider = qualitySlider;
        this.helpButton = newbieHelpButton;
        this.autoSwitch = advSwitch;
        this.recordSwitch = focusSwitch;
        this.cancelButton = cancelButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.enableSwitch = streamSwitch;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.toggleGroup = toggleGroup;
        this.bitrateSlider = bitrateSlider;
        this.micSwitch = bgmSwitch;
        this.cameraSwitch = cameraSwitch;
        this.spacer = spacer;
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.telopTextField = nameInput;
        this.errorText = errorText;
        this.dummyFocus = view;
    }

    public abstract void setViewModel(BroadcastSettingViewModel viewModel);

}
