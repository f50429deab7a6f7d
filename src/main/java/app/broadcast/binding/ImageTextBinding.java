/*
 * Abstract binding that keeps one ImageView, two TextViews and a public AvatarItem field, all
 * passed in or set by a subclass. setItem is left for subclasses to implement.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.broadcast.viewmodel.ListItem;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public ListItem.AvatarItem item;

    /**
     * The iconImage, titleText and valueText arguments are stored in iconView, titleView and
     * subtitleView, in that order.
     */
    public ImageTextBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, TextView titleText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        iconView = iconImage;
        titleView = titleText;
        subtitleView = valueText;
    }

    public abstract void setItem(ListItem.AvatarItem data);
}
