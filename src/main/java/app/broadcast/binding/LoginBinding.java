/*
 * Drives a login screen from a LoginViewModel. The start button launches the login coroutine, and
 * the view state follows the loggingInState LiveData. A click in onItemClick sets loggingIn and
 * starts startLogin in the view model's scope. executeBindings registers the binding as the
 * observer of loggingInState on local field 0. A change there arrives in onFieldChange, sets bit 1
 * and leads to another pass. Bits 1, 2 and 4 come from a data change, setViewModel and
 * invalidateAll, and each triggers the same full update of the notice text, progress bar and
 * button.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.login.flow.LoginViewModel;
import app.login.flow.StartLoginContinuationKt;
import app.ui.click.ViewClickListener;
import app.ui.click.ViewClickListener.ClickCallback;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

public class LoginBinding extends LoginContentBindingBase implements ClickCallback {

    /**
     * Only slots 4 to 10 have ids. Slots 1 to 3 and the root come from tags, which is why those
     * four tags are cleared in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline, 4);
        sViewsWithIds.put(R.id.logoImageView, 5);
        sViewsWithIds.put(R.id.bottom_contents, 6);
        sViewsWithIds.put(R.id.loginImageView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.instructionTextView, 9);
        sViewsWithIds.put(R.id.signupTextView, 10);
    }

    public LoginBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // 11 is the slot count, indices 0 to 10.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout
    private LoginBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        // Local field count 1. Field 0 carries loggingInState, passed as updateLiveDataRegistration(0, liveData) below and
        // routed to onLoadingChanged.
        super(dataBindingComponent, root, 1, (ConstraintLayout) bindings[6]
                , (TextView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[10]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[8]
                , (Guideline) bindings[4]
                );
        // Slot 0 is the root. The base class receives bottom_contents from slot 6 instead.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeTextView.setTag(null);
        this.progressBar.setTag(null);
        this.startLoginButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed through to onItemClick, which ignores it because this is the only
        // listener.
        startLoginClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    public final View.OnClickListener startLoginClickListener;

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once into a local, so the null check and the launch use the same model.
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel != null) {
            // Set before the launch. LiveData.setValue must run on the main thread, which is where
            // click callbacks run.
            loginViewModel.loggingIn.setValue(Boolean.valueOf(true));
            // Launched in viewModelScope, so the work is cancelled with the view model, not with
            // this view.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(loginViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StartLoginContinuationKt.startLogin(loginViewModel, continuation));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean idle;
        // The read and clear happen under the lock, so a bit set by onLoadingChanged during this
        // pass survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoginViewModel loginViewModel = this.viewModel;
        // 0 is View.VISIBLE, the value used when loggingIn is true.
        int visibility = 0;
        int progressBarVisibility;
        long stateDirty = (dirtyFlags & 7L);
        if (stateDirty != 0L) {
            // A null model yields a null LiveData, which also removes any observer left on field 0
            // from a previous model.
            LiveData<Boolean> liveData = loginViewModel != null ? loginViewModel.loggingInState : null;
            this.updateLiveDataRegistration(0, liveData);
            // safeUnbox turns null into false, so a missing model or unset value counts as not
            // logging in. Example: a null value gives loggingIn false, so the progress bar is
            // GONE, the notice is enabled and the button is clickable.
            boolean loggingIn = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (stateDirty != 0L) {
                dirtyFlags |= loggingIn ? 16L : 8L;
            }
            // the progress bar is hidden while not logging in
            if (!loggingIn) {
                visibility = View.GONE;
            }
            progressBarVisibility = visibility;
            // idle is the inverse of the logging-in state, so the notice text is enabled and the
            // start button clickable only while idle.
            idle = !loggingIn;
        } else {
            progressBarVisibility = 0;
            idle = false;
        }
        // Mask 7 covers all three trigger bits, so any one of them reapplies every view property.
        if ((dirtyFlags & 7L) != 0L) {
            this.noticeTextView.setEnabled(idle);
            this.progressBar.setVisibility(progressBarVisibility);
            MaterialButton materialButton = this.startLoginButton;
            // The listener is set on every pass; only clickability changes with the state.
            materialButton.setOnClickListener(startLoginClickListener);
            materialButton.setClickable(idle);
        }
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so a new model re-registers the LiveData observer and
            // reapplies the views.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the loggingInState LiveData.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
        }
        return false;
    }

    public final boolean onLoadingChanged(int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true lets ViewDataBinding schedule a
        // rebind, while false for other ids leaves the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 4 is the full-refresh bit, inside the mask 7 that executeBindings() checks.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

}
