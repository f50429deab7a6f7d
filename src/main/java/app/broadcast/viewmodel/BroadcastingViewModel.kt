package app.broadcast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcast.model.BroadcastInfo
import app.broadcast.model.CommentItem
import app.broadcast.model.GiftItem
import app.broadcast.model.ShareLiveData
import app.broadcast.model.SystemLogItem
import app.auth.usecase.BcSvrUseCase
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.PublishState
import app.auth.usecase.ShareLiveUseCase
import app.auth.usecase.TelopUseCase
import app.auth.usecase.ToggleState
import app.auth.usecase.UserInfoManager
import app.live.client.domain.usecase.api.ApiService
import app.network.fetch.RemoteFetcher
import app.support.Event
import j.a.m0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** View/Model for Broadcast Info */
class BroadcastingViewModel(
    private val api: ApiService,
    private val imageDownloader: RemoteFetcher,
    private val broadcastUseCase: BroadcastUseCase,
    private val broadcastWorkflowUseCase: ToggleState,
    private val bcSvrUseCase: BcSvrUseCase,
    private val telopUseCase: TelopUseCase,
    private val repositoryUseCase: UserInfoManager,
    private val secureScreenUseCase: PublishState,
) : ViewModel(), BcSvrUseCase.BcSvrListener {
    // // 各種イベント / 状態の定義
    private val messageData = MutableLiveData("")
    val message: LiveData<String> get() = messageData
    private val viewerCountData = MutableLiveData(0)
    val viewerCount: LiveData<Int> get() = viewerCountData
    private val commentLog = mutableListOf<ListItem>()
    /**
     * @property added add count
     * @property removed remove count
     */
    data class LogUpdatedCounts(val added: Int, val removed: Int)

    private val logUpdatedData = MutableLiveData<Event<LogUpdatedCounts>>(Event(LogUpdatedCounts(0, 0)))
    val logUpdated: LiveData<Event<LogUpdatedCounts>> get() = logUpdatedData


    private val retryEventData = MutableLiveData<Event<Unit>?>(null)
    private val finishEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val finishEvent: LiveData<Event<Unit>?> get() = finishEventData

    private val liveStatusData = MutableLiveData(false)
    val liveStatus: LiveData<Boolean> get() = liveStatusData

    private val reconnectEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val reconnectEvent: LiveData<Event<Unit>?> get() = reconnectEventData

    private val giftEventData = MutableLiveData<Event<ShareLiveData>?>(Event(null))
    val giftEvent: LiveData<Event<ShareLiveData>?> get() = giftEventData

    private val countEventData = MutableLiveData<Event<Int>?>(Event(null))
    val countEvent: LiveData<Event<Int>?> get() = countEventData

    private val snackbarEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val snackbarEvent: LiveData<Event<Unit>?> get() = snackbarEventData

    private val shareTextEventData = MutableLiveData<Event<String>?>(Event(null))
    val shareTextEvent: LiveData<Event<String>?> get() = shareTextEventData

    private val errorEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val errorEvent: LiveData<Event<Unit>?> get() = errorEventData

    private val apiHolder = ShareLiveUseCase().apply { repository = api }

    private var pollTelopsJob: Job? = null

    private suspend fun pollCurrentTelops() {
        while (true) {
            // While enabled is true, telops are not fetched. The flag is rechecked every 300 ms.
            if (broadcastWorkflowUseCase.enabled.value == true) {
                delay(300)
                continue
            }
            val telops = broadcastUseCase.broadcastSetting?.let { telopUseCase.getTelops(it.bcSvrKeyOrGroup) }?.result
            if (telops != null) {
                // A result with a null telop still emits an event, carrying an empty string.
                shareTextEventData.value = Event(telops.telop ?: "")
            }
            delay(10_000)
        }
    }
    val scope = CoroutineScope(m0.a())

    private val broadcastConfig: BroadcastInfo

    private fun addComment(comment: CommentItem, sync: Boolean) {
        // Synchronous adds append at the tail and are skipped once the log already holds 100
        // items. Asynchronous adds are queued and capped later by maintainReceivedLog.
        if (sync && commentLog.size >= 100) return
        broadcastUseCase.broadcastSetting?.avatarSetting?.let { avatarSetting ->
            val item =
                ListItem.AvatarItem(comment) { viewModelScope.async { imageDownloader.fetchAvatar(avatarSetting.buildUrl(comment.avatarId)) } }
            if (sync) {
                commentLog.add(commentLog.size, item)
            } else {
                synchronized(logLock) {
                    // Inserting at index 0 keeps pendingLog newest first. The lock is needed
                    // because maintainReceivedLog drains it from another coroutine.
                    pendingLog.add(0, item)
                }
            }
        }
    }


    private fun addGift(gift: GiftItem, sync: Boolean) {
        val user = repositoryUseCase.userInfo
        // Checks for GiftType in FREE
        if (gift.isFreeGift() && !user.showFreeGifts) return

        if (sync && commentLog.size >= 100) return

        broadcastUseCase.broadcastSetting?.let {
            val avatarSetting = it.avatarSetting ?: return
            // A gift whose id has no entry in the gift settings is not shown, and neither is any
            // gift when no avatar setting exists.
            val giftData = it.giftSettings?.items?.get(gift.giftId) ?: return
            val item =
                ListItem.AvatarGiftItem(
                    gift,
                    { viewModelScope.async { imageDownloader.fetchAvatar(avatarSetting.buildUrl(gift.avatarId)) } },
                    { viewModelScope.async { imageDownloader.fetchThumbnail(giftData.imageUrl) } })
            if (sync) {
                commentLog.add(commentLog.size, item)
            } else {
                synchronized(logLock) {
                    pendingLog.add(0, item)
                }
            }
        }
    }

    private val logLock = Any()
    private val pendingLog = mutableListOf<ListItem>()
    private var maintainLogJob: Job? = null
    private var receiveLogJob: Job? = null
    /** Starts moving received log items into the comment log */
    fun startReceiveLog() {
        receiveLogJob = scope.launch { maintainReceivedLog() }
    }
    private var isPolling = false

    private suspend fun maintainReceivedLog() {
        val tmp = mutableListOf<ListItem>()
        while (true) {
            // Pending items are moved into the log in batches every 500 ms. The swap happens under
            // logLock, so listener threads only block for the copy, not for the trimming below.
            delay(500)
            synchronized(logLock) {
                if (pendingLog.size > 0) {
                    tmp.clear()
                    tmp.addAll(pendingLog)
                    pendingLog.clear()
                }
            }
            if (tmp.size==0) continue
            // The batch goes at the front of the log, newest first. This matches the index-0
            // inserts into pendingLog.
            commentLog.addAll(0,tmp)
            val added = tmp.size
            // This is computed before trimming, so it counts the items dropped from the tail. For
            // example, 95 items plus a batch of 10 gives 105, so 5 are removed.
            val removed = Math.max(0,commentLog.size-100)
            if (commentLog.size > 100) {
                // Items are removed from the end down to index 100 so the remaining indices stay
                // valid while removing. After this the log holds at most 100 items.
                for(i in (commentLog.size-1) downTo 100) commentLog.removeAt(i)
            }
            // postValue is used because this loop runs in scope rather than on the main thread.
            logUpdatedData.postValue(Event(LogUpdatedCounts(added,removed)))
            tmp.clear()
        }
    }

    /** Appends SystemLog to item */
    private fun addSystemLog(systemLog: SystemLogItem, sync: Boolean) {
        if (sync && commentLog.size >= 100) return
        val item = ListItem.SingleItem(systemLog)
        if (sync) {
            commentLog.add(commentLog.size,item)
        } else {
            synchronized(logLock) {
                pendingLog.add(0, item)
            }
        }
    }

    /** Receives Comment */
    override fun onComment(comment: CommentItem) {
        addComment(comment,false)
    }

    /** Receives Gift */
    override fun onGift(gift: GiftItem) {
        addGift(gift,false)
    }

    override fun onSystemLog(systemLog: SystemLogItem) {
        addSystemLog(systemLog,false)
    }

    override fun onConnectionStatus(reason: BcSvrUseCase.ConnectResult) {
    }

    fun release() {
        // The listener is removed before clearing, so no new items land in pendingLog after the
        // clear.
        bcSvrUseCase.removeListener(this)
        receiveLogJob?.cancel()
        synchronized(logLock) {
            pendingLog.clear()
        }
    }

    init {
        // Construction throws if broadcastInfo is null.
        broadcastConfig = broadcastUseCase.broadcastInfo!!
    }

    companion object
}
