/*
 * Navigates one step up from the licenses fragment each time invoke is called, whatever Unit value
 * arrives.
 */
package app.ui.settings.handlers;

import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.ui.userSettings.OssLicensesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OssLicensesBackHandler extends Lambda implements Function1 {
    public final OssLicensesFragment fragment;

    @Override
    public Object invoke(Object p1) {
        Unit unit = (Unit) p1;
        // The controller is looked up from this fragment, so up acts on the nav host that contains
        // it.
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public OssLicensesBackHandler(OssLicensesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
