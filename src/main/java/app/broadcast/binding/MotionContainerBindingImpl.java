/*
 * Concrete binding for the MotionLayout container. mapBindings collects the root and two id-mapped
 * views into a three-slot array, and the constructor hands them to the base class by position.
 * With no variables bound, executeBindings only clears the dirtyFlags set by invalidateAll.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;

public class MotionContainerBindingImpl extends MotionContainerBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        // dispose_ui_end_line lands in slot 1 and dispose_image in slot 2; the root MotionLayout
        // is read from slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dispose_ui_end_line, 1);
        viewIds.put(R.id.dispose_image, 2);
    }

    /**
     * コンストラクタ.
     */
    public MotionContainerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                      @NonNull final View root) {
        // The slot count 3 must exceed every index used: 1 and 2 from viewIds, plus slot 0 for the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private MotionContainerBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                       final Object[] bindings) {
        // Casts follow the parent's parameter order (image, layout, guideline), not slot order.
        // Slot 2 goes first, slot 0 second and slot 1 third.
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[2], (MotionLayout) bindings[0], (Guideline) bindings[1]
        );
        // タグのクリア
        this.motionRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules the first pass, which only resets the flag.
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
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
        // No observed fields exist, so every change notification is declined.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
