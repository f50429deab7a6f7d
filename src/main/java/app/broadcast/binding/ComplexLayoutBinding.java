package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a layout with many views, of which only closeButton and actionButton are kept
 * as fields. The other thirty-one constructor arguments fix each view's position in the call. A
 * subclass must still pass all thirty-three views in this exact order, non-null, even though most
 * are dropped.
 */
public abstract class ComplexLayoutBinding extends ViewDataBinding {

    // widget

    @NonNull
    public final MaterialButton actionButton;
    // widget
    @NonNull
    public final ImageButton closeButton;

    /**
     * コンストラクタ
     */
    public ComplexLayoutBinding(final Object component, final View root, final int fieldCount,
                                @NonNull final ImageButton closeButton,
                                @NonNull final TextView titleText,
                                @NonNull final TextView subtitleText,
                                @NonNull final TextView dateText,
                                @NonNull final ImageView bannnerImage,
                                @NonNull final TextView nameText,
                                @NonNull final TextView countText,
                                @NonNull final TextView titleTelop,
                                @NonNull final TextView subtitleTelop,
                                @NonNull final TextView statusText,
                                @NonNull final ConstraintLayout descPart,
                                @NonNull final ConstraintLayout liveInfoPart,
                                @NonNull final ImageView vipLabel,
                                @NonNull final TextView messageText,
                                @NonNull final ImageView genreLabel,
                                @NonNull final TextView descText,
                                @NonNull final TextView ranaName,
                                @NonNull final TextView endDateText,
                                @NonNull final ConstraintLayout footerPart,
                                @NonNull final ImageView avatarImage,
                                @NonNull final TextView countText2,
                                @NonNull final ImageView heartImage,
                                @NonNull final TextView liveText,
                                @NonNull final TextView roomText,
                                @NonNull final ConstraintLayout bottomPart,
                                @NonNull final ImageView iconImage,
                                @NonNull final TextView infoText,
                                @NonNull final ImageView badgeImage,
                                @NonNull final TextView labelText,
                                @NonNull final TextView noteText,
                                @NonNull final MaterialButton actionButton,
                                @NonNull final TextView actionText,
                                @NonNull final ConstraintLayout viewRoot) {
        // fieldCount goes straight to the base, and this class registers no observable itself.
        super(component, root, fieldCount);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
