/*
 * Binds one gift-history card from the row's AvatarGiftItem. It writes the account name into one
 * TextView, and into the other a count label built from a string resource followed by the gift
 * count. setItem and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then updates both texts when bit 1 or bit 2 is set.
 * The two image views are mapped but not written here.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;

import app.broadcast.model.GiftItem;
import app.broadcast.viewmodel.ListItem;

/**
 * Gift history row. giftCountText shows the count header followed by the gift count, and userNameText
 * shows the account. Bit 1 means the model was replaced, and bit 2 means the first pass is due.
 */
public class GiftHistoryItemBinding extends GiftRowBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;
    // ウィジット
    @NonNull
    public final CardView cardRoot;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        // Views found by id go to fixed array slots: avatarImage to slot 3 and giftImage to slot
        // 4. Slots 0 to 2 are not in this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.avatarImage, 3);
        viewIds.put(R.id.giftImage, 4);
    }

    /**
     * コンストラクタ.
     */
    public GiftHistoryItemBinding(@Nullable final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private GiftHistoryItemBinding(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // The parent takes views by position. Slot 3 (avatarImage) becomes iconImage, slot 2
        // becomes giftCountText, slot 4 (giftImage) becomes badgeImage, and slot 1 becomes
        // userNameText.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[3], (TextView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[1]
        );
        // ウィジットの取得
        this.cardRoot = (CardView) bindings[0];
        // タグのクリア
        this.giftCountText.setTag(null);
        this.cardRoot.setTag(null);
        this.userNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one synchronized block. A setItem that arrives during
        // the pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 娯楽アイテムを表現するアイテムクラス
        final ListItem.AvatarGiftItem avatarGiftItem = this.model;
        String countLabel = null;
        int giftCount = 0;
        GiftItem modelItem = null;
        String account = null;
        if ((dirtyFlags & 3l) != 0) {
            modelItem = avatarGiftItem != null ? avatarGiftItem.item : null;
        }
        if ((dirtyFlags & 3l) != 0) {
            if (modelItem != null) {
                account = modelItem.account;
                giftCount = modelItem.giftCount;
            }
            // With a null model or null item, giftCount stays 0 and account stays null. The first
            // pass then shows the header followed by 0 and clears the user name.
            countLabel = this.giftCountText.getResources().getString(
                    R.string.ui_broadcasting_giftlog_count_header
            ) + giftCount;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftCountText, countLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, account);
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
    public boolean onFieldChange(final int field, final Object object, final int fieldId) {
        // No observable field is registered, so nothing here is watched.
        return false;
    }

    /**
     * The item is stored before the dirty bit is raised, so the pass started by requestRebind
     * reads the new item. notifyPropertyChanged(1) tells property listeners of this binding that
     * id 1 changed.
     */
    @Override
    public void setItem(@Nullable final ListItem.AvatarGiftItem item) {
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Assigning 2 replaces any pending bits. Because bits 1 and 2 both lie in mask 3, the next
     * pass still redraws both texts.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
