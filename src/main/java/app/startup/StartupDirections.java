/*
 * Holder for startup screen directions; it exposes only a stateless companion object and declares
 * no actions of its own.
 */
package app.startup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartupDirections
{
  public static final StartupDirectionsCompanion Companion = new StartupDirectionsCompanion(null);

  public static final class StartupDirectionsCompanion
  {
    public StartupDirectionsCompanion(DefaultConstructorMarker marker) {}

  }
}
