package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose layout has only its root ConstraintLayout, with no id map, variables or listeners.
 */
public class SingleLayoutBinding2 extends EmptyBindingBase {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public SingleLayoutBinding2(g.k.e dataBindingComponent, View root) {
        // One slot, the root, and no id map since no other view is referenced.
        this(dataBindingComponent, root, ViewDataBinding.a(dataBindingComponent, root, 1, null));
    }

    // Takes the views already mapped from the layout
    private SingleLayoutBinding2(g.k.e dataBindingComponent, View root, java.lang.Object[] bindings) {
        super(dataBindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(g.k.l.a.dataBinding, this);
        refreshBindings();
    }

    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any nonzero value marks the binding dirty; a() just clears it.
     */
    public void refreshBindings() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        d();
    }

}
