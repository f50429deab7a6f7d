/*
 * Handles a finished logout. It queues a success snackbar when the fragment still has a view, and
 * sends a broadcast intent when a context is available. It then navigates from the user settings
 * screen to the login screen.
 */
package app.ui.settings.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import app.network.SnackbarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutHandler extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        Unit it = (Unit) p1;
        View view = fragment.getView();
        if (view != null) {
            String message = fragment.getString(R.string.logout_success);
            SnackbarUtils.Companion.addQueue(view, message, 0);
        }
        Context context = fragment.getContext();
        if (context != null) {
            // The intent carries only an action, so any receiver registered for that action gets
            // it.
            context.sendBroadcast(new Intent("com.braterio.showroomg.intent.end_overlay"));
        }
        // Navigation runs even when view or context was null. navigate throws
        // IllegalArgumentException when the current destination has no action with this id.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_loginFragment);
        NavHostFragment.findNavController(fragment).navigate(directions);
        return Unit.INSTANCE;
    }

    public LogoutHandler(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
