/*
 * Holds a layout's block and report MaterialButtons as public final fields for data binding, with
 * no bindable variables. A subclass supplies both views through the constructor.
 */
package app.broadcast.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReportBlockBinding extends ViewDataBinding {
    // widget

    @NonNull
    public final MaterialButton blockButton;

    // widget

    @NonNull
    public final MaterialButton reportButton;

    /**
     * コンストラクタ
     */
    public ReportBlockBinding(final Object component, final View root, final int fieldCount,
                              @NonNull final MaterialButton blockButton,
                              @NonNull final MaterialButton reportButton) {
        // Both arguments have the same type, so a swapped pair at the call site would compile and
        // exchange the two buttons.
        super(component, root, fieldCount);
        this.blockButton = blockButton;
        this.reportButton = reportButton;
    }
}
