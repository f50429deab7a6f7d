/*
 * Navigates from the BraveLor screen to the broadcasting screen when it receives a non-null value,
 * but only while the fragment's view model reports loading as false. A null argument leaves the
 * screen where it is, and so does loading that is true or unset. It returns Unit, as a
 * one-argument Kotlin function.
 */
package app.broadcast.prepare.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToBroadcastingLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public NavigateToBroadcastingLambda(BraveLorFragment braveLorFragment) {
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The value's content is never read; any non-null object acts as the trigger.
        if (o != null) {
            // Navigation happens only when the value read from loading equals false. Null
            // counts as still loading and blocks it.
            boolean notLoading = Intrinsics.areEqual(BraveLorFragment.viewModelOf(this.fragment).getLoading().getValue(), Boolean.valueOf(false));
            if (notLoading) {
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_braveLorFragment_to_broadcastingFragment);
                NavHostFragment.findNavController(this.fragment).navigate(directions);
            }
        }
        return Unit.INSTANCE;
    }
}
