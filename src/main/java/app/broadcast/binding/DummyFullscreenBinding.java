/*
 * Binds a layout made of a root ConstraintLayout and one plain view, view3, with no variables or
 * expressions, so its dirty flags only record whether a rebind is due. The constructor maps two
 * slots, hands them to RootContentBinding, clears the root's tag, registers itself on the root
 * view and invalidates. executeBindings then just clears the flags.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;

public class DummyFullscreenBinding extends RootContentBinding {

  /**
   * view3 maps to index 1, matching the (View) bindings[1] cast. Index 0 is the root layout.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.view3, 1);
  }

  public DummyFullscreenBinding(
      DataBindingComponent bindingComponent,
      View root
  ) {
    // Two slots are mapped: index 0 is the tagged root, and index 1 is view3, found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }
  private DummyFullscreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        );
    this.rootLayout.setTag(null);

    // Registering this object under the dataBinding tag makes later binding lookups on the root
    // return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Field initializers run before this body, so the all-ones mDirtyFlags start is replaced
      // here by 0x1.
      invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No observable fields are registered, so every localFieldId, 0 included, reports no change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  /**
   * No expressions are bound, so a pass only clears the flags, and hasPendingBindings reports
   * false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

}
