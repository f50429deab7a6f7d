/*
 * Holds typed references to one screen's views for AndroidX data binding. A subclass passes the
 * root view and about thirty widgets, but only the close button and the action button are kept as
 * public final fields. The FAQ texts, section headers, images, instructions, title text and
 * toolbar are accepted and not stored, so callers reach them only through the root view. No
 * bindable variable or setter is declared, so this binding holds no data to push into views.
 */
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
 * Abstract, so a concrete subclass must supply the ViewDataBinding hooks and pass widgets in
 * exactly this constructor's parameter order. Many parameters share a type, so a swapped pair
 * would still compile.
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
                                @NonNull final TextView guideFaqA1,
                                @NonNull final TextView guideFaqA2,
                                @NonNull final TextView guideFaqA3,
                                @NonNull final ImageView guideFaqHeaderIcon,
                                @NonNull final TextView guideFaqQ1,
                                @NonNull final TextView guideFaqQ2,
                                @NonNull final TextView guideFaqQ3,
                                @NonNull final TextView guideFaqSeeMore,
                                @NonNull final TextView guideFaqTitle,
                                @NonNull final ConstraintLayout guideQuestions,
                                @NonNull final ConstraintLayout guideSec1,
                                @NonNull final ImageView guideSec1HeaderIcon,
                                @NonNull final TextView guideSec1IconText,
                                @NonNull final ImageView guideSec1Image,
                                @NonNull final TextView guideSec1Instruction,
                                @NonNull final TextView guideSec1Note,
                                @NonNull final TextView guideSec1Title,
                                @NonNull final ConstraintLayout guideSec2,
                                @NonNull final ImageView guideSec2HeaderIcon,
                                @NonNull final TextView guideSec2IconText,
                                @NonNull final ImageView guideSec2Image,
                                @NonNull final TextView guideSec2Instruction,
                                @NonNull final TextView guideSec2Title,
                                @NonNull final ConstraintLayout guideSec3,
                                @NonNull final ImageView guideSec3HeaderIcon,
                                @NonNull final TextView guideSec3IconText,
                                @NonNull final ImageView guideSec3Image,
                                @NonNull final TextView guideSec3Instruction,
                                @NonNull final TextView guideSec3Title,
                                @NonNull final MaterialButton actionButton,
                                @NonNull final TextView titleTextView,
                                @NonNull final ConstraintLayout toolbar) {
        // fieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
        // it. The widget arguments play no part in that count.
        super(component, root, fieldCount);
        // Only these two assignments keep a widget. Exposing another view needs a new final field
        // assigned here, because final fields can only be set in the constructor.
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
