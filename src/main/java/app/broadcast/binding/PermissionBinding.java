/*
 * Captures a permission prompt layout: title, instruction and notice texts and an allow-access
 * MaterialButton, under a ConstraintLayout root. mapBindings fills five slots, the four children
 * by id and the root by its tag, and the base class keeps only the button. No data or listeners
 * are bound, so executeBindings only clears the flag set by invalidateAll.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

public class PermissionBinding extends MaterialButtonBindingBase {

    /**
     * Ids cover slots 1 to 4. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reports pending work until its first pass.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.instructionTextView, 2);
        sViewsWithIds.put(R.id.noticeTextView, 3);
        sViewsWithIds.put(R.id.allowAccessButton, 4);
    }

    public PermissionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // 5 is the slot count, indices 0 to 4.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout
    private PermissionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        // Slot 4 goes first because the base constructor takes the button before the three text
        // views.
        super(dataBindingComponent, root, 0, (MaterialButton) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
     * Any nonzero value marks the binding dirty, since hasPendingBindings() tests the whole word.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
