package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

import app.analytics.AnalyticsProvider;
import app.broadcast.viewmodel.BroadcastingViewModel;
import app.broadcast.viewmodel.ShareLiveInfoTask;
import app.support.Event;
import app.ui.click.ViewClickListener;

/**
 * Binding for the viewer page. The dirtyFlags bits are: 0x1 viewer count changed, 0x2 pending status
 * changed, 0x4 room name changed, 0x8 view model replaced, 0x10 first full pass. Each view update
 * runs when its own bit, 0x8 or 0x10 is set.
 */
public class ViewerPageBindingImpl extends ViewerPageBinding implements ViewClickListener.ClickCallback {

    // 変化があるか否か
    public long dirtyFlags = -1;
    // ウィジット
    @NonNull
    public final ImageButton shareButton;
    // シェアボタンのクリック処理
    @Nullable
    public final View.OnClickListener shareClickListener;
    // テロップ編集ボタンのクリック処理
    @Nullable
    public final View.OnClickListener editTelopClickListener;
    // 設定ボタンのクリック処理
    @Nullable
    public final View.OnClickListener settingsClickListener;
    // 終了ボタンのクリック処理
    @Nullable
    public final View.OnClickListener finishClickListener;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        viewIds = new SparseIntArray();
        // These ids fill slots 8 to 14 of the 15-element bindings array. Slots 0 to 7 are the
        // other views cast in the constructor.
        viewIds.put(R.id.header_area, 8);
        viewIds.put(R.id.onLiveImage, 9);
        viewIds.put(R.id.current_telop_area, 10);
        viewIds.put(R.id.current_telop_text, 11);
        viewIds.put(R.id.footer_area, 12);
        viewIds.put(R.id.logRecyclerView, 13);
        viewIds.put(R.id.progressBar, 14);
    }

    /**
     * コンストラクタ.
     */
    public ViewerPageBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private ViewerPageBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // Field count 3 reserves the LiveData slots 0, 1 and 2 used by updateLiveDataRegistration
        // and onFieldChange.
        super(
                bindingComponent,
                root,
                3,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[8],
                (RecyclerView) bindings[13],
                (ImageView) bindings[9],
                (ProgressBar) bindings[14],
                (TextView) bindings[1],
                (ImageButton) bindings[5],
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[7],
                (ImageButton) bindings[4],
                (TextView) bindings[2]
        );

        // ウィジットの取得
        this.shareButton = (ImageButton) bindings[6];

        this.broadcastingRoot.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        this.settingsButton.setTag(null);
        this.finishButton.setTag(null);
        this.overlayView.setTag(null);
        this.editTelopButton.setTag(null);
        this.viewerCountText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the identity that onItemClick switches on. executeBindings
        // attaches identity 4 to shareButton, 3 to settingsButton, 1 to finishButton and 2 to
        // editTelopButton, so follow the identity rather than the field name.
        this.shareClickListener = new ViewClickListener(this, 4);
        this.editTelopClickListener = new ViewClickListener(this, 2);
        this.settingsClickListener = new ViewClickListener(this, 3);
        this.finishClickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    // クリック処理
    @Override
    public final void onItemClick(final int identity, final View view) {
        // Every case does nothing while viewModel is null.
        switch (identity) {
            // Identity 1 comes from finishButton. It records an analytics event and then posts a
            // finish event.
            case 1: {
                BroadcastingViewModel model = this.viewModel;
                if (model != null) {
                    // 分析クラスへの通知
                    AnalyticsProvider.analytics.trackBroadcastFinish();

                    // 終了通知
                    model.finishEventData.setValue(new Event<kotlin.Unit>(kotlin.Unit.INSTANCE));
                }
                break;
            }
            // Identity 2 comes from editTelopButton and posts a telop-edit event.
            case 2: {
                BroadcastingViewModel model = this.viewModel;
                if (model != null) {
                    // テロップ編集通知
                    model.telopEditEventData.postValue(new Event<kotlin.Unit>(kotlin.Unit.INSTANCE));
                }
                break;
            }
            // Identity 3 comes from settingsButton and posts a settings event.
            case 3: {
                BroadcastingViewModel model = this.viewModel;
                if (model != null) {
                    // 設定通知
                    model.settingsEventData.postValue(new Event<kotlin.Unit>(kotlin.Unit.INSTANCE));
                }
                break;
            }
            // Identity 4 comes from shareButton.
            case 4: {
                BroadcastingViewModel model = this.viewModel;
                if (model != null) {
                    boolean isSharing = model.isSharing;
                    // isSharing is set before the task is launched, so repeated clicks start only
                    // one ShareLiveInfoTask until isSharing is false again.
                    if (!isSharing) {
                        model.isSharing = true;

                        kotlinx.coroutines.BuildersKt.launch(
                                androidx.lifecycle.ViewModelKt.getViewModelScope(model),
                                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ShareLiveInfoTask(model).run(continuation)
                        );
                    }
                }
                break;
            }
        }
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // フラグ
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a LiveData change during this pass
        // sets its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BroadcastingViewModel model = this.viewModel;
        @Nullable LiveData<Integer> viewerCountLive = null;
        // 視聴者数
        @Nullable Integer viewerCount = null;
        // ライブ中の視聴者
        String viewerCountString = null;
        @Nullable LiveData<Boolean> pendingLive = null;
        // 保留状態
        @Nullable Boolean pendingValue = null;
        // ライブ中
        boolean isPending = false;
        // ライブ中
        int overlayVisibility = 0;
        @Nullable LiveData<String> roomNameLive = null;
        String roomName = null;
        // 0x19 = 0x10 | 0x8 | 0x1. The viewer count is reread on the first pass, on a new view
        // model, or when the count changes.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                viewerCountLive = model != null ? model.getViewerCount() : null;
            }
            // Slot 0 must match case 0 in onFieldChange. Registering on every pass keeps the
            // observed LiveData in step with the current model.
            this.updateLiveDataRegistration(0, viewerCountLive);
            viewerCount = viewerCountLive != null ? viewerCountLive.getValue() : null;
            // A null LiveData or a null value gives a null string. A value of 120 gives "120".
            viewerCountString = viewerCount != null ? viewerCount.toString() : null;
        }
        // 0x1a = 0x10 | 0x8 | 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                pendingLive = model != null ? model.getPending() : null;
            }
            this.updateLiveDataRegistration(1, pendingLive);
            pendingValue = pendingLive != null ? pendingLive.getValue() : null;
            // A null Boolean unboxes to false, so an unknown pending status hides overlayView.
            isPending = ViewDataBinding.safeUnbox(pendingValue);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (isPending) {
                    dirtyFlags |= 64l;
                } else {
                    dirtyFlags |= 32l;
                }
            }
            // true gives VISIBLE and false gives GONE, so a hidden header takes up no space.
            overlayVisibility = isPending ? View.VISIBLE : View.GONE;
        }
        // 0x1c = 0x10 | 0x8 | 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                roomNameLive = model != null ? model.getRoomName() : null;
            }
            this.updateLiveDataRegistration(2, roomNameLive);
            roomName = roomNameLive != null ? roomNameLive.getValue() : null;
        }
        // Listeners are attached only on the first pass (0x10). setViewModel does not reattach
        // them, because each listener reads viewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            this.finishButton.setOnClickListener(this.finishClickListener);
            this.editTelopButton.setOnClickListener(this.editTelopClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, roomName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.overlayView.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerCountText, viewerCountString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 監視対象のフィールドが変化した際に呼び出される
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // 視聴者数 or 保留状態 or タイトル
        switch (localFieldId) {
            // 視聴者数
            case 0:
                return this.onChangeViewerCount(fieldId);
            // 保留状態
            case 1:
                return this.onChangePending(fieldId);
            // タイトル
            case 2:
                return this.onChangeRoomName(fieldId);
        }
        // Any slot other than 0 to 2 is never registered here, so it is ignored.
        return false;
    }

    // 保留状態が変化した際
    public final boolean onChangePending(int id) {
        // Only fieldId 0 is handled. It sets bit 0x2, so the next pass recomputes overlayView
        // visibility.
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    // 視聴者数が変化した際
    public final boolean onChangeViewerCount(int id) {
        // Only fieldId 0 is handled. It sets bit 0x1, so the next pass rewrites viewerCountText.
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    // タイトルが変化した際
    public final boolean onChangeRoomName(int id) {
        // Only fieldId 0 is handled. It sets bit 0x4, so the next pass rewrites titleText.
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable final BroadcastingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three LiveData masks. A new model therefore re-registers and rereads
            // viewer count, pending status and room name, but leaves the click listeners alone.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. It replaces the starting -1 so that only 0x10 remains,
            // which runs every update including the listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }
}
