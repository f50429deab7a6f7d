/*
 * Keeps references to two log cards, A and B, and to a MotionLayout. Each card has a card view, a
 * title text, a content text and a gift image. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and then stores the cards' views.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card views with no view model and no setter. Arguments are positional, and motionLayout takes
 * a renamed parameter.
 */
public abstract class ChannelCardBinding extends ViewDataBinding {

    /**
     * Card A's four fields are mirrored one for one by card B's fields below, so code handling
     * both cards can treat the two groups alike.
     */
    public final MaterialCardView logCardA;
    public final TextView logCardAContentText;
    public final ImageView logCardAGiftImage;
    public final TextView logCardATitleText;
    public final MaterialCardView logCardB;
    public final TextView logCardBContentText;
    public final ImageView logCardBGiftImage;
    public final TextView logCardBTitleText;
    public final MotionLayout motionLayout;

    /**
     * motionLayout comes from motionRoot. guidelineHiddenItemEnd is accepted but dropped.
     */
    public ChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline guidelineHiddenItemEnd,
                              MaterialCardView logCardA,
                              TextView logCardAContentText,
                              ImageView logCardAGiftImage,
                              TextView logCardATitleText,
                              MaterialCardView logCardB, TextView logCardBContentText,
                              ImageView logCardBGiftImage, TextView logCardBTitleText,
                              MotionLayout motionRoot) {
        // Must run first. Every field assignment after it is a direct copy of a parameter, with no
        // casting or checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.logCardA = logCardA;
        this.logCardAContentText = logCardAContentText;
        this.logCardAGiftImage = logCardAGiftImage;
        this.logCardATitleText = logCardATitleText;
        this.logCardB = logCardB;
        this.logCardBContentText = logCardBContentText;
        this.logCardBGiftImage = logCardBGiftImage;
        this.logCardBTitleText = logCardBTitleText;
        this.motionLayout = motionRoot;
    }

}
