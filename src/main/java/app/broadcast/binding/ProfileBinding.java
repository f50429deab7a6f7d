/*
 * Binds a user profile screen to a ProfileViewModel and wires only its back button. mapBindings
 * fills nine slots: seven by id, and the root and back button by tag. invalidateAll sets bit 2,
 * and the next executeBindings attaches backClickListener. A click then reaches onItemClick, which
 * posts a close event on the model. setViewModel only stores the model and sets bit 1, because the
 * listener reads the model at click time.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.support.Event;
import app.ui.click.ViewClickListener;
import app.ui.click.ViewClickListener.ClickCallback;
import app.userprofile.ProfileViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.showroomg.R;

public class ProfileBinding extends ProfileBindingBase implements ClickCallback {

    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 to 8 come from ids. Slot 0 (root) and slot 1 (back button) have no entry here;
        // these are the two views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_image, 2);
        sViewsWithIds.put(R.id.user_description, 3);
        sViewsWithIds.put(R.id.linearLayout6, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.twitter_button, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
        sViewsWithIds.put(R.id.report_button, 8);
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // 9 is the slot count, indices 0 to 8.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout
    private ProfileBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        // Slot 8, the report button, is not passed here because the base constructor has no
        // parameter for it; it is set just after.
        super(dataBindingComponent, root, 0, (ShapeableImageView) bindings[2]
                , (Space) bindings[7]
                , (LinearLayout) bindings[4]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                );
        // Assigned after super returns, since the base field is not final and not a constructor
        // parameter. Its tag is left as is because the view was matched by id.
        this.reportButton = (ImageButton) bindings[8];
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is ignored by onItemClick, as this is the only listener.
        backClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    public final View.OnClickListener backClickListener;

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // postValue may be called from any thread, and the Event wrapping Unit reaches
            // observers on the main thread. A null model makes the click a no-op.
            viewModel.closeEvent.postValue(new Event(kotlin.Unit.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 2 comes only from invalidateAll, so the listener is attached once per full refresh,
        // not on each setViewModel.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Announces property id 3 and schedules a pass, which finds only bit 1 and changes no
        // view.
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
