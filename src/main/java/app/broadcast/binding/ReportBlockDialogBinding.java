/*
 * Concrete binding for the report and block dialog. A three-slot mapBindings array holds the root
 * ConstraintLayout and the two buttons found by id. The buttons go to the base class and the root
 * is kept as rootLayout. With nothing bound, invalidateAll and executeBindings only set and clear
 * dirtyFlags.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

public class ReportBlockDialogBinding extends ReportBlockBinding {

    // 変化があるか否か
    public long dirtyFlags = -1;
    // ウィジット
    @NonNull
    public final ConstraintLayout rootLayout;

    // ディバインド対象のViewのId
    public static final SparseIntArray viewIds;

    // Viewとの関連付け
    static {
        // button_report maps to slot 1 and button_block to slot 2; slot 0 is read below as the
        // root layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_report, 1);
        viewIds.put(R.id.button_block, 2);
    }

    /**
     * コンストラクタ.
     */
    public ReportBlockDialogBinding(@Nullable final DataBindingComponent bindingComponent,
                                    @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ReportBlockDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        // The base takes the block button first, so slot 2 (button_block) is passed before slot 1
        // (button_report). Exchanging them would give each field the other button.
        super(
                bindingComponent, root, 0,
                (MaterialButton) bindings[2], (MaterialButton) bindings[1]
        );
        // ウィジットの取得
        this.rootLayout = (ConstraintLayout) bindings[0];
        // タグのクリア
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings is true until the scheduled pass resets it.
        this.invalidateAll();
    }

    // バインドした値をViewに反映する
    @Override
    public void executeBindings() {
        // The pass writes no views, only clears the flag.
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
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
