package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.broadcastSetting.GCustomInputEditText;

import app.bravelor.ui.telop.BroadcastSettingViewModel;
import app.bravelor.ui.telop.SliderBinder;
import app.support.Event;
import app.ui.click.ItemClickBinding;
import app.ui.click.ViewClickListener;

/**
 * Binds the broadcast settings layout to a BroadcastSettingViewModel by watching six LiveData
 * flags, pushing switch states back and routing clicks to the view model.
 */
public class BroadcastSettingBinding extends BroadcastSettingsBinding implements ViewClickListener.ClickCallback, ItemClickBinding.ClickListener {

    /**
     * Maps layout ids to binding slots 22-54. Slots 0-21 are not listed here, and the constructor
     * reads them by index.
     */
    public static final SparseIntArray VIEW_IDS;

    // Inverse bindings: write the switch states back into the view model
    public androidx.databinding.InverseBindingListener firstSwitchListener = new androidx.databinding.InverseBindingListener() {
        // Copies the switch state after it changes. With no view model or no LiveData the value is
        // dropped. The other four listeners follow the same pattern.
        @Override
        public void onChange() {
            boolean value = BroadcastSettingBinding.this.autoSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.isMuted;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = BroadcastSettingBinding.this.recordSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.isDisplayingNotice;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = BroadcastSettingBinding.this.enableSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.readComments;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fourthSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = BroadcastSettingBinding.this.micSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.showComments;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fifthSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = BroadcastSettingBinding.this.cameraSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.showFreeGifts;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    // Bits 0x01-0x20: view model LiveData fields 0-5, 0x40: view model, 0x80: initial binding
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;

    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public final SliderBinder.SliderListener bindingListener12;
    public final SliderBinder.SliderListener bindingListener11;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener13;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener6;

    public final SliderBinder.SliderListener bindingListener7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.broadcast_setting_root, 22);
        sparseIntArray.put(R.id.space_for_height_assure, 23);
        sparseIntArray.put(R.id.broadcast_setting_top_space, 24);
        sparseIntArray.put(R.id.broadcast_setting_privacy_area, 25);
        sparseIntArray.put(R.id.broadcast_setting_privacy_label, 26);
        sparseIntArray.put(R.id.broadcast_setting_dnd_mode_area, 27);
        sparseIntArray.put(R.id.broadcast_setting_enable_dnd_label, 28);
        sparseIntArray.put(R.id.broadcast_setting_enable_dnd_text, 29);
        sparseIntArray.put(R.id.broadcast_setting_enable_dnd_see_more_button, 30);
        sparseIntArray.put(R.id.broadcast_setting_popup_guard_label, 31);
        sparseIntArray.put(R.id.broadcast_setting_popup_guard_text, 32);
        sparseIntArray.put(R.id.broadcast_setting_label, 33);
        sparseIntArray.put(R.id.linearLayout3, 34);
        sparseIntArray.put(R.id.reading_speed_rate_group, 35);
        sparseIntArray.put(R.id.telopFieldArea, 36);
        sparseIntArray.put(R.id.telop_text_field, 37);
        sparseIntArray.put(R.id.linearLayout, 38);
        sparseIntArray.put(R.id.broadcast_setting_show_comments_label, 39);
        sparseIntArray.put(R.id.textView2, 40);
        sparseIntArray.put(R.id.linearLayout5, 41);
        sparseIntArray.put(R.id.linearLayout4, 42);
        sparseIntArray.put(R.id.broadcast_setting__comments_label, 43);
        sparseIntArray.put(R.id.textView, 44);
        sparseIntArray.put(R.id.linearLayout2, 45);
        sparseIntArray.put(R.id.linearLayout6, 46);
        sparseIntArray.put(R.id.broadcast_setting_broadcasting_microphone_volume_label, 47);
        sparseIntArray.put(R.id.imageView4, 48);
        sparseIntArray.put(R.id.imageView5, 49);
        sparseIntArray.put(R.id.appVolumeArea, 50);
        sparseIntArray.put(R.id.broadcast_setting_broadcasting_app_volume_label, 51);
        sparseIntArray.put(R.id.imageView6, 52);
        sparseIntArray.put(R.id.imageView7, 53);
        sparseIntArray.put(R.id.view2, 54);
    }

    public BroadcastSettingBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 55 must stay one above the highest slot in VIEW_IDS (54), or the lookup array is too
        // short.
        this(component, view, ViewDataBinding.mapBindings(component, view, 55, null, VIEW_IDS));
    }

    private BroadcastSettingBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 6 matches the six observed LiveData slots 0-5 used in executeBindings() and in the fieldId switch
        // below.
        super(component, view, 6, (LinearLayout) bindings[50], (MaterialTextView) bindings[51], (MaterialTextView) bindings[47], (MaterialTextView) bindings[43], (ConstraintLayout) bindings[27], (MaterialTextView) bindings[28], (TextView) bindings[30], (MaterialTextView) bindings[29], (MaterialTextView) bindings[33], (MaterialTextView) bindings[31], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[32], (ConstraintLayout) bindings[25], (MaterialTextView) bindings[26], (MaterialTextView) bindings[10], (ConstraintLayout) bindings[22], (MaterialTextView) bindings[39], (MaterialTextView) bindings[17], (MaterialTextView) bindings[16], (Space) bindings[24], (Slider) bindings[20], (Slider) bindings[19], (ImageButton) bindings[21], (SwitchMaterial) bindings[1], (SwitchMaterial) bindings[3], (ImageButton) bindings[15], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[48], (ImageView) bindings[49], (ImageView) bindings[52], (ImageView) bindings[53], (LinearLayout) bindings[38], (LinearLayout) bindings[45], (LinearLayout) bindings[34], (LinearLayout) bindings[42], (LinearLayout) bindings[41], (LinearLayout) bindings[46], (SwitchMaterial) bindings[14], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButtonToggleGroup) bindings[35], (Slider) bindings[12], (SwitchMaterial) bindings[9], (SwitchMaterial) bindings[18], (Space) bindings[23], (ConstraintLayout) bindings[36], (MaterialButton) bindings[8], (GCustomInputEditText) bindings[37], (MaterialTextView) bindings[44], (MaterialTextView) bindings[40], (MaterialTextView) bindings[4], (View) bindings[54]);
        this.leftLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.volumeSlider.setTag(null);
        this.qualitySlider.setTag(null);
        this.helpButton.setTag(null);
        this.autoSwitch.setTag(null);
        this.recordSwitch.setTag(null);
        this.cancelButton.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        // Slot 0 is the root scroll view. No parent field holds it, so it is kept here.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.enableSwitch.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.bitrateSlider.setTag(null);
        this.micSwitch.setTag(null);
        this.cameraSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view under the data binding key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1-6, 8-10 and 13 are clicks handled in onItemClick. Ids 7, 11 and 12 go to slider
        // listeners and hit the default branch there.
        this.clickListener10 = new ViewClickListener(this, 10);
        this.clickListener1 = new ViewClickListener(this, 1);
        this.clickListener13 = new ViewClickListener(this, 13);
        this.clickListener3 = new ViewClickListener(this, 3);
        this.clickListener2 = new ViewClickListener(this, 2);
        this.clickListener8 = new ViewClickListener(this, 8);
        this.bindingListener11 = new ItemClickBinding(this, 11);
        this.clickListener9 = new ViewClickListener(this, 9);
        this.bindingListener12 = new ItemClickBinding(this, 12);
        this.clickListener6 = new ViewClickListener(this, 6);
        this.bindingListener7 = new ItemClickBinding(this, 7);
        this.clickListener4 = new ViewClickListener(this, 4);
        this.clickListener5 = new ViewClickListener(this, 5);
        // Replaces the -1 start value with only the initial bit 0x80. Every mask in executeBindings() contains
        // 0x80, so the first pass reads all six LiveData and writes every view.
        invalidateAll();
    }

    @Override
    public void setViewModel(BroadcastSettingViewModel broadcastSettingViewModel) {
        this.viewModel = broadcastSettingViewModel;
        synchronized (this) {
            // Bit 0x40 is in every field mask, so a new view model re-reads all six LiveData on
            // the next pass.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object ret, int intFlag) {
        switch (fieldId) {
            case 0:
                return onChangeField0(intFlag);
            case 1:
                return onChangeField1(intFlag);
            case 2:
                return onChangeField2(intFlag);
            case 3:
                return onChangeField3(intFlag);
            case 4:
                return onChangeField4(intFlag);
            case 5:
                return onChangeField5(intFlag);
            default:
                return false;
        }
    }

    public final boolean onChangeField0(int intFlag) {
        // Only change id 0 marks the field dirty. Any other id is reported as unhandled.
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeField1(int intFlag) {
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeField2(int intFlag) {
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeField3(int intFlag) {
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeField4(int intFlag) {
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    public final boolean onChangeField5(int intFlag) {
        if (intFlag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BroadcastSettingViewModel viewModel = this.viewModel;
        boolean recordChecked;
        boolean saveEnabled;
        boolean micChecked;
        boolean cameraChecked;
        LiveData featureData;
        Boolean featureValue;
        boolean featureEnabled;
        boolean autoClickable;
        boolean autoChecked;
        float alpha;

        // 0xff covers the six field bits, the view model bit and the initial bit. Bits 0x100-0x800
        // are only added below, from values read in this pass.
        if ((0xffL & j) != 0L) {
            // 0xc1 is 0x80, 0x40 and the recordEnabled bit 0x01. Each later mask pairs one field
            // bit with the same two shared bits.
            if ((j & 0xc1L) != 0L) {
                LiveData recordData = viewModel != null ? viewModel.isDisplayingNotice : null;
                // The slot number here must match the case in the fieldId switch for this
                // LiveData.
                updateLiveDataRegistration(0, recordData);
                recordChecked = ViewDataBinding.safeUnbox(recordData != null ? (Boolean) recordData.getValue() : null);
            } else {
                recordChecked = false;
            }
            if ((j & 0xc2L) != 0L) {
                LiveData saveData = viewModel != null ? viewModel.saveEnabled : null;
                updateLiveDataRegistration(1, saveData);
                saveEnabled = ViewDataBinding.safeUnbox(saveData != null ? (Boolean) saveData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            // 0xd4 also holds the featureEnabled bit 0x10. The views gated here depend on both mic
            // and feature, so a change to either must recompute them.
            long micDirty = j & 0xd4L;
            if (micDirty != 0L) {
                LiveData micData = viewModel != null ? viewModel.showComments : null;
                updateLiveDataRegistration(2, micData);
                micChecked = ViewDataBinding.safeUnbox(micData != null ? (Boolean) micData.getValue() : null);
                if (micDirty != 0L) {
                    // 2048 (0x800) records mic on and 1024 (0x400) records mic off. Only 0x400 is
                    // checked later, to re-read the feature flag.
                    j |= micChecked ? 2048L : 1024L;
                }
            } else {
                micChecked = false;
            }
            if ((j & 0xc8L) != 0L) {
                LiveData cameraData = viewModel != null ? viewModel.showFreeGifts : null;
                updateLiveDataRegistration(3, cameraData);
                cameraChecked = ViewDataBinding.safeUnbox(cameraData != null ? (Boolean) cameraData.getValue() : null);
            } else {
                cameraChecked = false;
            }
            if ((j & 0xd0L) != 0L) {
                featureData = viewModel != null ? viewModel.readComments : null;
                updateLiveDataRegistration(4, featureData);
                featureValue = featureData != null ? (Boolean) featureData.getValue() : null;
                featureEnabled = ViewDataBinding.safeUnbox(featureValue);
            } else {
                featureData = null;
                featureValue = null;
                featureEnabled = false;
            }
            long autoDirty = j & 0xe0L;
            if (autoDirty != 0L) {
                LiveData autoData = viewModel != null ? viewModel.isMuted : null;
                updateLiveDataRegistration(5, autoData);
                Boolean autoValue = autoData != null ? (Boolean) autoData.getValue() : null;
                autoClickable = ViewDataBinding.safeUnbox(autoValue);
                autoChecked = ViewDataBinding.safeUnbox(autoValue);
                if (autoDirty != 0L) {
                    // 512 (0x200) records auto on and 256 (0x100) records auto off.
                    j |= autoClickable ? 512L : 256L;
                }
                // With auto off the left area is dimmed to 0.54 alpha, and full opacity comes back
                // when it is on.
                alpha = autoClickable ? 1.0F : 0.54F;
            } else {
                // These placeholder values are never written to views. The block that applies them
                // uses the same 0xe0 mask.
                alpha = 0.0F;
                autoChecked = false;
                autoClickable = false;
            }
        } else {
            alpha = 0.0F;
            recordChecked = false;
            micChecked = false;
            cameraChecked = false;
            featureData = null;
            autoChecked = false;
            autoClickable = false;
            featureValue = null;
            featureEnabled = false;
            saveEnabled = false;
        }
        // The mic flag is off, so the feature flag decides whether the dependent views are enabled
        if ((j & 0x400L) != 0L) {
            if (viewModel != null) {
                featureData = viewModel.readComments;
            }
            updateLiveDataRegistration(4, featureData);
            // If there is no view model, featureData keeps the value read above and falls back to
            // featureValue.
            featureEnabled = ViewDataBinding.safeUnbox(featureData != null ? (Boolean) featureData.getValue() : featureValue);
        }
        long micDirty = j & 0xd4L;
        boolean dependentEnabled;
        // The dependent views are enabled when mic is on or the feature is on. For example, mic
        // off with feature on still enables them.
        if (micDirty != 0L) {
            if (micChecked) {
                dependentEnabled = true;
            } else {
                dependentEnabled = featureEnabled;
            }
        } else {
            dependentEnabled = false;
        }

        if ((j & 0xe0L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                leftLayout.setAlpha(alpha);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(autoSwitch, autoChecked);
            View recordView = recordSwitch;
            // The listener is re-set on every auto change, and the record switch only takes clicks
            // while autoEnabled is true.
            recordView.setOnClickListener(clickListener2);
            recordView.setClickable(autoClickable);
        }
        if ((j & 0xd0L) != 0L) {
            titleText.setEnabled(featureEnabled);
            iconOne.setEnabled(featureEnabled);
            iconTwo.setEnabled(featureEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(enableSwitch, featureEnabled);
            buttonOne.setEnabled(featureEnabled);
            buttonTwo.setEnabled(featureEnabled);
            buttonThree.setEnabled(featureEnabled);
            bitrateSlider.setEnabled(featureEnabled);
            errorText.setEnabled(featureEnabled);
        }
        if (micDirty != 0L) {
            valueText.setEnabled(dependentEnabled);
            unitText.setEnabled(dependentEnabled);
            cameraSwitch.setEnabled(dependentEnabled);
        }
        // Click, slider and inverse listeners are attached only when 0x80 is set, which happens on
        // the first pass and whenever invalidateAll() runs again.
        if ((0x80L & j) != 0L) {
            SliderBinder.attachListener(volumeSlider, bindingListener12);
            SliderBinder.attachListener(qualitySlider, bindingListener11);
            helpButton.setOnClickListener(clickListener13);
            autoSwitch.setOnClickListener(clickListener1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(autoSwitch, null, firstSwitchListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(recordSwitch, null, secondSwitchListener);
            cancelButton.setOnClickListener(clickListener9);
            enableSwitch.setOnClickListener(clickListener8);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(enableSwitch, null, thirdSwitchListener);
            buttonOne.setOnClickListener(clickListener3);
            buttonTwo.setOnClickListener(clickListener4);
            buttonThree.setOnClickListener(clickListener5);
            SliderBinder.attachListener(bitrateSlider, bindingListener7);
            micSwitch.setOnClickListener(clickListener6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(micSwitch, null, fourthSwitchListener);
            cameraSwitch.setOnClickListener(clickListener10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(cameraSwitch, null, fifthSwitchListener);
        }
        if ((0xc1L & j) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(recordSwitch, recordChecked);
        }
        if ((0xc4L & j) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(micSwitch, micChecked);
        }
        if ((j & 0xc8L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(cameraSwitch, cameraChecked);
        }
        if ((j & 0xc2L) != 0L) {
            saveButton.setEnabled(saveEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Drops all pending bits except 0x80 and asks for a rebind, so the next pass rebuilds the
     * whole layout.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int fieldId, View clickView) {
        BroadcastSettingViewModel viewModel;

        switch (fieldId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The event carries the autoEnabled value at the time of the click.
                    viewModel.mutableSilentModeRequest.setValue(new Event(viewModel.isMuted.getValue()));
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.mutableNotificationPolicy.setValue(new Event(viewModel.isDisplayingNotice.getValue()));
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Buttons one to three select font size index 0, 1 and 2 in that order.
                    viewModel.updateSpeedRateKey(0);
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateSpeedRateKey(1);
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateSpeedRateKey(2);
                }
                return;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The mic switch (6), enable switch (8) and camera switch (10) all call the
                    // same handler.
                    viewModel.saveSettings();
                }
                return;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveSettings();
                }
                return;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cancel and help each post their own event and then the shared
                    // buttonClickEvent.
                    viewModel.mutableCloseRequest.setValue(new Event(kotlin.Unit.INSTANCE));
                    viewModel.saveCompletedTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
                }
                return;
            case 10:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveSettings();
                }
                return;
            case 13:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.mutableHelpRequest.postValue(new Event(kotlin.Unit.INSTANCE));
                    viewModel.saveCompletedTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
                }
                return;
            default:
                return;
        }
    }
}
