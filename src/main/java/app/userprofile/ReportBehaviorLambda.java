/*
 * Handles a profile load result: null does nothing, true expands the sheet's ReportBottomSheet to
 * its content height, and false shows a failure message and closes the sheet.
 */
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
    public final UserProfileBottomSheet sheet;

    public ReportBehaviorLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.sheet = userProfileBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean success = (Boolean) obj;
        if (success != null) {
            if (success.booleanValue()) {
                // If there is no ReportBottomSheet or no behavior yet, a true result has no
                // effect.
                ReportBottomSheet reportBottomSheet = this.sheet.bottomSheetDialog;
                if (reportBottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = reportBottomSheet.getBehavior();
                    if (behavior != null) {
                        // Fit-to-contents is set before expanding so that the expanded height
                        // equals the content height.
                        behavior.setFitToContents(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            } else {
                // The message is shown before dismissBottomSheet closes the sheet.
                CacheUtils.showMessage(this.sheet, this.sheet.getString(R.string.user_settings_failed_get_profile));
                this.sheet.dismissBottomSheet();
            }
        }
        return Unit.INSTANCE;
    }
}
