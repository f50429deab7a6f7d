package app.login.token

internal suspend fun OverlayBroadcastViewModel.startRoomInfoPolling() {
    // Polls the room's audience count until the calling coroutine is cancelled.
    pollAudienceCount()
}
