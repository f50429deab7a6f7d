/*
 * Suspend showSystemLog extension; like showLog and showGiftLog, it calls showLogRoutine.
 */
package app.overlay

internal suspend fun OverlayLogView.showSystemLog() = showLogRoutine()
