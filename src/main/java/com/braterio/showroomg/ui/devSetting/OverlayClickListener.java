/*
 * Handles taps on the overlay buttons of the development screen. Index 0 starts OverlayService as
 * a foreground service, but first asks for the draw-over-apps permission if it is missing. Index 1
 * stops the service. DevSettingFragment builds one instance per button, passing itself as
 * fragment.
 */
package com.braterio.showroomg.ui.devSetting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.braterio.showroomg.R;
import com.braterio.showroomg.service.OverlayService;

import app.ui.dialog.listeners.ConfirmClickListener;
import app.ui.dialog.listeners.NoOpClickListener;

// オーバーレイの開始/停止ボタン
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * DevSettingFragment passes 0 for the start button and 1 for the stop button.
     */
    public final int index;
    /**
     * Held as Object and cast to DevSettingFragment on each click.
     */
    public final Object fragment;

    public OverlayClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // Context and activity are both null while the fragment is detached, and the tap
                // is then dropped without any message.
                final Context context = ((DevSettingFragment) fragment).getContext();
                if (context == null) {
                    return;
                }

                final FragmentActivity activity = ((DevSettingFragment) fragment).getActivity();
                if (activity == null) {
                    return;
                }

                // Without the permission, the service is not started at all. OK passes the
                // activity to ConfirmClickListener, and the user must tap start again afterwards.
                if (!Settings.canDrawOverlays(context)) {
// 権限付与処理.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle(R.string.overlay_permission_needed_title);
                    builder.setMessage(R.string.overlay_permission_needed_support);
                    builder.setPositiveButton(R.string.common_ok, new ConfirmClickListener(activity));
                    builder.setNegativeButton(R.string.common_cancel, NoOpClickListener.instance);
                    builder.show();
                    return;
                }

// サービス起動.
                Intent intent = new Intent(((DevSettingFragment) fragment).getContext(), OverlayService.class);
                context.startForegroundService(intent);
                break;
            case 1:
                Intent stopIntent = new Intent(((DevSettingFragment) fragment).getContext(), OverlayService.class);
                Context fragmentContext = ((DevSettingFragment) fragment).getContext();
                // Stopping needs no permission check; while the fragment is detached, the stop
                // request is skipped.
                if (fragmentContext != null) {
                    fragmentContext.stopService(stopIntent);
                    break;
                }

                break;
            default:
                throw null;
        }
    }
}
