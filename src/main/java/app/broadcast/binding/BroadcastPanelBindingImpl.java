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
import app.domain.publish.rtmp.RtmpPublisher;
import app.capture.service.ServiceBridge;
import app.broadcast.model.BroadcastSettingsInfo;
import app.login.token.OverlayBroadcastViewModel;
import app.login.token.TryShareLiveContinuation;
import app.support.Event;
import app.ui.click.ViewClickListener;

import j.a.c1;

/**
 * Dirty bits: 0x1 means the view model was set, and 0x2 means full invalidation. Only 0x2 does
 * work in a(). A new view model needs no rebinding because click handlers read it at click time.
 */
public class BroadcastPanelBindingImpl extends BroadcastPanelBinding implements ViewClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener expandListener;
    public final View.OnClickListener shareListener;
    public final View.OnClickListener settingsListener;
    public final View.OnClickListener startListener;
    public final View.OnClickListener stopListener;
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

    public BroadcastPanelBindingImpl(g.k.e bindingComponent, View root) {
        // 18 is one more than the highest slot index used, bindings[17].
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 18, sViewsWithIds));
    }

    private BroadcastPanelBindingImpl(g.k.e bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slots 1 to 5 have no entry in sViewsWithIds and hold the five
        // buttons. buttonsArea takes slot 11 (R.id.info_area), and motionLayout takes slot 6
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
        this.shareButton.setTag(null);
        this.settingsButton.setTag(null);
        this.expanderButton.setTag(null);
        this.stopConfirmButton.setTag(null);
        this.startButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(g.k.l.a.dataBinding, this);
        // listeners
        expandListener = new ViewClickListener(this, 4);
        shareListener = new ViewClickListener(this, 5);
        settingsListener = new ViewClickListener(this, 3);
        startListener = new ViewClickListener(this, 1);
        stopListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Toggles audio. The published value is read back from publishController after the
                // set rather than reusing muted.
                if (viewModelJavaLangObjectNull && !viewModel.isStopping) {
                    PublishController publishController = viewModel.publishController;
                    boolean muted = !publishController.isAudioMuted();
                    RtmpPublisher rtmpPublisher = publishController.rtmpPublisher;
                    // A missing publisher never reaches setAudioMuted, because the branch ends in
                    // a throw.
                    if (rtmpPublisher == null) {
                        i.r.b.g_2.b("rtmpPublisher");
                        throw null;
                    }
                    rtmpPublisher.setAudioMuted(muted);
                    viewModel.audioMutedLive.b(Boolean.valueOf(viewModel.publishController.isAudioMuted()));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Not gated on isStopping, so the panel can still expand or collapse during a
                // stop. Only panelExpanded flips; the other six settings are copied unchanged.
                if (viewModelJavaLangObjectNull) {
                    BroadcastSettingsInfo current = viewModel.settingsRepository.load();
                    BroadcastSettingsInfo updated = new BroadcastSettingsInfo(!current.panelExpanded, current.quality,
                            current.bitrate, current.volume, current.capturedVolume, current.micEnabled,
                            current.cameraEnabled);
                    // Saved before the event is sent, so a listener that loads settings on the
                    // event sees the flipped value.
                    viewModel.settingsRepository.save(updated);
                    viewModel.panelExpandedEvent.b(new Event(Boolean.valueOf(updated.panelExpanded)));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && !viewModel.isStopping) {
                    viewModel.shareButtonEvent.b(new Event(i.l_2.a));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // isSharing is set before TryShareLiveContinuation is handed off, so further taps
                // are dropped by this check while it stays true.
                if (viewModelJavaLangObjectNull && !viewModel.isStopping && !viewModel.isSharing) {
                    viewModel.isSharing = true;
                    h.d.a.b.a.c.q.b(f.a.a.a.a.a(viewModel), null, null,
                            new TryShareLiveContinuation(viewModel, null), 3, null);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                OverlayBroadcastViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && !viewModel.isStopping) {
                    c1 worker = viewModel.worker;
                    // Acts only when worker is null or worker.b() is false, and
                    // broadcastStatus.processing is not true. Otherwise the tap is ignored.
                    if ((worker == null || !worker.b())
                            && !i.r.b.g_2.a((Boolean) viewModel.broadcastStatus.processing.a(), Boolean.valueOf(true))) {
                        RtmpPublisher rtmpPublisher = viewModel.publishController.rtmpPublisher;
                        if (rtmpPublisher == null) {
                            i.r.b.g_2.b("rtmpPublisher");
                            throw null;
                        }
                        // While publishing, confirmation is requested through stopConfirmEvent.
                        // Otherwise the service is told to stop and the broadcast ends without
                        // confirmation.
                        if (rtmpPublisher.isPublishing()) {
                            viewModel.stopConfirmEvent.b(new Event(i.l_2.a));
                        } else {
                            // ServiceBridge.instance is reached only when Companion is non-null; a
                            // null Companion throws here.
                            if (ServiceBridge.Companion == null) {
                                throw null;
                            }
                            ServiceBridge.instance.requestStop();
                            viewModel.stopBroadcast(false);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void a() {
        // Flags are copied and cleared under the lock, so a change during this pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wiring by id: shareButton gets 1 (share event), settingsButton gets 2 (share attempt),
        // expanderButton gets 5 (stop), stopConfirmButton gets 3 (audio mute), and startButton
        // gets 4 (panel expand).
        if ((dirtyFlags & 0x2L) != 0) {
            this.shareButton.setOnClickListener(startListener);
            this.settingsButton.setOnClickListener(stopListener);
            this.expanderButton.setOnClickListener(shareListener);
            this.stopConfirmButton.setOnClickListener(settingsListener);
            this.startButton.setOnClickListener(expandListener);
        }
    }

    @Override
    public void setViewModel(OverlayBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        // Only marks 0x1, which a() ignores. Listeners already read the new model at click time.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(2);
        super.d();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2 alone, replacing any pending bits, so the next a() sets all five listeners again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        d();
    }

}
