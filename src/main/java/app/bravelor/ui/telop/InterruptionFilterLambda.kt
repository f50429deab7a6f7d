/*
 * Turns Do Not Disturb on (alarms only) or off through NotificationManager when called with true
 * or false, and ignores null. If policy access is not granted or a SecurityException is thrown, it
 * opens the fragment's silent-mode dialog instead. The computed state only decides whether that
 * dialog appears.
 */
package app.bravelor.ui.telop

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.support.SilentModeChecker

/**
 * サイレントモード（Do Not Disturb）の ON/OFF を切り替えるラムダ
 */
class InterruptionFilterLambda(private val fragment: BroadcastSettingFragment) :
    (Boolean?) -> Unit {

    override fun invoke(isOn: Boolean?) {
        if (isOn == null) return
        val context = fragment.requireContext()
        val checkSilentModeState = try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!manager.isNotificationPolicyAccessGranted) {
                SilentModeChecker.SilentModeState.NotGranted
            } else {
                manager.setInterruptionFilter(if (isOn) NotificationManager.INTERRUPTION_FILTER_ALARMS else NotificationManager.INTERRUPTION_FILTER_ALL)
                // Android 9 未満では、ONにしたときに優先カテゴリをすべて外す
                if (isOn && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    val prevPolicy = manager.notificationPolicy
                    // The rebuilt policy keeps the call senders, message senders and visual
                    // effects, and passes 0 as the priority categories.
                    val newPolicy = NotificationManager.Policy(
                        0,
                        prevPolicy.priorityCallSenders,
                        prevPolicy.priorityMessageSenders,
                        prevPolicy.suppressedVisualEffects
                    )
                    manager.notificationPolicy = newPolicy
                }
                if (isOn) SilentModeChecker.SilentModeState.Enabled else SilentModeChecker.SilentModeState.Disabled
            }
        } catch (e: SecurityException) {
            // A SecurityException is treated the same as missing access, so the user is sent to
            // grant it.
            SilentModeChecker.SilentModeState.NotGranted
        }
        // Enabled and Disabled need no further action here.
        if (checkSilentModeState == SilentModeChecker.SilentModeState.NotGranted) {
            fragment.showSilentModeDialog()
        }
    }

}
