/*
 * Keeps one WebSocket connection to a broadcast server and turns its text frames into comment and
 * gift callbacks on the registered listener. connect sets a lock-guarded flag so overlapping calls
 * do not open a second socket. It then suspends until the BroadcastSocketListener, which receives
 * the continuation and this object, resumes it. closeSocket reports to the listener, cancels the
 * scope's child coroutines and clears the socket and flag; disconnect closes with code 1000 before
 * calling it.
 */
package app.broadcast.socket

import app.broadcast.model.BcSvrEndPoint
import app.broadcast.model.CommentItem
import app.broadcast.model.GiftItem
import com.braterio.showroomg.model.bcsvrclient.BcSvrCommentItem
import com.braterio.showroomg.model.bcsvrclient.BcSvrGiftItem
import com.braterio.showroomg.model.bcsvrclient.BcSvrItemDiscriminator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import stream.bc.BcConnection
import stream.bc.BcEventListener
import stream.bc.BcSvrError
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BcSvr() : BcConnection {
    /**
     * Set at the start of connect and cleared by closeSocket or on an invalid URL; while it is
     * true, connect returns null at once.
     */
    private var connecting: Boolean = false
    private var listener: BcEventListener? = null
    private val job = Job()
    /**
     * closeSocket cancels only this scope's children, so the job stays active and the scope can
     * serve later connections.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Default + job)
    private val lock = ReentrantLock()

    /**
     * HeartBeatJob compares its own socket with this field, so clearing or replacing it ends that
     * heartbeat loop.
     */
    @JvmField internal var webSocket: WebSocket? = null

    fun closeSocket(code: Int, reason: String) {
        // 1000 is the WebSocket normal-closure code; any other code is reported as
        // ABNORMAL_DISCONNECTION, and 1000 passes null.
        if (code != 1000) {
            listener?.onError(
                BcSvrError(
                    BcSvrError.ErrorReason.ABNORMAL_DISCONNECTION
                )
            )
        } else {
            listener?.onError(null)
        }

        lock.withLock {
            // 接続を終了してキャンセルしておく
            scope.coroutineContext.cancelChildren()
            webSocket = null
            connecting = false
        }

    }

    override suspend fun connect(endPoint: BcSvrEndPoint): BcSvrError? {

        lock.withLock {
            // A call made while a connection is in progress opens nothing and returns null without
            // waiting.
            if (connecting) return null
            connecting = true
        }

        return withContext(Dispatchers.Default) {
            // With a valid URL, connect stays suspended until the socket listener resumes this
            // continuation.
            suspendCoroutine {
                val url = "https://${endPoint.host}:${endPoint.port}".toHttpUrlOrNull()
                if (url != null) {
                    val request = Request.Builder().url(url).build()

                    val client = OkHttpClient()

                    webSocket = client.newWebSocket(
                        request, BroadcastSocketListener(it, this@BcSvr, endPoint)
                    )

                } else {
                    // Cleared here so that a later connect can try again, because no socket was
                    // created.
                    connecting = false
                    it.resume(BcSvrError(BcSvrError.ErrorReason.INVALID_URL))
                }
            }
        }

    }

    override fun disconnect() {
        // closeSocket runs straight away, so the listener gets onError(null) and the state is
        // cleared without waiting for the server's close.
        webSocket?.close(1000, null)
        closeSocket(1000, "")
    }

    override fun setEventListener(listener: BcEventListener) {
        this.listener = listener
    }

    /**
     * A frame from the server: MSG, the room key and a JSON item, tab-separated. The item's "t" is
     * "1" for a comment and "2" for a gift; other frames (the answer to PING) carry no item.
     */
    fun onMessage(text: String) {
        // limit = 3 keeps any tab inside the JSON in parts[2]: "MSG\tkey\t{…}" gives ["MSG",
        // "key", "{…}"].
        val parts = text.split('\t', limit = 3)
        if (parts.size < 3 || parts[0] != "MSG") return
        val json = parts[2]
        // The first decode reads only the type field. An unknown type gives no callback, and
        // malformed JSON makes the decode throw out of onMessage.
        when (jsonConfig.decodeFromString(BcSvrItemDiscriminator.`$serializer`.INSTANCE, json).type) {
            "1" -> jsonConfig.decodeFromString(BcSvrCommentItem.`$serializer`.INSTANCE, json).let {
                listener?.onComment(CommentItem(it.userId, it.account, it.avatarId, it.comment))
            }
            "2" -> jsonConfig.decodeFromString(BcSvrGiftItem.`$serializer`.INSTANCE, json).let {
                listener?.onGift(GiftItem(it.userId, it.account, it.avatarId, it.giftId, it.giftType, it.giftCount))
            }
        }
    }

    companion object {
        /**
         * ignoreUnknownKeys lets each model skip fields it lacks, which the discriminator decode
         * relies on.
         */
        val jsonConfig = Json { ignoreUnknownKeys = true; isLenient = true }
    }

}
