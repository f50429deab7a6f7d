/*
 * Suspend showLog extension on OverlayLogView that only calls showLogRoutine.
 */
package app.overlay

internal suspend fun OverlayLogView.showLog() = showLogRoutine()
