/*
 * Starts an ACTION_VIEW intent for the string passed to invoke, from the user settings fragment,
 * so the system chooses the app that opens it.
 */
package app.ui.settings.handlers;

import android.content.Intent;
import android.net.Uri;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UserSettingsUrlOpener extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        String uri = (String) p1;
        // Only open the link when it is neither null nor blank.
        boolean blank = true;
        // isBlank treats a string of only whitespace as blank, so three spaces open nothing, while
        // a string containing a letter is opened.
        if (uri != null && !StringsKt.isBlank(uri)) {
            blank = false;
        }
        if (!blank) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public UserSettingsUrlOpener(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
