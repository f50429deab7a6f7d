package app.broadcast.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.telop.edit.TelopEditViewModel;

/**
 * Base binding for a Delete and Edit button row tied to a TelopEditViewModel.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    /**
     * Set this only through setModel, so that subclasses can also mark the binding dirty.
     */
    @Bindable
    public TelopEditViewModel model;

    // widget
    @NonNull
    public final ConstraintLayout buttonRow;
    // widget
    @NonNull
    public final Button editButton;
    // widget

    @NonNull
    public final Button deleteButton;

    /**
     * コンストラクタ
     */
    public DialogButtonsBinding(final Object component, final View root, final int fieldCount,
                                @NonNull final Button editButton,
                                @NonNull final Button deleteButton,
                                @NonNull final ConstraintLayout buttonRow) {
        // The constructor order is edit, delete, row, which differs from the field order, so pass
        // views by position.
        super(component, root, fieldCount);
        this.buttonRow = buttonRow;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Viewmodelのセッター
     *
     * @param model Viewmodel
     */
    public abstract void setModel(@Nullable TelopEditViewModel model);
}
