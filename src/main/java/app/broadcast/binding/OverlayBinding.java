/*
 * Maps a four-view overlay layout into its base class without binding any data or listeners: the
 * root, the header text and the start and stop buttons. mapBindings places each child by the id
 * map and the root by its tag. executeBindings only resets the dirty word that invalidateAll set.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;

public class OverlayBinding extends OverlayButtonsBindingBase {

    /**
     * Ids map to slots 1 to 3. Slot 0 is the root, which has no id entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.start_overlay_button, 2);
        sViewsWithIds.put(R.id.stop_overlay_button, 3);
    }

    public OverlayBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // 4 is the slot count, indices 0 to 3.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout
    private OverlayBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        super(dataBindingComponent, root, 0, (TextView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                );
        // Kept here because the base class takes only the three child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no expressions to apply, so a pass just clears the flags under the lock.
     */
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
     * No bit of 2 is ever tested. hasPendingBindings() only checks for nonzero, so any nonzero value would mark the
     * binding dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
