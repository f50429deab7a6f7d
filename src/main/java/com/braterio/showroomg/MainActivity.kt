/*
 * Activity that sets the main layout and listens for the OPEN_BROADCAST_SETTINGS broadcast from
 * onCreate to onDestroy. It also bridges the runtime phone-state permission request into a suspend
 * function. requestPhonePermission stores a PermissionResultHandler holding the continuation, then
 * starts the request, and onRequestPermissionsResult forwards the system's answer to whichever
 * handler is stored.
 */
package com.braterio.showroomg

import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.OpenSettingsReceiver
import app.databinding.PermissionResultHandler
import app.support.AppPermission
import kotlin.coroutines.suspendCoroutine

/**
 * The only launcher activity: hosts the navigation graph, whose start destination is the startup
 * screen. Launch state comes from the Application's flags, never from extras.
 */
class MainActivity : AppCompatActivity() {
    companion object MainCompanionHelper

    interface PermissionCallback {
        fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    }

    private var permissionCallback: PermissionCallback? = null
    private val openSettingsReceiver = OpenSettingsReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // The overlay's settings button asks for the broadcast settings through this broadcast.
        registerReceiver(openSettingsReceiver, IntentFilter("OPEN_BROADCAST_SETTINGS"))
    }

    override fun onDestroy() {
        unregisterReceiver(openSettingsReceiver)
        super.onDestroy()
    }

    suspend fun requestPhonePermission(): AppPermission.PermissionStatus = suspendCoroutine {
        // The callback is stored before the request starts, so the result finds it whenever it
        // arrives. A second call before the first answer replaces the earlier handler.
        permissionCallback = PermissionResultHandler(this, it)
        AppPermission.PhoneStatePermission.instance.requestPermission(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallback?.onPermissionResult(requestCode, permissions, grantResults)
    }
}
