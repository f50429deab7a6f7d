/*
 * Base binding for a log row that shows a ListItem.SingleItem. It keeps the bindable item and the
 * title TextView; the avatar image and subtitle text passed in are not stored.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.broadcast.viewmodel.ListItem;

public abstract class TitleBinding extends ViewDataBinding {

    @Bindable
    public ListItem.SingleItem item;

    // widget

    @NonNull
    public final TextView titleText;

    /**
     * コンストラクタ
     */
    public TitleBinding(final Object component, final View root, final int fieldCount,
                        @NonNull final ImageView avatarImage,
                        @NonNull final TextView titleText,
                        @NonNull final TextView subtitleText) {
        // Only titleText is assigned, and it is the middle parameter, so the subclass decides
        // which view becomes the title by what it passes second.
        super(component, root, fieldCount);
        this.titleText = titleText;
    }

    /**
     * itemのセッター
     *
     * @param item 表示するアイテム
     */
    public abstract void setItem(@Nullable ListItem.SingleItem item);
}
