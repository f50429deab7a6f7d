/*
 * Binds a layout with no data whose only kept view is its root ConstraintLayout. mapBindings is
 * asked for one slot with no id map, and executeBindings only clears the flag that invalidateAll
 * sets to 1.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends ContainerBinding {
    public long dirtyFlags = -1L;

    public SingleLayoutBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Slot 0 of the one-entry array is the root, matched by its layout tag, which the next
        // line clears.
        super(component, view, 0, (ConstraintLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No local fields are registered, so there is nothing to react to.
        return false;
    }
}
