/*
 * Binds a layout that has only its root ConstraintLayout. The constructor maps the single slot,
 * clears the root's tag, attaches itself to the root and marks itself dirty. executeBindings then
 * clears the flag without touching any view, so hasPendingBindings is true only between an
 * invalidateAll and the next pass.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose layout has only its root ConstraintLayout, with no id map, variables or listeners.
 */
public class StartupBinding extends EmptyBindingBase {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before the object is
     * used.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public StartupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // One slot, the root, and no id map since no other view is referenced.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null));
    }

    // Takes the views already mapped from the layout
    private StartupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        super(dataBindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this object as the root's binding, so later lookups on the root return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With no observables registered, every field change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any nonzero value marks the binding dirty; executeBindings() just clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
