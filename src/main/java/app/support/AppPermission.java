/*
 * Pairs a runtime permission name with the request code used to ask for it, with one shared
 * instance per permission. checkStatus turns the platform checks into a three-value status, and
 * requestPermission starts the system prompt. The companion opens the app's settings page, where
 * the user can change permissions by hand.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppPermission {
    public static final AppPermissionCompanion Companion = new AppPermissionCompanion(null);
    public final String permissionName;
    /**
     * Comes back with the answer to requestPermission, so the activity's
     * onRequestPermissionsResult can tell which permission replied.
     */
    public final int requestCode;

    public static final class AppPermissionCompanion {
        public AppPermissionCompanion(DefaultConstructorMarker marker) {
        }

        public final void openSettings(Context context) {
            // The "package:" URI points the settings screen at this app's own details page.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString())));
        }
    }

    public enum PermissionStatus {
        Granted,
        NotGranted,
        Denied
    }

    public static final class PhoneStatePermission extends AppPermission {
        public static final PhoneStatePermission instance = new PhoneStatePermission();

        public PhoneStatePermission() {
            // Request code 46, distinct from RecordAudioPermission's 44 and the overlay request
            // code 42.
            super("android.permission.READ_PHONE_STATE", 46, null);
        }
    }

    public static final class RecordAudioPermission extends AppPermission {
        public static final RecordAudioPermission instance = new RecordAudioPermission();

        public RecordAudioPermission() {
            super("android.permission.RECORD_AUDIO", 44, null);
        }
    }

    /**
     * The marker argument is ignored; only the name and the code are stored.
     */
    public AppPermission(String permissionName, int requestCode, DefaultConstructorMarker marker) {
        this.permissionName = permissionName;
        this.requestCode = requestCode;
    }

    /**
     * Granted is checked first; otherwise a true rationale result maps to NotGranted and a false
     * one to Denied.
     */
    public final PermissionStatus checkStatus(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, this.permissionName) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.Granted;
        }
        // Without a rationale to show, the user has denied the permission for good
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permissionName) ? PermissionStatus.NotGranted : PermissionStatus.Denied;
    }

    public final void requestPermission(Activity activity) {
        activity.requestPermissions(new String[]{this.permissionName}, this.requestCode);
    }
}
