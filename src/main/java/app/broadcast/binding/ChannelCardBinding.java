package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card views with no view model and no setter. Arguments are positional, and several fields take
 * renamed parameters.
 */
public abstract class ChannelCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final MaterialCardView selectedCardView;
    public final TextView countText;
    public final ImageView badgeImage;
    public final TextView labelText;
    public final MotionLayout motionLayout;

    /**
     * cardView comes from colorCardView, selectedCardView from darkColorCardView, and motionLayout
     * from rootLayout. labelBottomGuideline is accepted but dropped.
     */
    public ChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline labelBottomGuideline,
                              MaterialCardView colorCardView,
                              TextView titleText,
                              ImageView imageView5,
                              TextView textView7,
                              MaterialCardView darkColorCardView, TextView textView9,
                              ImageView imageView8, TextView textView11,
                              MotionLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = colorCardView;
        this.titleText = titleText;
        this.iconImage = imageView5;
        this.subtitleText = textView7;
        this.selectedCardView = darkColorCardView;
        this.countText = textView9;
        this.badgeImage = imageView8;
        this.labelText = textView11;
        this.motionLayout = rootLayout;
    }

}
