/*
 * Shows an error message on the fragment's view as a queued snackbar. The message comes from the
 * string resource id that invoke receives as an Integer.
 */
package app.ui.settings.handlers;

import android.view.View;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import app.network.SnackbarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorSnackbarHandler extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        View view = fragment.getView();
        Integer error = (Integer) p1;
        // Nothing is shown when no id arrives or when getView returns null, as it does before the
        // fragment's view is created or after it is destroyed.
        if (error != null && view != null) {
            String message = fragment.getString(error.intValue());
            SnackbarUtils.Companion.addQueue(view, message, 0);
        }
        return Unit.INSTANCE;
    }

    public ErrorSnackbarHandler(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
