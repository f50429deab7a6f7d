package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

import app.auth.usecase.PublishController;
import app.capture.service.ServiceBridge;
import app.broadcast.model.BroadcastSettingsInfo;
import app.login.token.OverlayBroadcastViewModel;
import app.login.token.TryShareLiveContinuationKt;
import app.support.Event;
import app.ui.click.ViewClickListener;

import kotlinx.coroutines.Job;

/**
 * Dirty bits: 0x1 means the view model was set, and 0x2 means full invalidation. Only 0x2 does
 * work in executeBindings(). A new view model needs no rebinding because click handlers read it at click time.
 */
public class BroadcastPanelBindingImpl extends BroadcastPanelBinding implements ViewClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener toggleShowCommentListener;
    public final View.OnClickListener stopBroadcastListener;
    public final View.OnClickListener toggleMicrophoneListener;
    public final View.OnClickListener settingListener;
    public final View.OnClickListener shareListener;
    // bit mask to collect field invalidation per bit mask
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    // binding slots of the views without binding expressions
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_area, 6);
        sViewsWithIds.put(R.id.progress_bar_load_settings, 7);
        sViewsWithIds.put(R.id.progress_bar_load_share, 8);
        sViewsWithIds.put(R.id.progress_bar_load_stop_confirm, 9);
        sViewsWithIds.put(R.id.button_expander_anchor, 10);
        sViewsWithIds.put(R.id.info_area, 11);
        sViewsWithIds.put(R.id.info_bg_right, 12);
        sViewsWithIds.put(R.id.info_bg_center, 13);
        sViewsWithIds.put(R.id.info_bg_left, 14);
        sViewsWithIds.put(R.id.room_name_text, 15);
        sViewsWithIds.put(R.id.onlive_image, 16);
        sViewsWithIds.put(R.id.audience_count_text, 17);
    }

    public BroadcastPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot index used, bindings[17].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BroadcastPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slots 1 to 5 have no entry in sViewsWithIds and hold the five
        // buttons. infoArea takes slot 11 (R.id.info_area), and buttonsArea takes slot 6
        // (R.id.buttons_area).
        super(bindingComponent, root, 0
                , (TextView) bindings[17]
                , (Space) bindings[10]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (MotionLayout) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[8]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[15]
        );
        this.buttonSetting.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonStopBroadcast.setTag(null);
        this.buttonToggleMicrophone.setTag(null);
        this.buttonToggleShowComment.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        toggleShowCommentListener = new ViewClickListener(this, 4);
        stopBroadcastListener = new ViewClickListener(this, 5);
        toggleMicrophoneListener = new ViewClickListener(this, 3);
        settingListener = new ViewClickListener(this, 1);
        shareListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // Toggles audio. The muted value is read back from publishController after the
                // set rather than reusing muted.
                if (viewModel != null && !viewModel.isStopping) {
                    PublishController publishController = viewModel.broadcastUploaderUseCase;
                    boolean muted = !publishController.isMicrophoneMuted();
                    publishController.rtmpPublisher.setMicrophoneMuted(muted);
                    viewModel.microphoneMuted.setValue(Boolean.valueOf(publishController.isMicrophoneMuted()));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // Not gated on isStopping, so comments can still be shown or hidden during a
                // stop.
                if (viewModel != null) {
                    BroadcastSettingsInfo current = viewModel.repositoryUseCase.getUserInfo();
                    BroadcastSettingsInfo updated = new BroadcastSettingsInfo(!current.showComments, current.readComments,
                            current.readingSpeedRate, current.readingVolume, current.showFreeGifts, current.broadcastingMicrophoneVolume,
                            current.broadcastingAppVolume);
                    // Saved before the event is sent, so a listener that loads settings on the
                    // event sees the flipped value.
                    viewModel.repositoryUseCase.updateUserInfo(updated);
                    viewModel.commentToggleEvent.setValue(new Event(Boolean.valueOf(updated.showComments)));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                if (viewModel != null && !viewModel.isStopping) {
                    viewModel.settingsButtonEvent.setValue(new Event(kotlin.Unit.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                if (viewModel != null && !viewModel.isStopping && !viewModel.isPaused) {
                    viewModel.isPaused = true;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> TryShareLiveContinuationKt.tryShareLive(viewModel, continuation));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                if (viewModel != null && !viewModel.isStopping) {
                    if (Boolean.TRUE.equals(viewModel.getOnAirLive().getValue())) {
                        viewModel.stopConfirmEvent.setValue(new Event(kotlin.Unit.INSTANCE));
                    } else if (viewModel.canStartBroadcast()) {
                        viewModel.startEvent.setValue(new Event(kotlin.Unit.INSTANCE));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change during this pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wiring by id: buttonSetting gets 1 (settings event), buttonShare gets 2 (share attempt),
        // buttonStopBroadcast gets 5 (stop), buttonToggleMicrophone gets 3 (audio mute), and buttonToggleShowComment
        // gets 4 (comment toggle).
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSetting.setOnClickListener(settingListener);
            this.buttonShare.setOnClickListener(shareListener);
            this.buttonStopBroadcast.setOnClickListener(stopBroadcastListener);
            this.buttonToggleMicrophone.setOnClickListener(toggleMicrophoneListener);
            this.buttonToggleShowComment.setOnClickListener(toggleShowCommentListener);
        }
    }

    @Override
    public void setViewModel(OverlayBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        // Only marks 0x1, which executeBindings() ignores. Listeners already read the new model at click time.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever dirties this binding.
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
     * Sets 0x2 alone, replacing any pending bits, so the next executeBindings() sets all five listeners again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
