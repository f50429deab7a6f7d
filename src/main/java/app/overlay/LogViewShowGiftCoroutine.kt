/*
 * Suspend showGiftLog extension that runs the same showLogRoutine as showLog.
 */
package app.overlay

internal suspend fun OverlayLogView.showGiftLog() = showLogRoutine()
