/*
 * Fetches share info; if it has data, tracks the share, posts the data to shareData, then clears
 * isPaused.
 */
package app.login.token

import app.analytics.AnalyticsProvider
import app.support.Event

suspend fun OverlayBroadcastViewModel.tryShareLive() {
    val response = shareLiveUseCase.getShareInfo()
    val shareInfo = response.data ?: return
    AnalyticsProvider.analytics.trackShareLive()
    shareData.postValue(Event(shareInfo))
    isPaused = false
}
