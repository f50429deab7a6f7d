/*
 * Moves from the user settings screen to the open source licenses screen whenever invoke receives
 * a non-null value. The value's content is never inspected.
 */
package app.ui.settings.handlers;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserSettingsToOssLicensesNavigator extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        if (p1 != null) {
            // Each call builds a new ActionOnlyNavDirections, which carries the action id and an
            // empty argument bundle.
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_ossLicensesFragment);
            NavHostFragment.findNavController(fragment).navigate(directions);
        }
        return Unit.INSTANCE;
    }

    public UserSettingsToOssLicensesNavigator(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
