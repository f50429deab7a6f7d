package app.userprofile;

import g.l.d.e;
import g.l.d.r;

import app.res.drawable.sheet.ReportBottomSheet;
import app.ui.userReport.UserReportDialogFragment;

import i.r.a.l_2;
import i.r.b.g_2;
import i.r.b.h_2;

public final class ReportPopupLambda extends h_2 implements l_2 {
    public final UserProfileBottomSheet.UserInfo $args;
    public final UserProfileBottomSheet this$0;

    public ReportPopupLambda(UserProfileBottomSheet userProfileBottomSheet, UserProfileBottomSheet.UserInfo userInfo) {
        super(1);
        this.this$0 = userProfileBottomSheet;
        this.$args = userInfo;
    }

    @Override
    public Object b(Object obj) {
        if (((i.l_2) obj) != null) {
            // The report dialog opens at the height of the report button.
            int[] location = new int[2];
            UserProfileBottomSheet.getViewDataBinding(this.this$0).reportButton.getLocationInWindow(location);
            // This is the window y of the button's top. The dialog places itself 24 density units
            // above it.
            int dialogYPos = location[1];
            UserReportDialogFragment userReportDialogFragment = new UserReportDialogFragment();
            UserProfileBottomSheet.UserInfo userInfo = this.$args;
            // 8388613 is Gravity.END. Blur stays off for reports opened from this sheet.
            userReportDialogFragment.a(new UserReportDialogFragment.UserInfo(userInfo.liveId, userInfo.userId, dialogYPos, 8388613, false));
            // Registers this sheet as target with request code 1, so the dialog can answer through
            // its target.
            userReportDialogFragment.a(this.this$0, 1);
            e activity = this.this$0.K();
            g_2.a((Object) activity, "requireActivity()");
            r fragmentManager = activity.f();
            g_2.a((Object) fragmentManager, "requireActivity().supportFragmentManager");
            // The tag is the report sheet's simple class name.
            userReportDialogFragment.a(fragmentManager, ReportBottomSheet.class.getSimpleName());
        }
        return i.l_2.a;
    }
}
