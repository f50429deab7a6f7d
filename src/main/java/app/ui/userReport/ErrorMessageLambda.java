package app.ui.userReport;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util.cache.CacheUtils;

import i.r.a.l_2;
import i.r.b.g_2;
import i.r.b.h_2;

public final class ErrorMessageLambda extends h_2 implements l_2 {
    public final UserReportDialogFragment this$0;

    public ErrorMessageLambda(UserReportDialogFragment userReportDialogFragment) {
        super(1);
        this.this$0 = userReportDialogFragment;
    }

    @Override
    public Object b(Object obj) {
        Integer messageRes = (Integer) obj;
        if (messageRes != null) {
            String message = this.this$0.a(messageRes.intValue());
            g_2.a((Object) message, "getString(it)");
            CacheUtils.a(this.this$0, message);
            Fragment targetFragment = this.this$0.u();
            if (targetFragment != null) {
                targetFragment.a(this.this$0.m, 1, (Intent) null);
            }
            this.this$0.dismissDialog();
        }
        return i.l_2.a;
    }
}
