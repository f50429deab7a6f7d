/*
 * Holds per-application flags and a listener, reached through the pendingActions field of
 * ShowroomgApplication. The companion's methods take an Activity, climb to its application context
 * and read or reset one flag. Each returns false or does nothing when the activity is null, its
 * application is of another class, or pendingActions is null. clearInBackground also notifies the
 * listener after resetting its flag, and bringToForeground moves an activity's task to the front.
 */
package app.network;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.braterio.showroomg.ShowroomgApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ForegroundState {
    public static final ForegroundStateCompanion Companion = new ForegroundStateCompanion(null);
    /**
     * Called by clearInBackground; while it is null, the flag is still reset but no callback
     * happens.
     */
    public BackgroundListener backgroundListener;
    public boolean changed;
    /**
     * The companion methods here either read these flags or set them to false; none of them sets a
     * flag to true.
     */
    public boolean inBackground;
    public boolean prepareLinkPending;
    public boolean startLinkPending;

    /**
     * Keeps no state; every method looks up the shared ForegroundState again from the activity
     * passed in, so nothing is cached between calls.
     */
    public static final class ForegroundStateCompanion {
        public ForegroundStateCompanion(DefaultConstructorMarker marker) {
        }

        public final boolean hasStartLink(Activity activity) {
            // A null activity gives a null context, which fails the instanceof test below and ends
            // in false.
            Context application = activity != null ? activity.getApplicationContext() : null;
            // Filters out both null and any other Application class, so the cast that follows
            // cannot throw.
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }
            ShowroomgApplication showroomApp = (ShowroomgApplication) application;
            if (showroomApp == null) {
                return false;
            }
            // pendingActions may be null here; that case also reads as false instead of throwing.
            ForegroundState foregroundState = showroomApp.pendingActions;
            if (foregroundState != null) {
                // Reports the flag as it is now; reading it does not clear it, so callers consume
                // it with clearStartLink.
                return foregroundState.startLinkPending;
            }
            return false;
        }

        /**
         * Same fallbacks as hasStartLink, but reads prepareLinkPending.
         */
        public final boolean hasPrepareLink(Activity activity) {
            Context application = activity != null ? activity.getApplicationContext() : null;
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }
            ShowroomgApplication showroomApp = (ShowroomgApplication) application;
            if (showroomApp == null) {
                return false;
            }
            ForegroundState foregroundState = showroomApp.pendingActions;
            if (foregroundState != null) {
                return foregroundState.prepareLinkPending;
            }
            return false;
        }

        /**
         * Does nothing in every case where hasStartLink would return false.
         */
        public final void clearStartLink(Activity activity) {
            Context application = activity != null ? activity.getApplicationContext() : null;
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }
            ShowroomgApplication showroomApp = (ShowroomgApplication) application;
            if (showroomApp != null) {
                ForegroundState foregroundState = showroomApp.pendingActions;
                if (foregroundState != null) {
                    foregroundState.startLinkPending = false;
                }
            }
        }

        /**
         * Same silent no-op rules as clearStartLink, but resets prepareLinkPending.
         */
        public final void clearPrepareLink(Activity activity) {
            Context application = activity != null ? activity.getApplicationContext() : null;
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }
            ShowroomgApplication showroomApp = (ShowroomgApplication) application;
            if (showroomApp != null) {
                ForegroundState foregroundState = showroomApp.pendingActions;
                if (foregroundState != null) {
                    foregroundState.prepareLinkPending = false;
                }
            }
        }

        /**
         * Resets inBackground first and only then calls the listener, so a listener that reads the
         * flag already sees false; the listener fires even when the flag was already false.
         */
        public final void clearInBackground(Activity activity) {
            Context application = activity != null ? activity.getApplicationContext() : null;
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }
            ShowroomgApplication showroomApp = (ShowroomgApplication) application;
            if (showroomApp != null) {
                ForegroundState foregroundState = showroomApp.pendingActions;
                if (foregroundState != null) {
                    foregroundState.inBackground = false;
                    BackgroundListener backgroundListener = foregroundState.backgroundListener;
                    if (backgroundListener != null) {
                        backgroundListener.onBackground();
                    }
                }
            }
        }
    }

    /**
     * Brings the activity's task in front of whatever app the user is in.
     */
    public static void bringToForeground(Activity activity) {
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(activity.getTaskId(), 0);
    }
}
