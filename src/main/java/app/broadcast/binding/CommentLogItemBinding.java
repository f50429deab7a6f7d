/*
 * Binds one comment log row. The constructor maps the row's views into slots and then invalidates.
 * setItem and invalidateAll set a bit in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those flags and, when either bit is set, copies the bound
 * AvatarItem's comment and account into the two text views. hasPendingBindings reports whether any
 * bit is still set.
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

import app.broadcast.model.CommentItem;
import app.broadcast.viewmodel.ListItem;

import com.braterio.showroomg.R;

/**
 * Binds one comment log row: the item's comment goes to titleView and its account to subtitleView.
 * Bit 1 of dirtyFlags means the item was replaced, and bit 2 means the first full pass is still
 * due.
 */
public class CommentLogItemBinding extends ImageTextBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;
    // ウィジット
    @NonNull
    public final CardView cardRoot;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        // The title, subtitle and card views are found through their layout tags, which the
        // constructor clears afterwards, so only avatarImage needs an id entry.
        viewIds = new SparseIntArray();
        // This index must match the bindings slot the constructor casts to ImageView.
        viewIds.put(R.id.avatarImage, 3);
    }

    /**
     * コンストラクタ.
     */
    public CommentLogItemBinding(@Nullable final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // The array holds 4 views, and slot 0 is the CardView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CommentLogItemBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // The base class receives slot 3 as the avatar ImageView and slots 2 and 1 as the two
        // TextViews whose tags are cleared below.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
        );
        // ウィジットの取得
        this.cardRoot = (CardView) bindings[0];
        // タグのクリア
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.cardRoot.setTag(null);
        // Tagging the root with this binding lets the data binding library return this existing
        // binding for the view instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This replaces the starting -1 with bit 2, so the first executeBindings writes both
        // texts.
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a setItem that arrives during binding
        // sets its bit again and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 当モデルクラス
        final ListItem.AvatarItem item = this.item;
        // 受信データ
        CommentItem commentItem = null;
        // (受信データ) ユーザー名
        String account = null;
        // (受信データ) コメント
        String comment = null;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. For example, flags 2
        // gives 2 & 3 = 2, so the first pass runs even before any item is set.
        if ((dirtyFlags & 3l) != 0) {
            commentItem = item != null ? item.item : null;
        }
        if ((dirtyFlags & 3) != 0) {
            if (commentItem != null) {
                account = commentItem.account;
                comment = commentItem.comment;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null item or a null comment item writes null to both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, comment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, account);
        }
    }

    /**
     * The flags are read under the same lock the writers use, so a bit set by setItem on another
     * thread is seen; any nonzero value counts as pending.
     */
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
        // The field count is 0, so no observable is registered and no change is ever handled here.
        return false;
    }

    /**
     * The item field is written before the lock is taken. notifyPropertyChanged(1) tells observers
     * of this binding's property 1, and requestRebind then schedules executeBindings; this class
     * does not override requestRebind, so super and plain calls reach the same method.
     */
    @Override
    public void setItem(@Nullable final ListItem.AvatarItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 is inside mask 3, so the next pass rereads both texts.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Assigns 2 rather than OR-ing it in, so a pending bit 1 is dropped, yet the next pass still
     * rereads the item because mask 3 covers bit 2 too.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
