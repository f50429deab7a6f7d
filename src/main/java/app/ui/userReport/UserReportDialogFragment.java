package app.ui.userReport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;

import app.broadcast.binding.ButtonPairBindingBase;
import app.support.EventObserver;
import app.util.cache.CacheUtils;
import app.util.text.TextBuilder;

import i.r.b.g_2;
import i.r.b.h_2;
import i.r.b.l_2;

/**
 * All settings come from the arguments bundle written by a(UserInfo). Each lifecycle step rereads
 * them through getUserInfo().
 */
public final class UserReportDialogFragment extends g.l.d.c {
    public static final DefaultArgsMarker Companion = new DefaultArgsMarker(null);
    public ButtonPairBindingBase viewDataBinding;
    public Dialog dialog;
    /**
     * The model is resolved lazily from this fragment's own store, not the activity's.
     */
    public final i.d viewModel = f.a.a.a.a.a(this, l_2.a(UserReportViewModel.class), new ViewModelStoreLambda(new FragmentOwnerLambda(this)), new FactoryLambda());

    public static final class DefaultArgsMarker {
        public DefaultArgsMarker(i.r.b.e $constructor_marker) {
        }
    }

    // Supplies the factory for the view model.
    private final class FactoryLambda extends h_2 implements i.r.a.a {
        public FactoryLambda() {
            super(0);
        }

        @Override
        public Object c() {
            return CacheUtils.a(UserReportDialogFragment.this);
        }
    }

    public static final class UserInfo {
        public final int dialogYPos;
        public final int gravity;
        public final String liveId;
        public final boolean needFullscreenBlur;
        public final int userId;

        public UserInfo(String liveId, int userId, int dialogYPos, int gravity, boolean needFullscreenBlur) {
            g_2.d(liveId, "liveId");
            this.liveId = liveId;
            this.userId = userId;
            this.dialogYPos = dialogYPos;
            this.gravity = gravity;
            this.needFullscreenBlur = needFullscreenBlur;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) obj;
                    if (!g_2.a((Object) this.liveId, (Object) userInfo.liveId) || this.userId != userInfo.userId || this.dialogYPos != userInfo.dialogYPos || this.gravity != userInfo.gravity || this.needFullscreenBlur != userInfo.needFullscreenBlur) {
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
            // Combines the same five fields that equals compares, so equal instances hash alike.
            int hash = TextBuilder.a(this.gravity, TextBuilder.a(this.dialogYPos, TextBuilder.a(this.userId, (liveId != null ? liveId.hashCode() : 0) * 31, 31), 31), 31);
            return hash + (this.needFullscreenBlur ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = TextBuilder.a("UserInfo(liveId=");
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
    public void H() {
        super.H();
        UserInfo userInfo = getUserInfo();
        if (userInfo.needFullscreenBlur) {
            // Keeps the dialog out of screenshots and recordings while it is shown.
            Dialog currentDialog = this.l0;
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.setFlags(8192, 8192);
                }
            }
            // Sharing is flagged before the notice goes out. I() reverses both.
            getViewModel().secureScreenUseCase.setSharing(true);
            OverlayService.Companion overlay = OverlayService.Companion;
            Context context = L();
            g_2.a((Object) context, "requireContext()");
            String message = a(R.string.fullscreen_blur_start);
            g_2.a((Object) message, "getString(R.string.fullscreen_blur_start)");
            overlay.sendSnackbarMessage(context, message);
        }
    }

    @Override
    public void I() {
        super.I();
        // The dialog is dismissed first. Then the flag, the sharing state and the notice mirror
        // H() in reverse.
        dismissDialog();
        UserInfo userInfo = getUserInfo();
        if (userInfo.needFullscreenBlur) {
            Dialog currentDialog = this.l0;
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.clearFlags(8192);
                }
            }
            getViewModel().secureScreenUseCase.setSharing(false);
            OverlayService.Companion overlay = OverlayService.Companion;
            Context context = L();
            g_2.a((Object) context, "requireContext()");
            String message = a(R.string.fullscreen_blur_end);
            g_2.a((Object) message, "getString(R.string.fullscreen_blur_end)");
            overlay.sendSnackbarMessage(context, message);
        }
    }

    public final UserReportViewModel getViewModel() {
        return (UserReportViewModel) this.viewModel.getValue();
    }

    public final void dismissDialog() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    public final UserInfo getUserInfo() {
        Bundle bundle = this.j;
        // With no arguments the defaults are: empty liveId, userId -1, y 0, Gravity.END and blur
        // on. A stored null liveId also becomes empty.
        String liveId = "";
        String string = bundle != null ? bundle.getString("liveId") : liveId;
        if (string != null) {
            liveId = string;
        }
        // These defaults apply only when there is no bundle. A bundle that lacks a key yields 0 or
        // false.
        int userId = bundle != null ? bundle.getInt("userId") : -1;
        int dialogYPos = bundle != null ? bundle.getInt("dialogYPos") : 0;
        int gravity = bundle != null ? bundle.getInt("gravity") : 8388613;
        boolean needFullscreenBlur = bundle != null ? bundle.getBoolean("needFullscreenBlur") : true;
        return new UserInfo(liveId, userId, dialogYPos, gravity, needFullscreenBlur);
    }

    @Override
    public Dialog f(Bundle bundle) {
        UserInfo userInfo = getUserInfo();
        ViewDataBinding binding = g.k.f_2.a(LayoutInflater.from(L()), R.layout.user_report_sheet_frag, null, false);
        g_2.a((Object) binding, "DataBindingUtil.inflate(…ag, null, false\n        )");
        this.viewDataBinding = (ButtonPairBindingBase) binding;
        // The layout is inflated here, so a(Bundle) finds viewDataBinding already set.
        Dialog created = new AlertDialog.Builder(K(), R.style.Theme_AppCompat_Dialog_GReportSheet).setView(this.viewDataBinding.f_4).create();
        this.dialog = created;
        if (created != null) {
            Window window = created.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    Activity activity = K();
                    g_2.a((Object) activity, "requireActivity()");
                    Resources resources = activity.getResources();
                    g_2.a((Object) resources, "requireActivity().resources");
                    // Density is truncated to an int. 2.75 becomes 2, giving offsets of 32 and 48
                    // px, not 44 and 66.
                    int density = (int) resources.getDisplayMetrics().density;
                    // 48 is Gravity.TOP, combined with the horizontal gravity that was passed in.
                    attributes.gravity = 48 | userInfo.gravity;
                    attributes.x = density * 16;
                    // With density 3 and a button at y 900, the dialog's y is 900 - 72 = 828.
                    attributes.y = userInfo.dialogYPos - density * 24;
                }
            }
        }
        Dialog result = this.dialog;
        if (result != null) {
            return result;
        }
        // This line is reached only if create() returned null.
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        ButtonPairBindingBase binding = this.viewDataBinding;
        UserReportViewModel bindingViewModel = getViewModel();
        binding.setViewModel(bindingViewModel);
        binding.a(K());
        UserInfo userInfo = getUserInfo();
        UserReportViewModel reportViewModel = getViewModel();
        String liveId = userInfo.liveId;
        int userId = userInfo.userId;
        if (reportViewModel != null) {
            g_2.d(liveId, "liveId");
            reportViewModel.liveId = liveId;
            reportViewModel.userId = userId;
            g.l.d.e activity = K();
            g_2.a((Object) activity, "requireActivity()");
            getViewModel().reportResultsData.a(activity, new EventObserver(new ErrorMessageLambda(this)));
            getViewModel().errorMessagesData.a(activity, new EventObserver(new ReportErrorLambda(this)));
            return;
        }
        throw null;
    }

    /**
     * Stores every field in the arguments bundle. Call this before showing, since getUserInfo
     * reads only from there.
     */
    public final void a(UserInfo userInfo) {
        g_2.d(userInfo, "info");
        Bundle bundle = new Bundle();
        bundle.putString("liveId", userInfo.liveId);
        bundle.putInt("userId", userInfo.userId);
        bundle.putInt("dialogYPos", userInfo.dialogYPos);
        bundle.putInt("gravity", userInfo.gravity);
        bundle.putBoolean("needFullscreenBlur", userInfo.needFullscreenBlur);
        e(bundle);
    }

    @Override
    public void D() {
        super.D();
    }
}
