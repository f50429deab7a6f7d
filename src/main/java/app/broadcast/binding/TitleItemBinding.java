/*
 * Binds a system-log card. executeBindings reads the SingleItem's SystemLogItem and writes its
 * text into titleText. setItem sets bit 1 and invalidateAll sets bit 2 in dirtyFlags, each
 * followed by a rebind request. The pass takes and clears the bits under the lock, so either bit
 * (mask 3) refreshes the text.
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

import app.broadcast.model.SystemLogItem;
import app.broadcast.viewmodel.ListItem;

public class TitleItemBinding extends TitleBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;
    // ウィジット
    @NonNull
    public final CardView cardRoot;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        // avatarImage fills slot 2 and the view with id titleText fills slot 3. Slot 0 is read as
        // the card root, and slot 1 is not in this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.avatarImage, 2);
        viewIds.put(R.id.titleText, 3);
    }

    /**
     * コンストラクタ.
     */
    public TitleItemBinding(@Nullable final DataBindingComponent bindingComponent,
                            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TitleItemBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // By position, slot 2 is the avatar and slot 1 becomes the stored titleText field. Slot 3,
        // the view with id titleText, goes into the subtitle parameter, which the base does not
        // keep.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]
        );
        // ウィジットの取得
        this.cardRoot = (CardView) bindings[0];
        // タグのクリア
        this.titleText.setTag(null);
        this.cardRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // Copying and zeroing under one lock keeps a setItem made during the pass from being lost,
        // because it raises a new bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 当モデルクラス
        final ListItem.SingleItem singleItem = this.item;
        // ログ
        SystemLogItem systemLogItem = null;
        // ログのテキスト
        String systemLogItemText = null;
        // A null item or a null SystemLogItem leaves the text null, and setting null text empties
        // titleText.
        if ((dirtyFlags & 3l) != 0) {
            systemLogItem = singleItem != null ? singleItem.item : null;
        }
        if ((dirtyFlags & 3l) != 0) {
            if (systemLogItem != null) {
                systemLogItemText = systemLogItem.text;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, systemLogItemText);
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
        // No observable field is registered, so every notification is declined.
        return false;
    }

    /**
     * The item is stored before bit 1 is raised, so the pass started by requestRebind reads the
     * new item.
     */
    @Override
    public void setItem(@Nullable final ListItem.SingleItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Assigning 2 drops any earlier bits. This loses nothing, because mask 3 covers both bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
