/*
 * Binds the broadcast settings screen to a BroadcastSettingViewModel. Six Boolean LiveData fields
 * drive switch states, enabled flags, one alpha value and the save button, and five switches write
 * their checked state back through inverse listeners. A change in an observed LiveData reaches
 * onFieldChange, which sets one bit in dirtyFlags. setViewModel and invalidateAll set shared bits,
 * and each then requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the LiveData whose masks match, and updates only the views those masks cover.
 * Clicks from the listeners built in the constructor come back through onItemClick by numeric id
 * and become view model calls or one-shot Event values.
 */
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

public class BroadcastSettingBinding extends BroadcastSettingsBinding implements ViewClickListener.ClickCallback, ItemClickBinding.ClickListener {

    /**
     * Maps layout view ids to slots 22 through 54 of the 55-entry array that mapBindings fills.
     * Slots 0 through 21 are found by their layout tags instead, and the constructor clears those
     * tags afterwards.
     */
    public static final SparseIntArray VIEW_IDS;

    // Inverse bindings: write the switch states back into the view model
    public androidx.databinding.InverseBindingListener dndModeSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the do-not-disturb switch changes its checked state, once setListeners has
            // registered it in the first pass. The value goes into isSilentModeOn, which this
            // binding also observes in slot 5, so the next executeBindings writes the same state
            // back to the switch.
            boolean value = BroadcastSettingBinding.this.dndModeSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            // With no view model, or a null LiveData, the toggle is not stored anywhere, and the
            // switch keeps its new state until something else dirties slot 5.
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.isSilentModeOn;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener popupGuardSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the do-not-disturb listener, feeding isPopupGuarded, which is
            // observed in slot 0.
            boolean value = BroadcastSettingBinding.this.popupGuardSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.isPopupGuarded;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener readCommentsSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, feeding readComments, which is observed in slot 4, so the reading
            // controls re-enable or grey out on the following pass.
            boolean value = BroadcastSettingBinding.this.readCommentsSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.readComments;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener showCommentsSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, feeding showComments, which is observed in slot 2.
            boolean value = BroadcastSettingBinding.this.showCommentsSwitch.isChecked();
            BroadcastSettingViewModel instance = BroadcastSettingBinding.this.viewModel;
            if (instance != null) {
                androidx.lifecycle.MutableLiveData<Boolean> target = instance.showComments;
                if (target != null) {
                    target.setValue(Boolean.valueOf(value));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener showFreeGiftsSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, feeding showFreeGifts, which is observed in slot 3.
            boolean value = BroadcastSettingBinding.this.showFreeGiftsSwitch.isChecked();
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
    /**
     * The layout root, taken from slot 0 in the private constructor.
     */
    public final NestedScrollView scrollView;

    /**
     * Each click listener wraps this binding with a fixed id, and onItemClick switches on that id.
     * The listeners are created once in the constructor and attached only when bit 0x80 is set.
     */
    public final View.OnClickListener readingSpeedSlowClickListener;
    public final View.OnClickListener readingSpeedNormalClickListener;
    public final View.OnClickListener readingSpeedFastClickListener;
    public final View.OnClickListener popupGuardClickListener;
    public final View.OnClickListener dndModeClickListener;
    /**
     * The slider listeners are ItemClickBinding instances with their own ids.
     * SliderBinder.attachListener connects them to the sliders in the 0x80 pass.
     */
    public final SliderBinder.SliderListener appVolumeSliderListener;
    public final SliderBinder.SliderListener microphoneVolumeSliderListener;
    public final View.OnClickListener showFreeGiftsClickListener;
    public final View.OnClickListener helpClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener readCommentsClickListener;
    public final View.OnClickListener showCommentsClickListener;

    public final SliderBinder.SliderListener readingVolumeSliderListener;

    static {
        // Filled once when the class loads and shared by every instance. Each entry is read by
        // mapBindings to place a view into the bindings array.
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
        // Finds all 55 views, slots 0 to 54, in a single walk, using layout tags and VIEW_IDS,
        // then hands the array to the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 55, null, VIEW_IDS));
    }

    /**
     * Casts each slot to the view type the superclass expects. The slot numbers come from the
     * layout tags and from VIEW_IDS, so these casts and that table must change together.
     */
    private BroadcastSettingBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 6 matches the six observed LiveData slots 0-5 used in executeBindings() and in the localFieldId switch
        // below.
        super(component, view, 6, (LinearLayout) bindings[50], (MaterialTextView) bindings[51], (MaterialTextView) bindings[47], (MaterialTextView) bindings[43], (ConstraintLayout) bindings[27], (MaterialTextView) bindings[28], (TextView) bindings[30], (MaterialTextView) bindings[29], (MaterialTextView) bindings[33], (MaterialTextView) bindings[31], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[32], (ConstraintLayout) bindings[25], (MaterialTextView) bindings[26], (MaterialTextView) bindings[10], (ConstraintLayout) bindings[22], (MaterialTextView) bindings[39], (MaterialTextView) bindings[17], (MaterialTextView) bindings[16], (Space) bindings[24], (Slider) bindings[20], (Slider) bindings[19], (ImageButton) bindings[21], (SwitchMaterial) bindings[1], (SwitchMaterial) bindings[3], (ImageButton) bindings[15], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[48], (ImageView) bindings[49], (ImageView) bindings[52], (ImageView) bindings[53], (LinearLayout) bindings[38], (LinearLayout) bindings[45], (LinearLayout) bindings[34], (LinearLayout) bindings[42], (LinearLayout) bindings[41], (LinearLayout) bindings[46], (SwitchMaterial) bindings[14], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButtonToggleGroup) bindings[35], (Slider) bindings[12], (SwitchMaterial) bindings[9], (SwitchMaterial) bindings[18], (Space) bindings[23], (ConstraintLayout) bindings[36], (MaterialButton) bindings[8], (GCustomInputEditText) bindings[37], (MaterialTextView) bindings[44], (MaterialTextView) bindings[40], (MaterialTextView) bindings[4], (View) bindings[54]);
        // Clears the tag on each view that mapBindings matched by tag, so these views no longer
        // carry those markers.
        this.popupGuardArea.setTag(null);
        this.readCommentsLabel.setTag(null);
        this.showFreeGiftsNote.setTag(null);
        this.showFreeGiftsLabel.setTag(null);
        this.appVolumeSlider.setTag(null);
        this.microphoneVolumeSlider.setTag(null);
        this.helpButton.setTag(null);
        this.dndModeSwitch.setTag(null);
        this.popupGuardSwitch.setTag(null);
        this.closeButton.setTag(null);
        this.readingVolumeLowIcon.setTag(null);
        this.readingVolumeHighIcon.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.readCommentsSwitch.setTag(null);
        this.readingSpeedSlowButton.setTag(null);
        this.readingSpeedNormalButton.setTag(null);
        this.readingSpeedFastButton.setTag(null);
        this.readingVolumeSlider.setTag(null);
        this.showCommentsSwitch.setTag(null);
        this.showFreeGiftsSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.readingSpeedLabel.setTag(null);
        // Stores this binding on the root view under the data binding id, which is where the
        // library looks for an existing binding on that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These numbers are the sourceId values that onItemClick switches on: 1 do-not-disturb, 2
        // popup guard, 3 to 5 the speeds, 6 show comments, 8 read comments, 9 close, 10 free
        // gifts, 13 help. Ids 7, 11 and 12 go to the sliders.
        this.showFreeGiftsClickListener = new ViewClickListener(this, 10);
        this.dndModeClickListener = new ViewClickListener(this, 1);
        this.helpClickListener = new ViewClickListener(this, 13);
        this.readingSpeedSlowClickListener = new ViewClickListener(this, 3);
        this.popupGuardClickListener = new ViewClickListener(this, 2);
        this.readCommentsClickListener = new ViewClickListener(this, 8);
        this.microphoneVolumeSliderListener = new ItemClickBinding(this, 11);
        this.closeClickListener = new ViewClickListener(this, 9);
        this.appVolumeSliderListener = new ItemClickBinding(this, 12);
        this.showCommentsClickListener = new ViewClickListener(this, 6);
        this.readingVolumeSliderListener = new ItemClickBinding(this, 7);
        this.readingSpeedNormalClickListener = new ViewClickListener(this, 4);
        this.readingSpeedFastClickListener = new ViewClickListener(this, 5);
        // Replaces the -1 start value with only the initial bit 0x80. Every mask in executeBindings() contains
        // 0x80, so the first pass reads all six LiveData and writes every view.
        invalidateAll();
    }

    @Override
    public void setViewModel(BroadcastSettingViewModel broadcastSettingViewModel) {
        // Bit 0x40 is in every LiveData mask in executeBindings. Replacing the view model
        // therefore re-reads and re-registers all six LiveData on the next pass, without
        // re-attaching the listeners that need 0x80.
        this.viewModel = broadcastSettingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Notifies observers of property id 3, then schedules a rebind that applies the new bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Slot n sets bit 1
        // << n, so slot 3 sets 0x08. A true result reports a change to the base class; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangePopupGuard(fieldId);
            case 1:
                return onChangeSaveEnabled(fieldId);
            case 2:
                return onChangeShowComments(fieldId);
            case 3:
                return onChangeShowFreeGifts(fieldId);
            case 4:
                return onChangeReadComments(fieldId);
            case 5:
                return onChangeDndMode(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangePopupGuard(int fieldId) {
        // Any fieldId other than 0 returns false and marks nothing. Slot 0 sets 0x01, which only
        // the popup guard switch's 0xc1 mask reads.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeSaveEnabled(int fieldId) {
        // Slot 1 sets 0x02, which only the save button's 0xc2 mask reads.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeShowComments(int fieldId) {
        // Slot 2 sets 0x04, which is read by the show-comments switch mask 0xc4 and by the
        // free-gift mask 0xd4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeShowFreeGifts(int fieldId) {
        // Slot 3 sets 0x08, which only the free-gifts switch mask 0xc8 reads.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeReadComments(int fieldId) {
        // Slot 4 sets 0x10, which is read by the reading-controls mask 0xd0 and by the free-gift
        // mask 0xd4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    public final boolean onChangeDndMode(int fieldId) {
        // Slot 5 sets 0x20, which only 0xe0 reads; that mask covers the alpha, the do-not-disturb
        // switch and the popup guard's clickable state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Works in three stages. First it reads the LiveData whose masks are dirty. Then it derives
     * readCommentsEnabled (again if needed) and dependentEnabled. Last it writes only the view
     * groups whose masks are dirty.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that lands during this pass
        // sets fresh bits and gets its own later pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local, so one pass uses a single view model. A setViewModel call made
        // meanwhile sets 0x40 again and gets another pass.
        BroadcastSettingViewModel viewModel = this.viewModel;
        boolean popupGuardChecked;
        boolean saveEnabled;
        boolean showCommentsChecked;
        boolean showFreeGiftsChecked;
        LiveData readCommentsData;
        Boolean readCommentsValue;
        boolean readCommentsEnabled;
        boolean dndModeEnabled;
        boolean dndModeChecked;
        float alpha;

        // 0xff covers every bit that can be set from outside this method. When none is set, the
        // else branch fills in defaults and no view write below fires, because each write tests
        // one of these same bits.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc1 is 0x80, 0x40 and the popupGuardChecked bit 0x01. Each later mask pairs one field
            // bit with the same two shared bits.
            if ((dirtyFlags & 0xc1L) != 0L) {
                // A missing view model gives a null LiveData, and safeUnbox turns a null value
                // into false. The popup guard switch then reads as unchecked.
                LiveData popupGuardData = viewModel != null ? viewModel.isPopupGuarded : null;
                // The slot number here must match the case in the localFieldId switch for this
                // LiveData.
                updateLiveDataRegistration(0, popupGuardData);
                popupGuardChecked = ViewDataBinding.safeUnbox(popupGuardData != null ? (Boolean) popupGuardData.getValue() : null);
            } else {
                popupGuardChecked = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData saveData = viewModel != null ? viewModel.saveEnabled : null;
                updateLiveDataRegistration(1, saveData);
                saveEnabled = ViewDataBinding.safeUnbox(saveData != null ? (Boolean) saveData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            // 0xd4 also holds the readCommentsEnabled bit 0x10. The views gated here depend on both showCommentsChecked
            // and readCommentsEnabled, so a change to either must recompute them.
            long showCommentsDirty = dirtyFlags & 0xd4L;
            if (showCommentsDirty != 0L) {
                LiveData showCommentsData = viewModel != null ? viewModel.showComments : null;
                updateLiveDataRegistration(2, showCommentsData);
                showCommentsChecked = ViewDataBinding.safeUnbox(showCommentsData != null ? (Boolean) showCommentsData.getValue() : null);
                if (showCommentsDirty != 0L) {
                    // 2048 (0x800) records showComments on and 1024 (0x400) records showComments off. Only 0x400 is
                    // checked later, to re-read the readComments flag.
                    dirtyFlags |= showCommentsChecked ? 2048L : 1024L;
                }
            } else {
                showCommentsChecked = false;
            }
            // The free-gifts checked state depends only on its own LiveData, so its mask holds
            // just 0x08 plus the shared bits.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData showFreeGiftsData = viewModel != null ? viewModel.showFreeGifts : null;
                updateLiveDataRegistration(3, showFreeGiftsData);
                showFreeGiftsChecked = ViewDataBinding.safeUnbox(showFreeGiftsData != null ? (Boolean) showFreeGiftsData.getValue() : null);
            } else {
                showFreeGiftsChecked = false;
            }
            // Example: readComments changes alone, so dirtyFlags is 0x10. Both 0xd4 and 0xd0
            // match, so showComments and readComments are read, while the popup guard, save,
            // free-gift and do-not-disturb reads are skipped.
            if ((dirtyFlags & 0xd0L) != 0L) {
                readCommentsData = viewModel != null ? viewModel.readComments : null;
                updateLiveDataRegistration(4, readCommentsData);
                // The raw Boolean is kept so the later 0x400 step can fall back to it.
                readCommentsValue = readCommentsData != null ? (Boolean) readCommentsData.getValue() : null;
                readCommentsEnabled = ViewDataBinding.safeUnbox(readCommentsValue);
            } else {
                readCommentsData = null;
                readCommentsValue = null;
                readCommentsEnabled = false;
            }
            long dndModeDirty = dirtyFlags & 0xe0L;
            if (dndModeDirty != 0L) {
                LiveData dndModeData = viewModel != null ? viewModel.isSilentModeOn : null;
                updateLiveDataRegistration(5, dndModeData);
                Boolean dndModeValue = dndModeData != null ? (Boolean) dndModeData.getValue() : null;
                // Both locals unbox the same value. dndModeEnabled drives the alpha and the popup
                // guard's clickable state, and dndModeChecked drives the switch.
                dndModeEnabled = ViewDataBinding.safeUnbox(dndModeValue);
                dndModeChecked = ViewDataBinding.safeUnbox(dndModeValue);
                if (dndModeDirty != 0L) {
                    // 512 (0x200) records dndMode on and 256 (0x100) records dndMode off.
                    dirtyFlags |= dndModeEnabled ? 512L : 256L;
                }
                // With dndMode off the popupGuard area is dimmed to 0.54 alpha, and full opacity comes back
                // when it is on.
                alpha = dndModeEnabled ? 1.0F : 0.54F;
            } else {
                // Placeholder values only; the 0xe0 write block below is skipped on this path.
                alpha = 0.0F;
                dndModeChecked = false;
                dndModeEnabled = false;
            }
        } else {
            alpha = 0.0F;
            popupGuardChecked = false;
            showCommentsChecked = false;
            showFreeGiftsChecked = false;
            readCommentsData = null;
            dndModeChecked = false;
            dndModeEnabled = false;
            readCommentsValue = null;
            readCommentsEnabled = false;
            saveEnabled = false;
        }
        // The showComments flag is off, so the readComments flag decides whether the dependent views are enabled
        if ((dirtyFlags & 0x400L) != 0L) {
            // Example: only showComments turned off, so dirtyFlags is 0x04 plus 0x400. The 0xd0
            // block was skipped and readCommentsEnabled is still false, so this read supplies the
            // real value for dependentEnabled.
            if (viewModel != null) {
                readCommentsData = viewModel.readComments;
            }
            // Registers slot 4 again here, because this path can run when the 0xd0 block above did
            // not.
            updateLiveDataRegistration(4, readCommentsData);
            // If there is no view model, readCommentsData keeps the value read above and falls back to
            // readCommentsValue.
            readCommentsEnabled = ViewDataBinding.safeUnbox(readCommentsData != null ? (Boolean) readCommentsData.getValue() : readCommentsValue);
        }
        // Same mask as before. The 0x100 to 0x800 bits added above do not overlap 0xd4, so the
        // result is unchanged.
        long showCommentsDirty = dirtyFlags & 0xd4L;
        boolean dependentEnabled;
        // The dependent views are enabled when showComments is on or the readComments is on. For example, showComments
        // off with readComments on still enables them.
        if (showCommentsDirty != 0L) {
            if (showCommentsChecked) {
                dependentEnabled = true;
            } else {
                dependentEnabled = readCommentsEnabled;
            }
        } else {
            // Unused on this path, because the free-gift writes below check the same mask.
            dependentEnabled = false;
        }

        if ((dirtyFlags & 0xe0L) != 0L) {
            // View.setAlpha needs API level 11, so builds older than that skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                popupGuardArea.setAlpha(alpha);
            }
            // The adapter changes the switch only when its current state differs. Writing back a
            // value that came from the inverse listener therefore does not toggle the switch
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(dndModeSwitch, dndModeChecked);
            View popupGuardView = popupGuardSwitch;
            // The listener is re-set on every dndMode change, and the popupGuard switch only takes clicks
            // while dndModeEnabled is true.
            popupGuardView.setOnClickListener(popupGuardClickListener);
            popupGuardView.setClickable(dndModeEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // The label, both volume icons, the switch state, the three speed buttons, the slider
            // and the speed label all follow readCommentsEnabled. Turning readComments off greys
            // out every reading control in one pass.
            readCommentsLabel.setEnabled(readCommentsEnabled);
            readingVolumeLowIcon.setEnabled(readCommentsEnabled);
            readingVolumeHighIcon.setEnabled(readCommentsEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(readCommentsSwitch, readCommentsEnabled);
            readingSpeedSlowButton.setEnabled(readCommentsEnabled);
            readingSpeedNormalButton.setEnabled(readCommentsEnabled);
            readingSpeedFastButton.setEnabled(readCommentsEnabled);
            readingVolumeSlider.setEnabled(readCommentsEnabled);
            readingSpeedLabel.setEnabled(readCommentsEnabled);
        }
        if (showCommentsDirty != 0L) {
            // Example: showComments off and readComments off give false, so the free-gifts note,
            // label and switch are disabled together.
            showFreeGiftsNote.setEnabled(dependentEnabled);
            showFreeGiftsLabel.setEnabled(dependentEnabled);
            showFreeGiftsSwitch.setEnabled(dependentEnabled);
        }
        // Click, slider and inverse listeners are attached only when 0x80 is set, which happens on
        // the first pass and whenever invalidateAll() runs again.
        if ((0x80L & dirtyFlags) != 0L) {
            SliderBinder.attachListener(appVolumeSlider, appVolumeSliderListener);
            SliderBinder.attachListener(microphoneVolumeSlider, microphoneVolumeSliderListener);
            helpButton.setOnClickListener(helpClickListener);
            dndModeSwitch.setOnClickListener(dndModeClickListener);
            // A null first listener means only the inverse listener is installed for checked
            // changes. The click listener set on the line above stays separate.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(dndModeSwitch, null, dndModeSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(popupGuardSwitch, null, popupGuardSwitchCheckedListener);
            closeButton.setOnClickListener(closeClickListener);
            readCommentsSwitch.setOnClickListener(readCommentsClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(readCommentsSwitch, null, readCommentsSwitchCheckedListener);
            readingSpeedSlowButton.setOnClickListener(readingSpeedSlowClickListener);
            readingSpeedNormalButton.setOnClickListener(readingSpeedNormalClickListener);
            readingSpeedFastButton.setOnClickListener(readingSpeedFastClickListener);
            SliderBinder.attachListener(readingVolumeSlider, readingVolumeSliderListener);
            showCommentsSwitch.setOnClickListener(showCommentsClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(showCommentsSwitch, null, showCommentsSwitchCheckedListener);
            showFreeGiftsSwitch.setOnClickListener(showFreeGiftsClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(showFreeGiftsSwitch, null, showFreeGiftsSwitchCheckedListener);
        }
        if ((0xc1L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(popupGuardSwitch, popupGuardChecked);
        }
        // The show-comments switch state depends only on showComments, so 0xc4 leaves out the
        // readComments bit that 0xd4 includes.
        if ((0xc4L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(showCommentsSwitch, showCommentsChecked);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(showFreeGiftsSwitch, showFreeGiftsChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The save button's enabled state mirrors saveEnabled, which is false when there is no
            // view model or the value is null.
            saveButton.setEnabled(saveEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x80 after invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the field rather than ORing into it. Pending field bits are replaced, but
            // nothing is lost, because 0x80 is in every mask and makes each section run.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {
        BroadcastSettingViewModel viewModel;

        // sourceId is the number given to each listener in the constructor. Ids without a case
        // here return without effect.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                // Each case checks for a view model first, so clicks before setViewModel do
                // nothing.
                if (viewModel != null) {
                    // The event carries the isSilentModeOn value at the time of the click.
                    viewModel.mutableSilentModeRequest.setValue(new Event(viewModel.isSilentModeOn.getValue()));
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The event carries the isPopupGuarded value at the time of the click.
                    viewModel.mutablePopupGuardRequest.setValue(new Event(viewModel.isPopupGuarded.getValue()));
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The reading speed buttons select speed rate key 0, 1 and 2 in that order.
                    viewModel.updateSpeedRateKey(0);
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The normal speed button selects key 1.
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
                    // The showComments switch (6), readComments switch (8) and showFreeGifts switch (10) all call the
                    // same handler.
                    viewModel.saveSettings();
                }
                return;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Saves the settings, as the other two switch cases do.
                    viewModel.saveSettings();
                }
                return;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Close and help each post their own event and then the shared
                    // saveCompletedTrigger.
                    viewModel.mutableCloseRequest.setValue(new Event(kotlin.Unit.INSTANCE));
                    // setValue above delivered the close Event at once, while postValue hands this
                    // trigger to the main thread for later. Observers therefore see the close
                    // request before the trigger.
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
                    // Both values are posted rather than set, so neither reaches observers during
                    // this call.
                    viewModel.mutableHelpRequest.postValue(new Event(kotlin.Unit.INSTANCE));
                    viewModel.saveCompletedTrigger.postValue(new Event(kotlin.Unit.INSTANCE));
                }
                return;
            default:
                return;
        }
    }
}
