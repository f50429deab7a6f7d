package app.ui.userReport;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportErrorLambda extends Lambda implements Function1 {
    public final UserReportDialogFragment this$0;

    public ReportErrorLambda(UserReportDialogFragment userReportDialogFragment) {
        super(1);
        this.this$0 = userReportDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Same as the report-result handler: null is skipped, the text shown, the target told
        // onActivityResult(requestCode, 1, null), and the dialog dismissed.
        Integer messageRes = (Integer) obj;
        if (messageRes != null) {
            String message = this.this$0.getString(messageRes.intValue());
            Intrinsics.checkNotNullExpressionValue(message, "getString(it)");
            CacheUtils.showMessage(this.this$0, message);
            Fragment targetFragment = this.this$0.getTargetFragment();
            if (targetFragment != null) {
                targetFragment.onActivityResult(this.this$0.getTargetRequestCode(), 1, (Intent) null);
            }
            this.this$0.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
