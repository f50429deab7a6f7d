/*
 * After a 300 ms pause, asks the panel's service to stop, passing true.
 */
package app.overlay

import kotlinx.coroutines.delay

internal suspend fun OverlayMainView.slideDownAndClose() {
    delay(300L)
    service.requestStop(true)
}
