/*
 * Function object that, for each non-null event, navigates through the fragment's NavController
 * along the action to devSettingFragment and otherwise does nothing.
 */
package app.bravelor.ui.telop;

import com.braterio.showroomg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DevSettingsNavigator extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastSettingFragment fragment;

    public DevSettingsNavigator(BroadcastSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit event) {
        androidx.navigation.ActionOnlyNavDirections action;
        if (event != null) {
            // ActionOnlyNavDirections carries only the action id and no arguments; navigate throws
            // IllegalArgumentException if the current destination cannot reach that action.
            action = new androidx.navigation.ActionOnlyNavDirections(R.id.action_braveLorFragment_to_devSettingFragment);
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(action);
        }
        return Unit.INSTANCE;
    }
}
