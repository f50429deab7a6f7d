package com.braterio.showroomg.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.braterio.showroomg.MainActivity
import com.braterio.showroomg.ShowroomgApplication
import app.analytics.AnalyticsProvider

/**
 * Records any recognised deep link on the shared pendingActions, then always opens MainActivity and
 * finishes.
 */
class DeepLinkRouteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // Any other scheme, host or path sets no flag and logs nothing, but MainActivity still
        // opens.
        if (data != null && data.scheme == "showroom-g" && data.host == "showroom-g") {
            if (data.path == "/broadcast/start") {
                AnalyticsProvider.analytics.trackDeepLink()
                (applicationContext as ShowroomgApplication).pendingActions.startLinkPending = true
            } else if (data.path == "/broadcast/prepare") {
                AnalyticsProvider.analytics.trackDeepLink()
                (applicationContext as ShowroomgApplication).pendingActions.prepareLinkPending = true
            }
        }
        val mainIntent = Intent(applicationContext, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the existing task, so MainActivity becomes
        // its only activity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        finish()
    }
}
