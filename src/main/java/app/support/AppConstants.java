/*
 * Declares only a static Companion whose constructor ignores its marker; it holds no constants,
 * methods or state.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants {
    public static final AppConstantsCompanion Companion = new AppConstantsCompanion(null);

    public static final class AppConstantsCompanion {
        public AppConstantsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
