/*
 * Declares only a Companion instance and no navigation actions.
 */
package app.ui.permission.nav;

public final class StartGuideDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
