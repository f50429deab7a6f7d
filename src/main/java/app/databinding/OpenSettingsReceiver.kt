/*
 * Handles the OPEN_BROADCAST_SETTINGS broadcast by finding the visible screen inside the
 * activity's visible top fragment and acting on its type. It shows the settings sheet on
 * BroadcastingFragment, navigates up from UserSettingsFragment and does nothing on
 * BraveLorFragment. Any other screen restarts the app. In every case except the restart, the
 * activity is then brought to the foreground.
 */
package app.databinding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.network.ForegroundState
import com.braterio.showroomg.MainActivity
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.ui.braveLor.BraveLorFragment
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment
import com.braterio.showroomg.ui.userSettings.UserSettingsFragment

class OpenSettingsReceiver(
    /**
     * MainActivity
     */
    private val activity: MainActivity,
) :
    BroadcastReceiver() {
    /**
     * アプリ再起動
     */
    private fun restartApp() {
        (activity.applicationContext as ShowroomgApplication).pendingActions.inBackground = true
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes the existing
        // activities; finish() also ends this one.
        val i = Intent(activity.applicationContext, MainActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(i)
        activity.finish()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action == "OPEN_BROADCAST_SETTINGS") {
            // フォアグラウンド処理開始！
            var isForeground = true
            // This assumes a visible fragment at both levels, since first throws when none
            // matches. return@outer leaves only this let, so isForeground stays true.
            activity.supportFragmentManager.fragments.first { it.isVisible }.let outer@ {
                it.childFragmentManager.fragments.first { it.isVisible }.let { screen ->
                    when (screen) {
                        is BraveLorFragment -> {
                            // 配信画面だけ
                            return@outer
                        }

                        is BroadcastingFragment -> {
                            // 配信したい！！
                            screen.showSettingsSheet()
                        }
                        is UserSettingsFragment -> {
                            // 戻す
                            NavHostFragment.findNavController(screen).navigateUp()
                        }
                        else -> {
                            // Keeps the activity that restartApp finishes from being brought to
                            // the foreground.
                            isForeground = false
                            // リスタートかけておこう
                            restartApp()

                        }
                    }
                }
            }

            if (isForeground) {
                ForegroundState.bringToForeground(activity)
            }
        }
        return
    }


}
