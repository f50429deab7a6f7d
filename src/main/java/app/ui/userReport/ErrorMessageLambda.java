package app.ui.userReport;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageLambda extends Lambda implements Function1 {
    public final UserReportDialogFragment this$0;

    public ErrorMessageLambda(UserReportDialogFragment userReportDialogFragment) {
        super(1);
        this.this$0 = userReportDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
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
