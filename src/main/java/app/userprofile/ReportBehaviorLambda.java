package app.userprofile;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braterio.showroomg.R;

import app.res.drawable.sheet.ReportBottomSheet;
import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportBehaviorLambda extends Lambda implements Function1 {
    public final UserProfileBottomSheet this$0;

    public ReportBehaviorLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.this$0 = userProfileBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            // A true value sets the report sheet to expanded (state 3). A null value does nothing.
            if (bool.booleanValue()) {
                ReportBottomSheet reportBottomSheet = this.this$0.bottomSheetDialog;
                if (reportBottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = reportBottomSheet.getBehavior();
                    if (behavior != null) {
                        behavior.setFitToContents(true);
                        behavior.setState(3);
                    }
                }
            } else {
                // On false, the profile-failure message is shown and the sheet closes.
                CacheUtils.showMessage(this.this$0, this.this$0.getString(R.string.user_settings_failed_get_profile));
                this.this$0.dismissBottomSheet();
            }
        }
        return Unit.INSTANCE;
    }
}
