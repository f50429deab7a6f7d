/*
 * Abstract base for bindings whose layout root is a ConstraintLayout. It passes the component,
 * root view and observed-field count to ViewDataBinding and keeps the root as rootLayout.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ContainerBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
