/*
 * Opens the system screen where the user can let this app draw over other apps, using request code
 * 42.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverlayPermissionHelper {
    public static final OverlayPermissionHelperCompanion Companion = new OverlayPermissionHelperCompanion(null);

    public static final int getOverlayRequestCode() {
        return 42;
    }

    public static final class OverlayPermissionHelperCompanion {
        public OverlayPermissionHelperCompanion(DefaultConstructorMarker marker) {
        }

        public final void requestOverlayPermission(Activity activity) {
            // Started for a result, so the activity later gets onActivityResult with request code
            // 42.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString())), OverlayPermissionHelper.getOverlayRequestCode());
        }
    }
}
