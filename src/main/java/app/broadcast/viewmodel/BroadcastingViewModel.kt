/*
 * Keeps the broadcasting screen's state as LiveData and turns comment-server callbacks into a
 * bounded comment log. Comments, gifts and system logs arriving through the listener methods are
 * queued newest-first in pendingLog under logLock. A loop on the main-thread scope drains that
 * queue every 500 ms into the front of commentLog, trims it to 100 items and reports the added and
 * removed counts through logUpdated. The sync path, reached through the companion helpers, appends
 * straight to the end of commentLog instead. A separate loop polls telop text every 10 seconds,
 * and release detaches the listener and stops the log loop.
 */
package app.broadcast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
import stream.api.ShowroomApi
import app.network.fetch.RemoteFetcher
import app.support.Event
import common.util.CacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** View/Model for Broadcast Info */
class BroadcastingViewModel(
    private val api: ShowroomApi,
    private val imageDownloader: RemoteFetcher,
    @JvmField val broadcastUseCase: BroadcastUseCase,
    @JvmField val broadcastWorkflowUseCase: ToggleState,
    @JvmField val bcSvrUseCase: BcSvrUseCase,
    private val telopUseCase: TelopUseCase,
    private val repositoryUseCase: UserInfoManager,
    @JvmField val secureScreenUseCase: PublishState,
) : ViewModel(), BcSvrUseCase.BcSvrListener {
    // // 各種イベント / 状態の定義
    @JvmField val roomNameData = MutableLiveData("")
    val roomName: LiveData<String> get() = roomNameData
    @JvmField val viewerCountData = MutableLiveData(0)
    val viewerCount: LiveData<Int> get() = viewerCountData
    /**
     * Newest items sit at index 0 on the async path and sync items go to the tail; it is not
     * guarded by logLock, so only the sync adds and maintainReceivedLog change it.
     */
    @JvmField val commentLog = mutableListOf<ListItem>()
    /**
     * @property added add count
     * @property removed remove count
     */
    data class LogUpdatedCounts(@JvmField val added: Int, @JvmField val removed: Int)

    /**
     * Starts with a (0, 0) event, so an observer attached early gets a value before any batch is
     * moved.
     */
    private val logUpdatedData = MutableLiveData<Event<LogUpdatedCounts>>(Event(LogUpdatedCounts(0, 0)))
    val logUpdated: LiveData<Event<LogUpdatedCounts>> get() = logUpdatedData


    @JvmField val retryEventData = MutableLiveData<Event<Unit>?>(null)
    /**
     * Like most events here it starts as an Event wrapping null, not as a null value;
     * retryEventData above is the exception and starts null.
     */
    @JvmField val finishEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val finishEvent: LiveData<Event<Unit>?> get() = finishEventData

    @JvmField val pendingData = MutableLiveData(false)
    val pending: LiveData<Boolean> get() = pendingData

    @JvmField val broadcastEndedEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val broadcastEndedEvent: LiveData<Event<Unit>?> get() = broadcastEndedEventData

    val shareEventData = MutableLiveData<Event<ShareLiveData>?>(Event(null))
    val shareEvent: LiveData<Event<ShareLiveData>?> get() = shareEventData

    val messageEventData = MutableLiveData<Event<Int>?>(Event(null))
    val messageEvent: LiveData<Event<Int>?> get() = messageEventData

    @JvmField val settingsEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val settingsEvent: LiveData<Event<Unit>?> get() = settingsEventData

    private val telopTextEventData = MutableLiveData<Event<String>?>(Event(null))
    val telopTextEvent: LiveData<Event<String>?> get() = telopTextEventData

    @JvmField val telopEditEventData = MutableLiveData<Event<Unit>?>(Event(null))
    val telopEditEvent: LiveData<Event<Unit>?> get() = telopEditEventData

    val shareInfoUseCase = ShareLiveUseCase().apply { repository = api }

    @JvmField var viewerCountJob: Job? = null

    /**
     * Never returns on its own and ends only when its coroutine is cancelled. With no
     * broadcastSetting or a null result, no event is sent but the 10 s wait still applies, and a
     * null telop is sent as an empty string. It writes .value, so it must run on the main thread.
     */
    suspend fun pollCurrentTelops() {
        while (true) {
            // While busy is true, telops are not fetched. The flag is rechecked every 300 ms.
            if (broadcastWorkflowUseCase.busy.value == true) {
                delay(300)
                continue
            }
            val telops = broadcastUseCase.broadcastSetting?.let { telopUseCase.getTelops(it.roomId) }?.result
            if (telops != null) {
                telopTextEventData.value = Event(telops.telop ?: "")
            }
            delay(10_000)
        }
    }
    /**
     * Not tied to viewModelScope, so a job launched here stops only when cancelled, as release
     * does for receiveLogJob.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned once in init below.
     */
    @JvmField val broadcastInfo: BroadcastInfo

    /**
     * On the sync path nothing is added once the log holds 100 items. Without an avatarSetting the
     * comment is dropped. The item gets a loader that, when called, starts the avatar fetch in
     * viewModelScope.
     */
    private fun addComment(comment: CommentItem, sync: Boolean) {
        if (sync && commentLog.size >= 100) return
        broadcastUseCase.broadcastSetting?.avatarSetting?.let { avatarSetting ->
            val item =
                ListItem.AvatarItem(comment) { viewModelScope.async { imageDownloader.fetchAvatar(avatarSetting.buildUrl(comment.avatarId)) } }
            if (sync) {
                commentLog.add(commentLog.size, item)
            } else {
                synchronized(logLock) {
                    // Inserting at 0 keeps pendingLog newest-first. Comments A then B give [B, A],
                    // which lands at the front of commentLog in that order.
                    pendingLog.add(0, item)
                }
            }
        }
    }


    /**
     * Free gifts are skipped when the user's showFreeGifts is off. A gift is also dropped when
     * there is no avatarSetting or when its giftId has no entry in giftSettings. The item gets two
     * loaders, one for the avatar and one for the gift thumbnail.
     */
    private fun addGift(gift: GiftItem, sync: Boolean) {
        val user = repositoryUseCase.userInfo
        // Checks for GiftType in FREE
        if (CacheUtils.isFreeGift(gift) && !user.showFreeGifts) return

        if (sync && commentLog.size >= 100) return

        broadcastUseCase.broadcastSetting?.let {
            val avatarSetting = it.avatarSetting ?: return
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

    /**
     * Guards pendingLog only, which listener callbacks fill and maintainReceivedLog drains.
     */
    private val logLock = Any()
    private val pendingLog = mutableListOf<ListItem>()
    @JvmField var telopPollingJob: Job? = null
    @JvmField var receiveLogJob: Job? = null
    /** Starts moving received log items into the comment log */
    fun startReceiveLog() {
        receiveLogJob = scope.launch { maintainReceivedLog() }
    }
    @JvmField var isSharing = false
    @JvmField var pendingObserver: Observer<Boolean>? = null
    @JvmField var statusObserver: Observer<BroadcastUseCase.BroadcastingState>? = null

    private suspend fun maintainReceivedLog() {
        // Reused on each pass and cleared at the end, so a pass that drains nothing adds nothing.
        val batch = mutableListOf<ListItem>()
        while (true) {
            delay(500)
            synchronized(logLock) {
                if (pendingLog.size > 0) {
                    batch.clear()
                    batch.addAll(pendingLog)
                    pendingLog.clear()
                }
            }
            if (batch.size==0) continue
            commentLog.addAll(0,batch)
            val added = batch.size
            // Worked example: with 98 items and a batch of 5, the size becomes 103, removed is 3,
            // and indices 102 down to 100 are deleted, leaving 100. The event then carries (5, 3).
            val removed = Math.max(0,commentLog.size-100)
            if (commentLog.size > 100) {
                for(i in (commentLog.size-1) downTo 100) commentLog.removeAt(i)
            }
            // The loop runs on the main thread (scope), as the adapter reads commentLog there.
            logUpdatedData.postValue(Event(LogUpdatedCounts(added,removed)))
            batch.clear()
        }
    }

    /** Appends SystemLog to item */
    private fun addSystemLog(systemLog: SystemLogItem, sync: Boolean) {
        // Uses the same 100-item cap as the comment and gift paths. A system log needs no
        // settings, so it is never dropped for that reason.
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

    /**
     * Connection status is ignored here.
     */
    override fun onConnectionStatus(reason: BcSvrUseCase.ConnectResult) {
    }

    /**
     * The listener is removed first so no new items are queued, then the loop is cancelled, then
     * the items still pending are discarded.
     */
    fun release() {
        bcSvrUseCase.removeListener(this)
        receiveLogJob?.cancel()
        synchronized(logLock) {
            pendingLog.clear()
        }
    }

    init {
        // With no broadcast running, an empty live id stands in until the screen closes.
        broadcastInfo = broadcastUseCase.broadcastInfo ?: BroadcastInfo("")
    }

    /**
     * Exposes the private add methods as static calls for Java callers, passing the sync flag
     * through.
     */
    companion object {
        @JvmStatic fun addCommentTo(vm: BroadcastingViewModel, comment: CommentItem, sync: Boolean) = vm.addComment(comment, sync)
        @JvmStatic fun addGiftTo(vm: BroadcastingViewModel, gift: GiftItem, sync: Boolean) = vm.addGift(gift, sync)
        @JvmStatic fun addSystemLogTo(vm: BroadcastingViewModel, systemLog: SystemLogItem, sync: Boolean) = vm.addSystemLog(systemLog, sync)
    }
}
