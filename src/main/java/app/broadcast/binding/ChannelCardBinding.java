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
    public final TextView logCardAContentText;
    public final ImageView logCardAGiftImage;
    public final TextView logCardATitleText;
    public final MaterialCardView selectedCardView;
    public final TextView logCardBContentText;
    public final ImageView logCardBGiftImage;
    public final TextView logCardBTitleText;
    public final MotionLayout motionLayout;

    /**
     * cardView comes from colorCardView, selectedCardView from darkColorCardView, and motionLayout
     * from rootLayout. labelBottomGuideline is accepted but dropped.
     */
    public ChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline labelBottomGuideline,
                              MaterialCardView colorCardView,
                              TextView logCardAContentText,
                              ImageView imageView5,
                              TextView textView7,
                              MaterialCardView darkColorCardView, TextView textView9,
                              ImageView imageView8, TextView textView11,
                              MotionLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = colorCardView;
        this.logCardAContentText = logCardAContentText;
        this.logCardAGiftImage = imageView5;
        this.logCardATitleText = textView7;
        this.selectedCardView = darkColorCardView;
        this.logCardBContentText = textView9;
        this.logCardBGiftImage = imageView8;
        this.logCardBTitleText = textView11;
        this.motionLayout = rootLayout;
    }

}
