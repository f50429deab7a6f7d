/*
 * Exposes only a static companion instance, built when the class initializes. Neither class has
 * fields or declares actions.
 */
package app.ui.settings.handlers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserSettingsDirections {
    public static final UserSettingsDirectionsCompanion Companion = new UserSettingsDirectionsCompanion(null);

    public static final class UserSettingsDirectionsCompanion {
        public UserSettingsDirectionsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
