/*
 * Bridges from the overlay to MainActivity. If the action extra asks for broadcast settings, it
 * first sets the shared inBackground flag. It then always restarts MainActivity in a cleared new
 * task and finishes.
 */
package com.braterio.showroomg.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.braterio.showroomg.MainActivity
import com.braterio.showroomg.ShowroomgApplication

class OverlayToMainProxyActivity : Activity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or different action leaves the flag unchanged.
        if (intent.getStringExtra("OVERLAY_TO_MAIN_PROXY_ACTION") == "OPEN_BROADCAST_SETTINGS") {
            (applicationContext as ShowroomgApplication).pendingActions.inBackground = true
        }
        val mainIntent = Intent(applicationContext, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        finish()
    }
}
