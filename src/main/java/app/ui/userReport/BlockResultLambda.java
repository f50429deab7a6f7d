/*
 * A one-argument function bound to a UserReportDialogFragment. It turns a message resource id into
 * a message shown to the user, a result for the target fragment, and closing the dialog.
 */
package app.ui.userReport;

import androidx.fragment.app.Fragment;

import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockResultLambda extends Lambda implements Function1 {
    public final UserReportDialogFragment fragment;

    public BlockResultLambda(UserReportDialogFragment userReportDialogFragment) {
        super(1);
        this.fragment = userReportDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Same as the report-result handler: null is skipped, the text shown, the target told
        // onActivityResult(requestCode, 1, null), and the dialog dismissed.
        Integer messageRes = (Integer) obj;
        if (messageRes != null) {
            String message = this.fragment.getString(messageRes.intValue());
            // checkNotNullExpressionValue throws if getString returns null, so the text passed to
            // showMessage is never null.
            Intrinsics.checkNotNullExpressionValue(message, "getString(it)");
            CacheUtils.showMessage(this.fragment, message);
            Fragment targetFragment = this.fragment.getTargetFragment();
            if (targetFragment != null) {
                // Result code 1 equals Activity.RESULT_FIRST_USER, and the data Intent is null, so
                // the target only learns that this step finished.
                targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), 1, null);
            }
            // Dismissal comes last, after the message and the target callback, which both use the
            // still-attached fragment.
            this.fragment.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
