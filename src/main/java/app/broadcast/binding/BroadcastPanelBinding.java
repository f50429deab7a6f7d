/*
 * Holds typed references to the broadcast overlay panel's views and a view model, for subclasses
 * that fill them from an inflated layout. The constructor passes the binding component, root and
 * observed local field count to ViewDataBinding, then keeps twelve of the views it receives in
 * public final fields. The Space anchor and the four ImageViews are accepted but not stored.
 * setViewModel is left for subclasses to implement.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.login.token.OverlayBroadcastViewModel;

public abstract class BroadcastPanelBinding extends ViewDataBinding {

    public final TextView audienceCountText;
    public final MaterialButton buttonSetting;
    public final MaterialButton buttonShare;
    public final MaterialButton buttonStopBroadcast;
    public final MaterialButton buttonToggleMicrophone;
    public final MaterialButton buttonToggleShowComment;
    public final MotionLayout buttonsArea;
    public final ConstraintLayout infoArea;
    public final ProgressBar loadSettingsProgress;
    public final ProgressBar loadShareProgress;
    public final ProgressBar loadStopProgress;
    public final TextView roomNameText;
    /**
     * Not final and null until assigned, so any code that reads it must allow for null.
     */
    public OverlayBroadcastViewModel viewModel;

    /**
     * Arguments are positional. Five MaterialButtons and three ProgressBars share a type, so
     * swapping two of them would still compile but wire the wrong view to a field.
     */
    public BroadcastPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView audienceCountText,
                                 Space buttonExpanderAnchor, MaterialButton buttonSetting, MaterialButton buttonShare,
                                 MaterialButton buttonStopBroadcast, MaterialButton buttonToggleMicrophone, MaterialButton buttonToggleShowComment,
                                 MotionLayout buttonsArea, ConstraintLayout infoArea,
                                 ImageView infoBgCenter, ImageView infoBgLeft,
                                 ImageView infoBgRight, ImageView onliveImage,
                                 ProgressBar loadSettingsProgress, ProgressBar loadShareProgress, ProgressBar loadStopProgress,
                                 TextView roomNameText) {
        // Must run before any field is assigned. _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.audienceCountText = audienceCountText;
        this.buttonSetting = buttonSetting;
        this.buttonShare = buttonShare;
        this.buttonStopBroadcast = buttonStopBroadcast;
        this.buttonToggleMicrophone = buttonToggleMicrophone;
        this.buttonToggleShowComment = buttonToggleShowComment;
        this.buttonsArea = buttonsArea;
        this.infoArea = infoArea;
        this.loadSettingsProgress = loadSettingsProgress;
        this.loadShareProgress = loadShareProgress;
        this.loadStopProgress = loadStopProgress;
        this.roomNameText = roomNameText;
    }

    /**
     * Implementations are expected to store the model in viewModel and request a rebind.
     */
    public abstract void setViewModel(OverlayBroadcastViewModel viewModel);

}
