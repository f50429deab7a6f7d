package app.login.token

internal suspend fun OverlayBroadcastViewModel.startRoomInfoPolling() {
    // This performs a single fetch; nothing here repeats it.
    fetchRoomInfo()
}
