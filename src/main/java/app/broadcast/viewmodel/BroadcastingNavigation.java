/*
 * Exposes one static Companion instance, built when the class is initialised through the marker
 * constructor with null.
 */
package app.broadcast.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BroadcastingNavigation {
    /*
     * Companion オブジェクトのみを持つクラス
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
