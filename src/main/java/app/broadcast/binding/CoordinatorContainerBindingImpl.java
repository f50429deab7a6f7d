/*
 * Concrete binding for the coordinator container. It maps the one bound view from the root,
 * registers itself on the root and marks itself dirty. Because no variable feeds any view, its
 * bind pass only clears the dirty flag.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoordinatorContainerBindingImpl extends CoordinatorContainerBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;

    /**
     * コンストラクタ
     */
    public CoordinatorContainerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot 0 of the one-slot array from mapBindings is cast to CoordinatorLayout and becomes
        // container.
        super(bindingComponent, root, 0,
                (CoordinatorLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find this
        // instance from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // Nothing is written to views; resetting the flag under the lock is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 監視対象のフィールドが変化した際に呼び出される
    @Override
    public boolean onFieldChange(final int field, final Object object, final int fieldId) {
        // No fields are observed, so every change notification is declined.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
