/*
 * Holds only a static companion instance, built when the class initializes. Neither class declares
 * fields or navigation actions.
 */
package app.ui.settings.handlers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OssLicensesDirections {
    public static final OssLicensesDirectionsCompanion Companion = new OssLicensesDirectionsCompanion(null);

    public static final class OssLicensesDirectionsCompanion {
        public OssLicensesDirectionsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
