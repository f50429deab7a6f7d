/*
 * Declares only a static Companion, built with an ignored marker; it holds no options, fields or
 * methods.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionsHolder {
    public static final OptionsHolderCompanion Companion = new OptionsHolderCompanion(null);

    public static final class OptionsHolderCompanion {
        public OptionsHolderCompanion(DefaultConstructorMarker marker) {
        }
    }
}
