/*
 * Holds typed references to the broadcast settings screen's views and a settings view model, for
 * subclasses to fill from an inflated layout. These views are volume sliders, several switches,
 * reading-speed toggle buttons, a text field and close, help and save buttons. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then keeps thirty
 * of the views it receives in public final fields. It drops the rest: most labels, the microphone
 * and app volume icons, the six numbered LinearLayouts, the top Space, dndModeArea and the telop
 * note and label. Binding the view model is left to subclasses through setViewModel.
 */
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

public abstract class BroadcastSettingsBinding extends ViewDataBinding {

    /**
     * Only the app volume row's container is stored, not its label or icons, so code that needs
     * those must look them up from this view.
     */
    public final LinearLayout appVolumeArea;
    public final TextView dndSeeMoreButton;
    public final ConstraintLayout popupGuardArea;
    public final ConstraintLayout privacyArea;
    public final MaterialTextView readCommentsLabel;
    public final ConstraintLayout broadcastSettingRoot;
    public final MaterialTextView showFreeGiftsNote;
    public final MaterialTextView showFreeGiftsLabel;
    /**
     * The three sliders kept here cover app, microphone and reading volume. Their value ranges
     * come from the layout, not from this class.
     */
    public final Slider appVolumeSlider;
    public final Slider microphoneVolumeSlider;
    public final ImageButton helpButton;
    public final SwitchMaterial dndModeSwitch;
    public final SwitchMaterial popupGuardSwitch;
    public final ImageButton closeButton;
    /**
     * Reading volume is the only slider whose icons are kept; the microphone and app volume icons
     * passed to the constructor are discarded.
     */
    public final ImageView readingVolumeLowIcon;
    public final ImageView readingVolumeHighIcon;
    public final SwitchMaterial readCommentsSwitch;
    /**
     * The slow, normal and fast buttons are kept along with their MaterialButtonToggleGroup, so
     * the chosen speed can be read from the group or from each button's checked state.
     */
    public final MaterialButton readingSpeedSlowButton;
    public final MaterialButton readingSpeedNormalButton;
    public final MaterialButton readingSpeedFastButton;
    public final MaterialButtonToggleGroup readingSpeedRateGroup;
    public final Slider readingVolumeSlider;
    /**
     * The show-comments, read-comments, show-free-gifts, do-not-disturb and popup-guard switches
     * are all kept, but only showFreeGiftsNote and showFreeGiftsLabel keep their text views. The
     * other switches' labels are dropped.
     */
    public final SwitchMaterial showCommentsSwitch;
    public final SwitchMaterial showFreeGiftsSwitch;
    public final Space spaceForHeightAssure;
    /**
     * The container for telopTextField. It is stored separately from the field itself, so the area
     * and the input can be handled independently.
     */
    public final ConstraintLayout telopFieldArea;
    public final MaterialButton saveButton;
    public final GCustomInputEditText telopTextField;
    public final MaterialTextView readingSpeedLabel;
    public final View dummyFocus;
    /**
     * Not final and null until a subclass's setViewModel assigns it. Readers must allow for null
     * before that.
     */
    public BroadcastSettingViewModel viewModel;

    /**
     * Arguments are positional, and many share a type (MaterialTextView, Slider, SwitchMaterial,
     * LinearLayout, ImageView). Two swapped arguments would still compile and silently bind the
     * wrong view to a field, so callers must match this order exactly.
     */
    public BroadcastSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout appVolumeArea,
                                    MaterialTextView appVolumeLabel,
                                    MaterialTextView microphoneVolumeLabel,
                                    MaterialTextView commentsLabel,
                                    ConstraintLayout dndModeArea,
                                    MaterialTextView enableDndLabel, TextView dndSeeMoreButton,
                                    MaterialTextView enableDndText,
                                    MaterialTextView settingLabel,
                                    MaterialTextView popupGuardLabel,
                                    ConstraintLayout popupGuardArea,
                                    MaterialTextView popupGuardText, ConstraintLayout privacyArea,
                                    MaterialTextView privacyLabel, MaterialTextView readCommentsLabel,
                                    ConstraintLayout broadcastSettingRoot,
                                    MaterialTextView showCommentsLabel,
                                    MaterialTextView showFreeGiftsNote, MaterialTextView showFreeGiftsLabel,
                                    Space topSpace, Slider appVolumeSlider,
                                    Slider microphoneVolumeSlider, ImageButton helpButton,
                                    SwitchMaterial dndModeSwitch,
                                    SwitchMaterial popupGuardSwitch,
                                    ImageButton closeButton, ImageView readingVolumeLowIcon,
                                    ImageView readingVolumeHighIcon,
                                    ImageView microphoneVolumeLowIcon,
                                    ImageView microphoneVolumeHighIcon,
                                    ImageView appVolumeLowIcon,
                                    ImageView appVolumeHighIcon, LinearLayout linearLayout,
                                    LinearLayout linearLayout2,
                                    LinearLayout linearLayout3,
                                    LinearLayout linearLayout4,
                                    LinearLayout linearLayout5,
                                    LinearLayout linearLayout6,
                                    SwitchMaterial readCommentsSwitch,
                                    MaterialButton readingSpeedSlowButton,
                                    MaterialButton readingSpeedNormalButton,
                                    MaterialButton readingSpeedFastButton,
                                    MaterialButtonToggleGroup readingSpeedRateGroup,
                                    Slider readingVolumeSlider,
                                    SwitchMaterial showCommentsSwitch,
                                    SwitchMaterial showFreeGiftsSwitch,
                                    Space spaceForHeightAssure,
                                    ConstraintLayout telopFieldArea,
                                    MaterialButton saveButton,
                                    GCustomInputEditText telopTextField, MaterialTextView telopNoteText, MaterialTextView telopLabel, MaterialTextView readingSpeedLabel, View dummyFocus) {
        // Must run before the field assignments. The local field count tells ViewDataBinding how
        // many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVolumeArea = appVolumeArea;
        this.dndSeeMoreButton = dndSeeMoreButton;
        this.popupGuardArea = popupGuardArea;
        this.privacyArea = privacyArea;
        this.readCommentsLabel = readCommentsLabel;
        this.broadcastSettingRoot = broadcastSettingRoot;
        this.showFreeGiftsNote = showFreeGiftsNote;
        this.showFreeGiftsLabel = showFreeGiftsLabel;
        this.appVolumeSlider = appVolumeSlider;
        this.microphoneVolumeSlider = microphoneVolumeSlider;
        this.helpButton = helpButton;
        this.dndModeSwitch = dndModeSwitch;
        this.popupGuardSwitch = popupGuardSwitch;
        this.closeButton = closeButton;
        this.readingVolumeLowIcon = readingVolumeLowIcon;
        this.readingVolumeHighIcon = readingVolumeHighIcon;
        this.readCommentsSwitch = readCommentsSwitch;
        this.readingSpeedSlowButton = readingSpeedSlowButton;
        this.readingSpeedNormalButton = readingSpeedNormalButton;
        this.readingSpeedFastButton = readingSpeedFastButton;
        this.readingSpeedRateGroup = readingSpeedRateGroup;
        this.readingVolumeSlider = readingVolumeSlider;
        this.showCommentsSwitch = showCommentsSwitch;
        this.showFreeGiftsSwitch = showFreeGiftsSwitch;
        this.spaceForHeightAssure = spaceForHeightAssure;
        this.telopFieldArea = telopFieldArea;
        this.saveButton = saveButton;
        this.telopTextField = telopTextField;
        this.readingSpeedLabel = readingSpeedLabel;
        this.dummyFocus = dummyFocus;
    }

    /**
     * Implementations are expected to store the model in viewModel and request a rebind.
     */
    public abstract void setViewModel(BroadcastSettingViewModel viewModel);

}
