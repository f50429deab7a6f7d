package app.broadcast.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ViewClickListener;
import app.ui.click.ViewClickListener.ClickCallback;
import app.ui.userReport.BlockCommentCoroutine;
import app.ui.userReport.ReportCoroutine;
import app.ui.userReport.UserReportViewModel;

/**
 * The first button starts BlockCommentCoroutine and the second starts ReportCoroutine.
 */
public class ButtonPairBinding extends ButtonPairBindingBase implements ClickCallback {

    /**
     * Bit 1 marks a new view model and bit 2 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ButtonPairBinding(g.k.e dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.a(dataBindingComponent, root, 3, null));
    }

    // Takes the views already mapped from the layout
    private ButtonPairBinding(g.k.e dataBindingComponent, View root, java.lang.Object[] bindings) {
        // firstButton is slot 2 and secondButton is slot 1. The base parameter order, not slot
        // order, decides which is which.
        super(dataBindingComponent, root, 0, (Button) bindings[2]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(g.k.l.a.dataBinding, this);
        // Callback id 2 belongs to firstButton and id 1 to secondButton, matching the cases in
        // onItemClick.
        mClickListener1 = new ViewClickListener(this, 2);
        mClickListener2 = new ViewClickListener(this, 1);
        refreshBindings();
    }
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;

    /**
     * The view model is read when the click arrives. With none set, neither button does anything.
     */
    @Override
    public final void onItemClick(int n, View view) {
        UserReportViewModel userReportViewModel;
        boolean bl;
        switch (n) {
            case 2: {
                userReportViewModel = this.viewModel;
                bl = (userReportViewModel != null) ? true : false;
                if (bl) {
                    h.d.a.b.a.c.q.b(f.a.a.a.a.a(userReportViewModel), null, null, new BlockCommentCoroutine(userReportViewModel, null), 3, null);
                }
            } return;
            case 1: {
                userReportViewModel = this.viewModel;
                bl = (userReportViewModel != null) ? true : false;
                if (bl) {
                    h.d.a.b.a.c.q.b(f.a.a.a.a.a(userReportViewModel), null, null, new ReportCoroutine(userReportViewModel, null), 3, null);
                }
            } return;
        }
    }

    @Override
    public void a() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full refresh. setViewModel raises bit 1 alone because
        // clicks read the current model.
        if ((l & 2) != 0) {
            this.firstButton.setOnClickListener(mClickListener1);
            this.secondButton.setOnClickListener(mClickListener2);
        }
    }

    @Override
    public void setViewModel(UserReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        a(3);
        super.d();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void refreshBindings() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        d();
    }

}
