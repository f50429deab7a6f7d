/*
 * Holds one empty Companion object, created when the class loads; neither class declares members
 * beyond a constructor.
 */
package app.core.constants;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompanionHolder {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

}
