/*
 * Lifecycle observer that writes whether the app is started or stopped into PublishState and then
 * asks it to refresh its blur.
 */
package com.braterio.showroomg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.usecase.PublishState

/**
 * Follows the whole app's foreground state (ProcessLifecycleOwner) into publishState: while the
 * app's own screens are up, what they show may be hidden from the stream.
 */
class GamingAppLifecycleObserver(private val publishState: PublishState) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP change the flag. For example, ON_STOP sets inForeground to
        // false and then calls updateBlur, while ON_RESUME or ON_PAUSE leave publishState
        // untouched.
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            publishState.inForeground = event == Lifecycle.Event.ON_START
            // updateBlur runs after the flag is written, so it sees the new value.
            publishState.updateBlur()
        }
    }
}
