package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

import app.broadcast.prepare.ui.BraveLorViewModel;
import app.support.Event;
import app.ui.click.ViewClickListener;

/**
 * Dirty bits: 0x1 means loading changed, 0x2 means the view model was set, and 0x4
 * means full invalidation. Inside executeBindings(), 0x8 and 0x10 record the false and true branches of the
 * progress bar's visibility.
 */
public class StartButtonsBindingImpl extends StartButtonsBinding implements ViewClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener userSettingsListener;
    public final ImageButton userSettingsButton;
    public final View.OnClickListener stopListener;
    public final View.OnClickListener startListener;
    // bit mask to collect field invalidation per bit mask
    public long mDirtyFlags = -1L;

    // binding slots of the views without binding expressions
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcast_prepare_coordinator, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.include_target, 8);
        sViewsWithIds.put(R.id.StartButtonsArea, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.broadcast_start_button_guideline, 11);
    }

    public StartButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the highest slot index used, bindings[11]. Adding a slot means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StartButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, loading, registered as id 0 in executeBindings(). Slot 0 has no
        // entry in sViewsWithIds and fills rootLayout. Slot 9, R.id.StartButtonsArea, goes to a
        // parameter the base class drops.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[9]
                , (CoordinatorLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[11]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[8]
                , (ProgressBar) bindings[4]
                , (View) bindings[10]
        );
        this.rootLayout.setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.userSettingsButton = (ImageButton) bindings[1];
        this.userSettingsButton.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        userSettingsListener = new ViewClickListener(this, 1);
        stopListener = new ViewClickListener(this, 2);
        startListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Reads this.viewModel on each click, so a model set later takes effect without rewiring. With
     * no model, every click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BraveLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getUserSettingsEventData().setValue(new Event(kotlin.Unit.INSTANCE));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BraveLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startBroadcast(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BraveLorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getPermissionEventData().setValue(new Event(Boolean.valueOf(false)));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BraveLorViewModel viewModel = this.viewModel;
        // viewModel.loading
        LiveData<Boolean> loading = null;
        // viewModel.loading.getValue()
        Boolean loadingValue = null;
        // boolean
        boolean isLoading = false;
        // viewModel.loading.getValue() ? visible : gone
        int progressBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // viewModel.loading
                loading = viewModel.getLoading();
            }

            // Registering under id 0 routes later LiveData changes to onFieldChange case 0. With
            // no view model the argument is null.
            updateLiveDataRegistration(0, loading);

            if (loading != null) {
                // viewModel.loading.getValue()
                loadingValue = loading.getValue();
            }
            // boolean
            isLoading = ViewDataBinding.safeUnbox(loadingValue);

            if ((dirtyFlags & 0x7L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // viewModel.loading.getValue() ? visible : gone
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // Listeners are set only on full invalidation. startButton runs branch 3
        // (startBroadcast(true)), stopButton runs branch 2, and userSettingsButton runs branch 1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.startButton.setOnClickListener(startListener);
            this.stopButton.setOnClickListener(stopListener);
            this.userSettingsButton.setOnClickListener(userSettingsListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public void setViewModel(BraveLorViewModel viewModel) {
        this.viewModel = viewModel;
        // Marks 0x2 so the next executeBindings() re-reads loading from the new model and moves the
        // LiveData registration to it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLoading(fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 of the registered LiveData sets bit 0x1. Other ids report no change.
     */
    public final boolean onChangeLoading(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 alone, replacing any pending bits. 0x4 lies inside the 0x7 mask, so visibility is
     * recomputed as well as listeners being set.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
