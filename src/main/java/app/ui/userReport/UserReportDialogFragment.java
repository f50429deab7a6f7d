/*
 * Shows a report sheet as an AlertDialog placed at a height the caller gives, and can mark its
 * window secure while it is visible. A caller stores a UserInfo in the arguments with setUserInfo,
 * and onCreateDialog, onActivityCreated, onStart and onStop each read it back through getUserInfo.
 * onCreateDialog builds and positions the dialog, keeping the binding and dialog in fields for
 * later steps. onActivityCreated binds the lazily made view model, copies the ids into it and
 * observes its report and block results. onStart and onStop set and undo the secure flag, the view
 * model's secure state and a snackbar notice.
 */
package app.ui.userReport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;

import app.broadcast.binding.ButtonPairBindingBase;
import app.support.EventObserver;
import app.bravelor.main.util.ViewModelFactoryKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * All settings come from the arguments bundle written by setUserInfo. Each lifecycle step rereads
 * them through getUserInfo().
 */
public final class UserReportDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateDialog and used without a null check in onActivityCreated, so it is null
     * until the dialog has been created.
     */
    public ButtonPairBindingBase viewDataBinding;
    /**
     * The AlertDialog built in onCreateDialog; while it is null, dismissDialog does nothing.
     */
    public Dialog dialog;
    /**
     * Built on the first getValue in getViewModel: FragmentOwnerLambda and ViewModelStoreLambda
     * take the store from this fragment, and FactoryLambda supplies the factory, so the view model
     * lives in this fragment's store.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserReportViewModel.class), new ViewModelStoreLambda(new FragmentOwnerLambda(this)), new FactoryLambda());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    // Supplies the factory for the view model.
    private final class FactoryLambda extends Lambda implements Function0 {
        public FactoryLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Passes this fragment to getViewModelFactory; the lazy delegate invokes it when it
            // builds the view model.
            return ViewModelFactoryKt.getViewModelFactory(UserReportDialogFragment.this);
        }
    }

    /**
     * Holds the five dialog settings that setUserInfo writes into the arguments and getUserInfo
     * reads back; liveId must not be null.
     */
    public static final class UserInfo {
        public final int dialogYPos;
        public final int gravity;
        public final String liveId;
        public final boolean needFullscreenBlur;
        public final int userId;

        public UserInfo(String liveId, int userId, int dialogYPos, int gravity, boolean needFullscreenBlur) {
            Intrinsics.checkNotNullParameter(liveId, "liveId");
            this.liveId = liveId;
            this.userId = userId;
            this.dialogYPos = dialogYPos;
            this.gravity = gravity;
            this.needFullscreenBlur = needFullscreenBlur;
        }

        @Override
        public boolean equals(Object obj) {
            // The same instance is equal at once; any other UserInfo is equal only when all five
            // fields match, with liveId compared through the null-tolerant Intrinsics.areEqual.
            if (this != obj) {
                if (obj instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) obj;
                    if (!Intrinsics.areEqual(this.liveId, userInfo.liveId) || this.userId != userInfo.userId || this.dialogYPos != userInfo.dialogYPos || this.gravity != userInfo.gravity || this.needFullscreenBlur != userInfo.needFullscreenBlur) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String liveId = this.liveId;
            // Folds the fields in declaration order with factor 31, then adds 1 for a true blur
            // flag or 0 for false; e.g. liveId hash h, userId 2, dialogYPos 3, gravity 4 and true
            // give (((h*31+2)*31+3)*31+4)*31+1, with int overflow wrapping.
            int hash = (((((liveId != null ? liveId.hashCode() : 0) * 31 + this.userId) * 31 + this.dialogYPos) * 31 + this.gravity) * 31);
            return hash + (this.needFullscreenBlur ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("UserInfo(liveId=");
            builder.append(this.liveId);
            builder.append(", userId=");
            builder.append(this.userId);
            builder.append(", dialogYPos=");
            builder.append(this.dialogYPos);
            builder.append(", gravity=");
            builder.append(this.gravity);
            builder.append(", needFullscreenBlur=");
            builder.append(this.needFullscreenBlur);
            builder.append(")");
            return builder.toString();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        UserInfo userInfo = getUserInfo();
        // Only the window flag depends on the dialog and its window existing; the view model state
        // and the notice follow even when either is null.
        if (userInfo.needFullscreenBlur) {
            // Keeps the dialog out of screenshots and recordings while it is shown.
            Dialog currentDialog = getDialog();
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
            // The secure dialog is flagged before the notice goes out. onStop() reverses both.
            getViewModel().secureScreenUseCase.setSecureDialogShown(true);
            OverlayService.Companion overlay = OverlayService.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String message = getString(R.string.fullscreen_blur_start);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fullscreen_blur_start)");
            overlay.sendSnackbarMessage(context, message);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed first. Then the flag, the dialog state and the notice mirror
        // onStart() in reverse.
        dismissDialog();
        // The arguments are reread rather than cached, so the same setting that turned the flag on
        // in onStart decides here whether to clear it.
        UserInfo userInfo = getUserInfo();
        if (userInfo.needFullscreenBlur) {
            Dialog currentDialog = getDialog();
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
            getViewModel().secureScreenUseCase.setSecureDialogShown(false);
            OverlayService.Companion overlay = OverlayService.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String message = getString(R.string.fullscreen_blur_end);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fullscreen_blur_end)");
            overlay.sendSnackbarMessage(context, message);
        }
    }

    /**
     * Every call goes through the Lazy, which returns the instance made on the first call.
     */
    public final UserReportViewModel getViewModel() {
        return (UserReportViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Before onCreateDialog has run, the field is null and nothing is dismissed.
     */
    public final void dismissDialog() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    /**
     * With no arguments at all, the fallbacks are liveId empty, userId -1, dialogYPos 0, gravity
     * Gravity.END and needFullscreenBlur true. If a bundle exists but lacks a key, Bundle's own
     * defaults apply instead: 0 for the ints and false for the blur flag.
     */
    public final UserInfo getUserInfo() {
        Bundle bundle = getArguments();
        String liveId = "";
        // A bundle without the key returns null, and the check below turns that into the empty
        // default too, so the UserInfo constructor never receives a null liveId.
        String storedLiveId = bundle != null ? bundle.getString("liveId") : liveId;
        if (storedLiveId != null) {
            liveId = storedLiveId;
        }
        int userId = bundle != null ? bundle.getInt("userId") : -1;
        int dialogYPos = bundle != null ? bundle.getInt("dialogYPos") : 0;
        int gravity = bundle != null ? bundle.getInt("gravity") : Gravity.END;
        boolean needFullscreenBlur = bundle != null ? bundle.getBoolean("needFullscreenBlur") : true;
        return new UserInfo(liveId, userId, dialogYPos, gravity, needFullscreenBlur);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        UserInfo userInfo = getUserInfo();
        // Inflated with no parent and not attached, because the root view goes to the AlertDialog
        // builder instead.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.user_report_sheet_frag, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…ag, null, false\n        )");
        // The layout's generated binding must be a ButtonPairBindingBase, or this cast throws.
        this.viewDataBinding = (ButtonPairBindingBase) binding;
        // The layout is inflated here, so onActivityCreated finds viewDataBinding already set.
        Dialog created = new AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Dialog_GReportSheet).setView(this.viewDataBinding.getRoot()).create();
        this.dialog = created;
        if (created != null) {
            Window window = created.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    Activity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Resources resources = activity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireActivity().resources");
                    // Offsets of 16 and 24 dp in px; density 2.75 gives 44 and 66.
                    float density = resources.getDisplayMetrics().density;
                    // TOP is ORed with the caller's gravity so that attributes.y counts down from
                    // the top edge.
                    attributes.gravity = Gravity.TOP | userInfo.gravity;
                    attributes.x = (int) (density * 16);
                    // The dialog sits 24 dp above the caller's y; e.g. dialogYPos 500 at density
                    // 2.75 gives 500 - 66 = 434 px.
                    attributes.y = userInfo.dialogYPos - (int) (density * 24);
                }
            }
        }
        Dialog result = this.dialog;
        if (result != null) {
            return result;
        }
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Relies on onCreateDialog having set viewDataBinding already; a null value fails at
        // setViewModel.
        ButtonPairBindingBase binding = this.viewDataBinding;
        UserReportViewModel bindingViewModel = getViewModel();
        binding.setViewModel(bindingViewModel);
        // With this fragment as lifecycle owner, LiveData used in the layout updates while the
        // fragment is active.
        binding.setLifecycleOwner(this);
        UserInfo userInfo = getUserInfo();
        UserReportViewModel reportViewModel = getViewModel();
        String liveId = userInfo.liveId;
        int userId = userInfo.userId;
        if (reportViewModel != null) {
            Intrinsics.checkNotNullParameter(liveId, "liveId");
            // Replaces the view model's empty liveId and -1 userId with the values from the
            // arguments.
            reportViewModel.liveId = liveId;
            reportViewModel.userId = userId;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Both observers are tied to this fragment's lifecycle, and each Event is passed to an
            // EventObserver wrapping a lambda that holds this fragment.
            getViewModel().reportResultsData.observe(this, new EventObserver(new ReportResultLambda(this)));
            getViewModel().blockResultsData.observe(this, new EventObserver(new BlockResultLambda(this)));
            return;
        }
        throw null;
    }

    /**
     * Replaces the whole arguments bundle, writing the five fields under the keys getUserInfo
     * reads; call it before showing, as ReportPopupLambda does.
     */
    public final void setUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "info");
        Bundle bundle = new Bundle();
        bundle.putString("liveId", userInfo.liveId);
        bundle.putInt("userId", userInfo.userId);
        bundle.putInt("dialogYPos", userInfo.dialogYPos);
        bundle.putInt("gravity", userInfo.gravity);
        bundle.putBoolean("needFullscreenBlur", userInfo.needFullscreenBlur);
        setArguments(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
