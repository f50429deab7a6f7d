/*
 * Answers whether the whole app process is visible, using the process-wide lifecycle from
 * ProcessLifecycleOwner instead of any single activity.
 */
package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppForegroundChecker {
    public static final AppForegroundCheckerCompanion Companion = new AppForegroundCheckerCompanion(null);

    public static final class AppForegroundCheckerCompanion {
        public AppForegroundCheckerCompanion(DefaultConstructorMarker marker) {
        }

        public final boolean isForeground() {
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            Lifecycle lifecycle = owner.getLifecycle();
            Lifecycle.State state = lifecycle.getCurrentState();
            // STARTED and RESUMED count as foreground; INITIALIZED, CREATED and DESTROYED all
            // return false, so a process whose activities have all stopped reads as background.
            if (state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED) {
                return true;
            }
            return false;
        }
    }
}
