/*
 * Opens the system screen where the user can grant Do Not Disturb policy access, as a dialog
 * button's click handler.
 */
package app.bravelor.ui.telop

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * Do Not Disturb（サイレントモード）へのアクセス権を設定するための画面に遷移させるリスナ
 */
class SettingsDialogClickListener(private val fragment: BroadcastSettingFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = fragment.requireContext()
        // アクセス権を確認するが、結果に関わらず設定画面に遷移する
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.isNotificationPolicyAccessGranted

        // Started from the fragment's context regardless of the access result read just above.
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
    }
}
