package app.databinding;

import com.braterio.showroomg.MainActivity;

import app.support.AppPermission;

import kotlin.coroutines.Continuation;

public final class PermissionResultHandler implements MainActivity.PermissionCallback {

    public final MainActivity activity;
    public final Continuation continuation;

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        final AppPermission instance = AppPermission.PhoneStatePermission.instance;
        // Results for other request codes are ignored. The status is read again from the activity
        // instead of from grantResults, then passed to continuation.
        if (requestCode == instance.requestCode) {
            final AppPermission.PermissionStatus status = instance.checkStatus(activity);
            continuation.resumeWith(status);
        }
    }

    public PermissionResultHandler(MainActivity activity, Continuation continuation) {
        this.activity = activity;
        this.continuation = continuation;
    }
}
