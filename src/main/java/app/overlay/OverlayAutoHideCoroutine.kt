/*
 * Waits eight seconds and then moves the overlay service to the background.
 */
package app.overlay

import com.braterio.showroomg.service.OverlayService
import kotlinx.coroutines.delay

internal suspend fun OverlayService.autoHide() {
    delay(8000L)
    onBackground()
}
