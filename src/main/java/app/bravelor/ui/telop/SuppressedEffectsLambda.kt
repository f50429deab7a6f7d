/*
 * Sets or clears one visual-effect bit in the Do Not Disturb policy when called with true or
 * false, and ignores null. It reads the current policy, changes only the suppressed-visual-effects
 * mask, and writes back a policy that keeps every other field. If access is missing or a
 * SecurityException is thrown, it opens the fragment's silent-mode dialog instead.
 */
package app.bravelor.ui.telop

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.support.SilentModeChecker

/**
 * サイレントモード時にブロックする通知の視覚効果を切り替えるラムダ
 */
class SuppressedEffectsLambda(private val fragment: BroadcastSettingFragment) :
    (Boolean?) -> Unit {

    override fun invoke(isOn: Boolean?) {
        if (isOn == null) return
        val context = fragment.requireContext()
        val checkSilentModeState = try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!manager.isNotificationPolicyAccessGranted) {
                SilentModeChecker.SilentModeState.NotGranted
            } else {
                // The existing policy is the base, so the sender settings and other effect bits
                // survive the change.
                val prevPolicy = manager.notificationPolicy
                // ブロックする視覚効果（Android 9 以降はポップアップ、それ以前は画面ON時の効果）
                var newEffect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.Policy.SUPPRESSED_EFFECT_PEEK else NotificationManager.Policy.SUPPRESSED_EFFECT_SCREEN_ON
                // 設定に合わせて、ブロック設定をトグルする
                newEffect =
                    if (isOn) newEffect or prevPolicy.suppressedVisualEffects
                    else newEffect.inv() and prevPolicy.suppressedVisualEffects

                // From Android 11, the five-argument constructor also carries the
                // conversation-sender setting, so it is kept. Older versions use the four-argument
                // form.
                val newPolicy =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        NotificationManager.Policy(
                            prevPolicy.priorityCategories,
                            prevPolicy.priorityCallSenders,
                            prevPolicy.priorityMessageSenders,
                            newEffect,
                            prevPolicy.priorityConversationSenders
                        )
                    else
                        NotificationManager.Policy(
                            prevPolicy.priorityCategories,
                            prevPolicy.priorityCallSenders,
                            prevPolicy.priorityMessageSenders,
                            newEffect
                        )

                // Writing the policy needs the access checked above; a SecurityException here also
                // ends in NotGranted.
                manager.notificationPolicy = newPolicy
                if (isOn) SilentModeChecker.SilentModeState.Enabled else SilentModeChecker.SilentModeState.Disabled
            }
        } catch (e: SecurityException) {
            SilentModeChecker.SilentModeState.NotGranted
        }
        if (checkSilentModeState == SilentModeChecker.SilentModeState.NotGranted) {
            fragment.showSilentModeDialog()
        }
    }

}
