package app.broadcast.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.support.Event;
import app.telop.edit.DeleteTelopContinuationKt;
import app.telop.edit.TelopEditViewModel;
import app.ui.click.ViewClickListener;
import app.ui.click.ViewClickListener.ClickCallback;

/**
 * Binds a two-button row to a TelopEditViewModel. The edit button posts a dismiss event and the
 * delete button starts DeleteTelopContinuation.
 */
public class DualButtonBinding extends DialogButtonsBinding implements ClickCallback {

    /**
     * Bit 1 marks a new model and bit 2 a full refresh. Every bit starts set until invalidateAll
     * replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public DualButtonBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    // Takes the views already mapped from the layout
    private DualButtonBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        super(dataBindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (ConstraintLayout) bindings[0]
                );
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.buttonRow.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback id 2 is the edit path and id 1 the delete path in onItemClick. Both listeners
        // exist before the first refresh is requested.
        editClickListener = new ViewClickListener(this, 2);
        deleteClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener deleteClickListener;

    /**
     * The model is read when the click arrives, so a click before setModel, or after setting null,
     * does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        TelopEditViewModel viewModel;
        switch (sourceId) {
            case 2: {
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.dismissEvent.postValue(new Event(kotlin.Unit.INSTANCE));
                }
            } return;
            case 1: {
                viewModel = this.model;
                if (viewModel != null) {
                    DeleteTelopContinuationKt.onDeleteTelopButtonClicked(viewModel);
                }
            } return;
        }
    }

    /**
     * Flags are copied and cleared under the lock, then applied outside it, so a flag raised
     * meanwhile stays for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full refresh. setModel raises bit 1 alone because the
        // listeners already read the current model.
        if ((dirtyFlags & 2) != 0) {
            this.editButton.setOnClickListener(editClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public void setModel(TelopEditViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
