/*
 * Turns a string resource id from the view model into a snackbar shown on the fragment's view.
 */
package app.broadcast.viewmodel;

import android.view.View;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import common.util.CacheUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BroadcastingFragment fragment;

    public ShowMessageHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer message) {
        View view = fragment.getView();
        // Nothing is shown when the id is null or the fragment has no view, for example before
        // onCreateView or after onDestroyView.
        if (message != null && view != null) {
            String text = fragment.getString(message.intValue());
            // 表示時間は既定値を使う（マスク 4）
            CacheUtils.showSnackbar(view, text);
        }
        return Unit.INSTANCE;
    }
}
