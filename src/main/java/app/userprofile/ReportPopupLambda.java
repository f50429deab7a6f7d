/*
 * For any non-null argument, opens a UserReportDialogFragment beside the profile sheet's report
 * button. The dialog gets the sheet's live and user ids, the button's window y, Gravity.END and no
 * secure mode. It is shown through the activity's fragment manager, with the sheet as its target
 * fragment.
 */
package app.userprofile;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.res.drawable.sheet.ReportBottomSheet;
import app.ui.userReport.UserReportDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportPopupLambda extends Lambda implements Function1 {
    public final UserProfileBottomSheet.UserInfo args;
    public final UserProfileBottomSheet sheet;

    public ReportPopupLambda(UserProfileBottomSheet userProfileBottomSheet, UserProfileBottomSheet.UserInfo userInfo) {
        super(1);
        this.sheet = userProfileBottomSheet;
        this.args = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            // The report dialog opens at the height of the report button.
            int[] location = new int[2];
            UserProfileBottomSheet.getViewDataBinding(this.sheet).reportButton.getLocationInWindow(location);
            // The button's top in window coordinates; e.g. 820 px becomes dialogYPos 820, which
            // the dialog lifts by 24 dp to 754 px at density 2.75.
            int dialogYPos = location[1];
            UserReportDialogFragment userReportDialogFragment = new UserReportDialogFragment();
            UserProfileBottomSheet.UserInfo userInfo = this.args;
            // A false needFullscreenBlur makes the dialog's onStart and onStop skip their whole
            // secure branch.
            userReportDialogFragment.setUserInfo(new UserReportDialogFragment.UserInfo(userInfo.getLiveId(), userInfo.getUserId(), dialogYPos, Gravity.END, false));
            userReportDialogFragment.setTargetFragment(this.sheet, 1);
            FragmentActivity activity = this.sheet.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            // The tag is ReportBottomSheet's simple name.
            userReportDialogFragment.show(fragmentManager, ReportBottomSheet.class.getSimpleName());
        }
        return Unit.INSTANCE;
    }
}
