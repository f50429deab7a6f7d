package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.broadcast.viewmodel.ListItem;

/**
 * Base binding for a gift history row. Subclasses set model through setItem, which also marks the
 * binding dirty. The constructor order (icon, giftCount, badge, userName) differs from the field order, so
 * pass views by position.
 */
public abstract class GiftRowBinding extends ViewDataBinding {

    @Bindable
    public ListItem.AvatarGiftItem model;

    // widget

    @NonNull
    public final ImageView badgeImage;
    // widget

    @NonNull
    public final ImageView iconImage;
    // widget
    @NonNull
    public final TextView userNameText;
    // widget

    @NonNull
    public final TextView giftCountText;

    /**
     * コンストラクタ
     */
    public GiftRowBinding(final Object component, final View root, final int fieldCount,
                          @NonNull final ImageView iconImage,
                          @NonNull final TextView giftCountText,
                          @NonNull final ImageView badgeImage,
                          @NonNull final TextView userNameText) {
        super(component, root, fieldCount);
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.giftCountText = giftCountText;
        this.userNameText = userNameText;
    }

    /**
     * itemのセッター
     *
     * @param item 表示するアイテム
     */
    public abstract void setItem(@Nullable ListItem.AvatarGiftItem item);
}
