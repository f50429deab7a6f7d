/*
 * Exposes the MotionLayout root of a layout as motionRoot for data binding. The dispose image and
 * end guideline passed to the constructor are not kept.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MotionContainerBinding extends ViewDataBinding {

    // widget

    @NonNull
    public final MotionLayout motionRoot;

    /**
     * コンストラクタ
     */
    public MotionContainerBinding(final Object component, final View root, final int fieldCount,
                                  @NonNull final ImageView disposeImage,
                                  @NonNull final MotionLayout motionRoot,
                                  @NonNull final Guideline disposeUiEndLine) {
        super(component, root, fieldCount);
        // Only motionRoot is assigned. Reaching the image or the guideline would need a new final
        // field set here.
        this.motionRoot = motionRoot;
    }
}
