/*
 * Binds a two-button row to a UserReportViewModel through Android data binding. The constructor
 * maps three tagged views, builds one ViewClickListener per button and calls invalidateAll.
 * invalidateAll sets bit 2, so the next executeBindings attaches both listeners. A click arrives
 * in onItemClick with the listener's id and launches a coroutine in the view model's scope.
 * mDirtyFlags is the shared state: setViewModel and invalidateAll set bits under the object lock,
 * and executeBindings reads and clears them under the same lock.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ViewClickListener;
import app.ui.click.ViewClickListener.ClickCallback;
import app.ui.userReport.BlockCommentCoroutineKt;
import app.ui.userReport.ReportCoroutineKt;
import app.ui.userReport.UserReportViewModel;

/**
 * The block button starts BlockCommentCoroutine and the report button starts ReportCoroutine.
 */
public class ButtonPairBinding extends ButtonPairBindingBase implements ClickCallback {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ButtonPairBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // The id map is null, so all three slots, 0 to 2, are filled from the view tags that
        // mapBindings reads.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    // Takes the views already mapped from the layout
    private ButtonPairBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        // blockButton is slot 2 and reportButton is slot 1. The base parameter order, not slot
        // order, decides which is which.
        super(dataBindingComponent, root, 0, (Button) bindings[2]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        // The tags that mapBindings read are cleared once the views are captured.
        this.blockButton.setTag(null);
        this.reportButton.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the data binding key, so the library can find
        // it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback id 2 belongs to blockButton and id 1 to reportButton, matching the cases in
        // onItemClick.
        blockClickListener = new ViewClickListener(this, 2);
        reportClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    public final View.OnClickListener blockClickListener;
    public final View.OnClickListener reportClickListener;

    @Override
    public final void onItemClick(int sourceId, View view) {
        UserReportViewModel userReportViewModel;
        switch (sourceId) {
            case 2: {
                userReportViewModel = this.viewModel;
                if (userReportViewModel != null) {
                    // Runs in the view model's scope, so the launched work is tied to that view
                    // model's lifetime rather than to the view.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userReportViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BlockCommentCoroutineKt.onCommentBlockButtonClicked(this.viewModel, continuation));
                }
            } return;
            case 1: {
                userReportViewModel = this.viewModel;
                if (userReportViewModel != null) {
                    // Same launch pattern as the block case. Any sourceId other than 1 or 2 falls
                    // through the switch and does nothing.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(userReportViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ReportCoroutineKt.onReportButtonClicked(this.viewModel, continuation));
                }
            } return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen under one lock, so a bit set by setViewModel during this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 2, from invalidateAll, attaches the listeners. Bit 1 from setViewModel does
        // not, because the listeners read viewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            this.blockButton.setOnClickListener(blockClickListener);
            this.reportButton.setOnClickListener(reportClickListener);
        }
    }

    @Override
    public void setViewModel(UserReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Alerts observers of property id 3, and requestRebind schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to report.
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
