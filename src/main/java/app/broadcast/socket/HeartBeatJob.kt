/*
 * Sends a PING frame once a minute for as long as BcSvr still holds this same socket; clearing or
 * replacing it ends the loop.
 */
package app.broadcast.socket

import kotlinx.coroutines.delay
import okhttp3.WebSocket

/**
 * ハートビート同期
 */
internal class HeartBeatJob(
    private val client: BcSvr,
    /**
     * WebSocket
     */
    private val webSocket: WebSocket
) {

    /**
     * ハートビートを開始する
     *
     */
    suspend fun startHeartBeat() {
        // socketがnullになったらジョブ削除
        while (client.webSocket == webSocket) {
            webSocket.send("PING\tshowroom")
            delay(60 * 1000)
        }
    }

}
