package app.userprofile;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braterio.showroomg.R;

import app.res.drawable.sheet.ReportBottomSheet;
import app.util.cache.CacheUtils;

import i.r.a.l_2;
import i.r.b.h_2;

public final class ReportBehaviorLambda extends h_2 implements l_2 {
    public final UserProfileBottomSheet this$0;

    public ReportBehaviorLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.this$0 = userProfileBottomSheet;
    }

    @Override
    public Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            // A true value sets the report sheet to expanded (state 3). A null value does nothing.
            if (bool.booleanValue()) {
                ReportBottomSheet reportBottomSheet = this.this$0.bottomSheetDialog;
                if (reportBottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = reportBottomSheet.getBehavior();
                    if (behavior != null) {
                        behavior.a(true);
                        behavior.c(3);
                    }
                }
            } else {
                // On false, the profile-failure message is shown and the sheet closes.
                CacheUtils.a(this.this$0, this.this$0.a(R.string.user_settings_failed_get_profile));
                this.this$0.dismissDialog();
            }
        }
        return i.l_2.a;
    }
}
