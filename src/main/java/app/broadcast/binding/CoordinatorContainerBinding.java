/*
 * Exposes the CoordinatorLayout of a layout as the public final container field for data binding,
 * with no bindable variables.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorContainerBinding extends ViewDataBinding {

    // widget
    @NonNull
    public final CoordinatorLayout container;

    /**
     * コンストラクタ
     */
    public CoordinatorContainerBinding(final Object component, final View root, final int fieldCount,
                                       @NonNull final CoordinatorLayout coordinatorLayout) {
        super(component, root, fieldCount);
        // The parameter is named differently from the field; whatever view the subclass passes
        // here becomes container.
        this.container = coordinatorLayout;
    }
}
