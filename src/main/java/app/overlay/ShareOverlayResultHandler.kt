/*
 * Turns a share result into share text of the formatted room name plus URL, passes it to
 * shareToSns, and shows a loading state on the overlay. The service's sharing flag blocks
 * overlapping shares. A main-dispatcher coroutine kept in shareWaitJob then waits for the
 * application's pendingActions.changed before clearing the flag and the loading state.
 */
package app.overlay

import app.broadcast.model.ShareLiveData
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.service.OverlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.braterio.showroomg.activity.ShareSheetActivity.Companion.shareToSns

class ShareOverlayResultHandler(private val service: OverlayService) : (ShareLiveData?) -> Unit {
    override fun invoke(share: ShareLiveData?) {
        // Null results, and any result that arrives while a share is in progress, are dropped.
        if (share == null || service.sharing) return

        service.sharing = true
        service.overlayController.setShareLoading(true)

        val text = service.getString(R.string.broadcasting_share_text_format)
            .format(share.roomName) + " ${share.url}"
        shareToSns(service.applicationContext, text, service.viewModel.onAirLive.value ?: false)

        val pendingActions = (service.applicationContext as ShowroomgApplication).pendingActions
        service.shareWaitJob = CoroutineScope(Dispatchers.Main).launch {
            // Poll once per second until the handler reports a change or the wait runs out
            var remaining = 8000L
            // The check comes before each decrement, so the loop runs for remaining = 8000, 7000 …
            // 0, which is nine passes and up to about nine seconds.
            while (remaining >= 0 && !pendingActions.changed) {
                remaining -= 1000L
                delay(1000L)
            }
            // Loading is cleared only if nothing reset sharing during the wait.
            if (service.sharing) {
                service.shareWaitJob?.cancel()
                service.sharing = false
                service.overlayController.setShareLoading(false)
            }
        }
    }
}
