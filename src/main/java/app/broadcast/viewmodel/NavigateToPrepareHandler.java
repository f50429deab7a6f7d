/*
 * Moves from the broadcasting screen along the action to braveLorFragment each time the observed
 * event delivers a non-null Unit.
 */
package app.broadcast.viewmodel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToPrepareHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastingFragment fragment;

    public NavigateToPrepareHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // A null value is ignored, so only an emitted Unit triggers navigation.
        if (unit != null) {
            final ActionOnlyNavDirections direction =
                    new ActionOnlyNavDirections(R.id.action_broadcastingFragment_to_braveLorFragment);
            // findNavController requires the fragment to be hosted in a NavHostFragment, and
            // navigate throws if the current destination does not define this action.
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(direction);
        }
        return Unit.INSTANCE;
    }
}
