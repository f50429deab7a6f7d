/*
 * Declares only a static Companion, built with an ignored marker argument; it has no fields,
 * methods or state.
 */
package app.ui.webauth;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebAuthLoginHolder {
    public static final WebAuthLoginHolderCompanion Companion = new WebAuthLoginHolderCompanion(null);

    public static final class WebAuthLoginHolderCompanion {
        public WebAuthLoginHolderCompanion(DefaultConstructorMarker marker) {
        }
    }
}
