package app.databinding;

import com.braterio.showroomg.MainActivity;

import app.support.AppPermission;

import i.o.d;

public final class PermissionResultHandler implements MainActivity.PermissionCallback {

    public final MainActivity activity;
    public final d lifecycleOwner;

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        final AppPermission instance = AppPermission.Default.INSTANCE;
        // Results for other request codes are ignored. The status is read again from the activity
        // instead of from grantResults, then passed to lifecycleOwner.
        if (requestCode == instance.requestCode) {
            final AppPermission.Status status = instance.checkStatus(activity);
            lifecycleOwner.a(status);
        }
    }

    public PermissionResultHandler(MainActivity activity, d lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }
}
