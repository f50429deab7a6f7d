/*
 * Declares only a static Companion built with an ignored marker argument; it has no fields,
 * methods or state.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkHelper {
    public static final NetworkHelperCompanion Companion = new NetworkHelperCompanion(null);

    public static final class NetworkHelperCompanion {
        public NetworkHelperCompanion(DefaultConstructorMarker marker) {
        }
    }
}
