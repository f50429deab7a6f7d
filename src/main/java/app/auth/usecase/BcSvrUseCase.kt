/*
 * Relays live broadcast comments, gifts and system logs from a BcConnection to registered
 * BcSvrListener objects and keeps the newest 100 relayed items as history. A ClientListener built
 * around this instance forwards connection events into sendComment, sendGift and onDisconnected.
 * Comments and gifts pass a content filter and a shared time throttle, while system logs bypass
 * both. connect moves the state from DISCONNECTED through PREPARING to CONNECTED, and a failure or
 * onDisconnected sets it back to DISCONNECTED. History is cleared on each successful connect and
 * on disconnection, and listeners and history are each guarded by their own lock.
 */
package app.auth.usecase

import app.broadcast.model.BcSvrEndPoint
import app.broadcast.model.BroadcastItem
import app.broadcast.model.BroadcastSettingsInfo
import app.broadcast.model.CommentItem
import app.broadcast.model.GiftItem
import app.broadcast.model.SystemLogItem
import com.braterio.showroomg.R
import common.util.CacheUtils
import stream.bc.BcConnection
import stream.bc.BcEventListener
import stream.bc.BcSvrError

class BcSvrUseCase() {
	/**
	 * Must be assigned before connect or disconnect is called, otherwise Kotlin throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var bcSvr: BcConnection
	/**
	 * When null, free gifts are never filtered out.
	 */
	var settingsProvider: (() -> BroadcastSettingsInfo)? = null
	/**
	 * Zero or negative disables throttling. lastEmitTime holds the time of the last comment or
	 * gift let through, and comments and gifts share it.
	 */
	var throttleIntervalMillis: Long = 0
	var lastEmitTime: Long = 0

	interface BcSvrListener {
		fun onConnectionStatus(status: ConnectResult)
		fun onComment(comment: CommentItem)
		fun onGift(gift: GiftItem)
		fun onSystemLog(systemLog: SystemLogItem)
	}

	/**
	 * Never receives system logs, and it treats any error, including a null one, as a
	 * disconnection.
	 */
	class ClientListener(private val parent: BcSvrUseCase) : BcEventListener {
		override fun onError(error: BcSvrError?) {
			parent.onDisconnected(error)
		}
		override fun onComment(comment: CommentItem) {
			parent.sendComment(comment)
		}
		override fun onGift(gift: GiftItem) {
			parent.sendGift(gift)
		}
	}

	/**
	 * resourceId is the string resource shown for each outcome.
	 */
	enum class ConnectResult(val resourceId: Int) {
		GENERIC_ERROR_UNKNOWN(R.string.bcsvr_error_unknown),
		CONNECT_SUCCESS(R.string.bcsvr_start_success),
		CONNECT_ERROR_INVALID_URL(R.string.bcsvr_start_error_invalid_url),
		CONNECT_ERROR_INTERNET_NOT_REACHABLE(R.string.bcsvr_start_error_internet_not_reachable),
		DISCONNECT_SUCCESS(R.string.bcsvr_disconnected_successfully),
		DISCONNECTED_ABNORMALLY(R.string.bcsvr_disconnected_abnormally),
		DISCONNECTED_BY_SERVER(R.string.bcsvr_disconnected_by_server),
	}

	private enum class ConnectionState {
		DISCONNECTED,
		PREPARING,
		CONNECTED,
	}

	private val listeners = mutableSetOf<BcSvrListener>()

	private var state: ConnectionState = ConnectionState.DISCONNECTED
	private val messages = mutableListOf<BroadcastItem>()
	private val messagesLock = Object()
	private val listenersLock = Object()

	suspend fun connect(endPoint: BcSvrEndPoint) : ConnectResult {
		// A call made while preparing or connected reports success without opening a second
		// connection.
		if(state != ConnectionState.DISCONNECTED) {
			return ConnectResult.CONNECT_SUCCESS
		}

		if(endPoint.host.isEmpty() || endPoint.key.isEmpty() || endPoint.port <= 0) {
			return ConnectResult.CONNECT_ERROR_INVALID_URL
		}

		// Set before the suspending connect so that a repeated call made while this one is
		// suspended returns early.
		state = ConnectionState.PREPARING

		val error: BcSvrError? = bcSvr.connect(endPoint)
		if (error != null) {
			state = ConnectionState.DISCONNECTED
			return toConnectResult(error)
		}
		state = ConnectionState.CONNECTED
		// A fresh connection starts with empty history.
		synchronized(messagesLock) {
			messages.clear()
		}
		return ConnectResult.CONNECT_SUCCESS
	}

	fun disconnect() {
		bcSvr.disconnect()
	}

	fun sendComment(comment: CommentItem) {
		// Comments that are only a number from 0 to 50 (half- or full-width) are ignored
		val numberOnly = "^[　\\s]*([0-4０-４]?[　\\s]*[0-9０-９]|[5５][　\\s]*[0０])[　\\s]*$".toRegex()
		// Example: "4 9" and "５０" are dropped, while "51" passes because neither alternative can
		// consume the second digit.
		val isInvalid = numberOnly.find(comment.comment) != null
		if (isInvalid) {
			return
		}
		// Filtered comments return before the throttle check, so they do not use up the interval.
		if (!shouldEmit()) {
			return
		}
		synchronized(listenersLock) {
			listeners.forEach { listener -> listener.onComment(comment) }
		}
		addToHistory(comment)
	}

	fun sendGift(gift: GiftItem) {
		// Free gifts are dropped unless the settings allow showing them
		val provider = settingsProvider
		// A gift is dropped only when a provider exists, its settings hide free gifts and the gift
		// is free.
		if (provider != null && !provider().showFreeGifts && CacheUtils.isFreeGift(gift)) {
			return
		}
		if (!shouldEmit()) {
			return
		}
		synchronized(listenersLock) {
			listeners.forEach { listener -> listener.onGift(gift) }
		}
		addToHistory(gift)
	}

	/**
	 * Unlike comments and gifts, system logs are neither filtered nor throttled.
	 */
	fun sendSystemLog(systemLog: SystemLogItem) {
		synchronized(listenersLock) {
			listeners.forEach { listener -> listener.onSystemLog(systemLog) }
		}
		addToHistory(systemLog)
	}

	private fun shouldEmit(): Boolean {
		// Example: with an interval of 500 and a last emit at 1000, an item at 1400 leaves a gap
		// of 400, which is not over 500, so it is dropped and kept out of history. An item at 1600
		// passes, and 1600 becomes the new last emit.
		if (throttleIntervalMillis <= 0L) return true
		val now = System.currentTimeMillis()
		return if (now - lastEmitTime > throttleIntervalMillis) {
			lastEmitTime = now
			true
		} else {
			false
		}
	}

	private fun addToHistory(item: BroadcastItem) {
		synchronized(messagesLock) {
			// Newest first. Inserting a 101st item at index 0 pushes the oldest to index 100,
			// which is then removed.
			messages.add(0, item)
			while (messages.size > 100) {
				messages.removeAt(100)
			}
		}
	}

	fun onDisconnected(error: BcSvrError?) {
		// A null error means an orderly disconnect and is reported as DISCONNECT_SUCCESS. Any
		// other error is mapped through toConnectResult.
		state = ConnectionState.DISCONNECTED
		synchronized(listenersLock) {
			if(error == null) {
				listeners.forEach { listener -> listener.onConnectionStatus(ConnectResult.DISCONNECT_SUCCESS) }
			} else {
				val result = toConnectResult(error)
				listeners.forEach { listener -> listener.onConnectionStatus(result) }
			}
		}
		synchronized(messagesLock) {
			messages.clear()
		}
	}

	/**
	 * proc runs under the history lock and receives the live list, newest first, so it must not
	 * keep the list after returning.
	 */
	fun withMessages(proc: (List<BroadcastItem>) -> Unit) {
		synchronized(messagesLock) {
			proc(messages)
		}
	}

	/**
	 * Returns false when the listener is already registered, just as removeListener returns false
	 * for one that was not.
	 */
	fun addListener(listener: BcSvrListener): Boolean {
		synchronized(listenersLock) {
			return listeners.add(listener)
		}
	}

	fun removeListener(listener: BcSvrListener): Boolean {
		synchronized(listenersLock) {
			return listeners.remove(listener)
		}
	}

	companion object {
		/**
		 * Reasons without a specific mapping become GENERIC_ERROR_UNKNOWN.
		 */
		fun toConnectResult(error: BcSvrError) : ConnectResult = when(error.reason) {
			BcSvrError.ErrorReason.INVALID_URL -> ConnectResult.CONNECT_ERROR_INVALID_URL
			BcSvrError.ErrorReason.NO_INTERNET_CONNECTION -> ConnectResult.CONNECT_ERROR_INTERNET_NOT_REACHABLE
			BcSvrError.ErrorReason.ABNORMAL_DISCONNECTION -> ConnectResult.DISCONNECTED_ABNORMALLY
			BcSvrError.ErrorReason.SERVER_REQUEST_CLOSE -> ConnectResult.DISCONNECTED_BY_SERVER
			else -> ConnectResult.GENERIC_ERROR_UNKNOWN
		}
	}
}
