/*
 * Shows a telop result message given as a string resource id. When the captured arguments say
 * broadcasting, it goes to the overlay service as a snackbar; otherwise the fragment shows it
 * through CacheUtils.showMessage. A null result is ignored.
 */
package app.bravelor.ui.telop;

import android.content.Context;

import com.braterio.showroomg.service.OverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TelopResultCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BroadcastSettingFragment fragment;
    /**
     * Captured at construction, so the choice between snackbar and in-fragment message follows
     * these arguments, not later state.
     */
    public final BroadcastSettingFragment.BroadCastSettingArguments args;

    public TelopResultCallback(BroadcastSettingFragment fragment, BroadcastSettingFragment.BroadCastSettingArguments args) {
        super(1);
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public Unit invoke(Integer result) {
        if (result != null) {
            String resultText = "Telop Result: " + result;
            if (this.args.isBroadcasting) {
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context when the result arrives.
                Context requireContext = this.fragment.requireContext();
                // The Integer is resolved as a string resource id, so it must name an existing
                // string resource.
                String message = this.fragment.getString(result.intValue());
                OverlayService.Companion.sendSnackbarMessage(requireContext, message);
            } else {
                BroadcastSettingFragment fragment = this.fragment;
                String message = fragment.getString(result.intValue());
                common.util.CacheUtils.showMessage(fragment, message);
            }
        }
        return Unit.INSTANCE;
    }
}
