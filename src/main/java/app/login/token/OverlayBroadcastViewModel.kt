/*
 * Runs a screen broadcast from an overlay panel. startBroadcast launches a coroutine that checks
 * the server state, starts the broadcast, connects the BcSvr socket, starts RTMP publishing,
 * starts timer polling and may create a telop; when a step fails it undoes the earlier ones.
 * stopBroadcast takes these down and then decides whether to post a question or review prompt.
 * Drops reported through onDisconnected or onConnectionStatus go through stopWithError, which uses
 * stateLock and isBroadcasting so that only one stop happens. Results reach the UI as LiveData,
 * and onAir, startJob, busy and pending together decide canStartBroadcast.
 */
package app.login.token

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braterio.showroomg.R
import app.auth.usecase.BcSvrUseCase
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.ShareLiveUseCase
import app.auth.usecase.TelopUseCase
import app.broadcast.callback.SocketCallback
import app.broadcast.model.BcSvrEndPoint
import app.broadcast.model.BroadcastHistory
import app.broadcast.model.CommentItem
import app.broadcast.model.GiftItem
import app.broadcast.model.RtmpEndpoint
import app.broadcast.model.ShareLiveData
import app.broadcast.model.SystemLogItem
import app.capture.service.CaptureCallback
import app.databinding.AppDependencies
import app.support.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.concurrent.withLock
import java.util.concurrent.locks.ReentrantLock

class OverlayBroadcastViewModel(dependencies: AppDependencies) : ViewModel(),
    BcSvrUseCase.BcSvrListener, CaptureCallback, SocketCallback {
    //broadcast関連
    var isBroadcasting = false

    @JvmField val broadcastUseCase = dependencies.getLiveBroadcastUseCase()
    //画像のアップロード管理
    @JvmField val broadcastUploaderUseCase = dependencies.getBroadcastUploaderUseCase()
    //配信制御
    @JvmField val broadcastWorkflowUseCase = dependencies.getBroadcastWorkflowUseCase()
    //スマホ→配信サーバ
    private val bcSvrUseCase = dependencies.getCommentSocketUseCase()
    //手入力ユーザー情報
    @JvmField val repositoryUseCase = dependencies.getRepositoryUseCase()
    private val telopUseCase = dependencies.getTelopsUseCase()
    //コメント読み上げ
    private val readerUseCase = dependencies.getCommentReader()

    /**
     * startBroadcast registers this ViewModel as its pollingListener and stores its pollingJob
     * here, and stopBroadcast cancels that job.
     */
    private val broadcastTimerEventPolling = dependencies.getBroadcastTimer()

    @JvmField var isStopping = false
    @JvmField var isPaused = false
    /**
     * onStatus sets this when rcode is 15, and the coroutine in stopBroadcast reads it and then
     * always clears it, so one successful broadcast allows at most one prompt.
     */
    var questionPending = false
    //stopについて
    private val stateLock = ReentrantLock()

    //配信開始待ち
    @JvmField var startJob: Job? = null
    //アップロード中
    @JvmField val microphoneMuted = MutableLiveData<Boolean>(broadcastUploaderUseCase.isMicrophoneMuted)
    /**
     * Each Live property is a read-only view of the MutableLiveData above it.
     */
    val microphoneMutedLive: LiveData<Boolean> = microphoneMuted
    //start成否
    private val startResult = MutableLiveData<Event<Boolean>?>(null)
    val startResultLive: LiveData<Event<Boolean>?> = startResult
    private val connectionError = MutableLiveData<Event<Unit>?>(null)
    val connectionErrorLive: LiveData<Event<Unit>?> = connectionError
    //ボタン押下可否
    private val onAir = MutableLiveData<Boolean>(false)
    val onAirLive: LiveData<Boolean> = onAir
    //配信時と配信失敗時の表示
    val startErrorMessage = MutableLiveData<Event<Int>?>(null)
    val startErrorMessageLive: LiveData<Event<Int>?> = startErrorMessage
    private val stopReason = MutableLiveData<Event<Int>?>(null)
    val stopReasonLive: LiveData<Event<Int>?> = stopReason
    private val finishEvent = MutableLiveData<Event<Unit>?>(null)
    val finishEventLive: LiveData<Event<Unit>?> = finishEvent
    //視聴者数
    val audienceCount = MutableLiveData<Int?>(0)
    val audienceCountLive: LiveData<Int?> = audienceCount

    /**
     * Used here only as the repository of shareLiveUseCase.
     */
    private val api = dependencies.getShowroomApi()
    private val imageDownloader = dependencies.getImageFetcher()
    //コメントサービス
    internal val shareLiveUseCase = ShareLiveUseCase().apply { repository = api }
    internal val shareData = MutableLiveData<Event<ShareLiveData?>>(Event(null))
    val shareDataLive: LiveData<Event<ShareLiveData?>> = shareData
    //アンケート
    private val questionShowEvent = MutableLiveData<Event<Unit>?>(null)
    val questionShowEventLive: LiveData<Event<Unit>?> = questionShowEvent
    private val reviewEvent = MutableLiveData<Event<Unit>?>(null)
    val reviewEventLive: LiveData<Event<Unit>?> = reviewEvent

    val errorEvent = MutableLiveData<Event<Unit>?>(null)
    val errorEventLive: LiveData<Event<Unit>?> = errorEvent

//すでに配信中だった場合の終了イベント
    val broadcastEndedEvent = MutableLiveData<Event<Unit>?>(null)
    val broadcastEndedEventLive: LiveData<Event<Unit>?> = broadcastEndedEvent
    @JvmField val isUploadEnabled = MutableLiveData(true)
    val isUploadEnabledLive: LiveData<Boolean> = isUploadEnabled
    //パネルのボタン: 設定、コメント表示切替、停止確認、開始
    @JvmField val settingsButtonEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val commentToggleEvent = MutableLiveData<Event<Boolean>?>(null)
    @JvmField val stopConfirmEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val startEvent = MutableLiveData<Event<Unit>?>(null)

    /**
     * DISCONNECT_SUCCESS is ignored. Any other result counts as a lost connection, and its
     * resourceId becomes the stop reason.
     */
    override fun onConnectionStatus(reason: BcSvrUseCase.ConnectResult) {
        if (reason == BcSvrUseCase.ConnectResult.DISCONNECT_SUCCESS) return
        // The socket reports on its own thread; the stop sets LiveData values, so it runs on main.
        viewModelScope.launch { stopWithError(reason.resourceId) }
    }
    //配信開始
    fun startBroadcast(isStart: Boolean) {
        // A null status is not treated as broadcasting, so the start goes ahead.
        val current = broadcastUseCase.statusLiveData.value
        //配信中だったらなにもしない
        if (current?.broadcasting == true) return
        // A false isStart posts connectionError and returns before setBusy, so the busy flag is
        // not touched.
        if (!isStart) {
            //配信画面を閉じる、崩す時の処理（空のイベント）
            connectionError.value = Event(Unit)
            return
        }
        //ロックとかpollingタイマー
        broadcastWorkflowUseCase.setBusy(true)
        broadcastTimerEventPolling.pollingListener = this@OverlayBroadcastViewModel
        startJob = viewModelScope.launch {
            //配信可能かチェック
            if (broadcastUseCase.checkBroadcasting().broadcasting){
                //すでに配信中の場合
                broadcastEndedEvent.postValue(Event(Unit))
                broadcastWorkflowUseCase.setBusy(false)
                return@launch
            }
            //配信開始
            val result = broadcastUseCase.startBroadcast()
            val info = broadcastUseCase.broadcastSetting
            // A null broadcastSetting counts as a failure even when the result is START_SUCCESS.
            if (result != BroadcastUseCase.BroadcastResult.START_SUCCESS || info == null) {
                startErrorMessage.value = Event(result.resourceId)
                broadcastWorkflowUseCase.setBusy(false)
                return@launch
            }
            //スマホ配信サーバ接続
            val connectResult =
            bcSvrUseCase.connect(
                BcSvrEndPoint(
                    info.bcSvrHost,
                    info.bcSvrKey,
                    info.bcSvrPort,
                )
            )
            // At this point the broadcast exists on the server but the socket does not, so only
            // the server broadcast needs stopping.
            if (connectResult != BcSvrUseCase.ConnectResult.CONNECT_SUCCESS) {
                broadcastUseCase.stopBroadcast(true)
                // 接続エラーを View に通知
                startErrorMessage.value = Event(connectResult.resourceId)
                broadcastWorkflowUseCase.setBusy(false)
                return@launch
            }
            var uploadStarted = broadcastUploaderUseCase.rtmpPublisher.startPublishing(
                RtmpEndpoint(
                    info.rtmpUrl,
                    info.rtmpKey
                ), )
            // Here the server broadcast and the socket are both up, so both are undone before the
            // error is shown.
            if (!uploadStarted) {
                //配信をストップ
                broadcastUseCase.stopBroadcast(true)
                //配信サーバを接続解除
                bcSvrUseCase.disconnect()
                startErrorMessage.value= Event(R.string.start_broadcast_upload_fail_connection)
                broadcastWorkflowUseCase.setBusy(false)
                return@launch
            }

            // The polling runs in its own Main scope instead of viewModelScope, so clearing the
            // ViewModel does not end it. stopBroadcast cancels it and sets it to null.
            broadcastTimerEventPolling.pollingJob =  CoroutineScope(Dispatchers.Main).launch {
                //pollingCountをスタート
                broadcastTimerEventPolling.pollingAndNotify()
            }
            // Any earlier telop is deleted on every start, even when no title is set.
            telopUseCase.deleteTelop()
            //タイトルを設定していたらテロップを作成
            val title = repositoryUseCase.userConfiguration.getTitle()
            if (title.isNotEmpty()) {
                val telopStatus  = telopUseCase.createTelop(title)
                // A telop failure unwinds all three earlier steps: the server broadcast, the
                // socket and RTMP.
                if (telopStatus != TelopUseCase.TelopStatus.CREATE_SUCCESS) {
                    broadcastUseCase.stopBroadcast(true)
                    bcSvrUseCase.disconnect()
                    broadcastUploaderUseCase.stopRtmp()
                    startErrorMessage.value = Event(telopStatus.resourceId)
                    broadcastWorkflowUseCase.setBusy(false)
                    return@launch
                }
            }
            imageDownloader.cancel()
            // A true onAir marks broadcasting, and canStartBroadcast uses it to disable the
            // start button.
            onAir.postValue(true)
            broadcastWorkflowUseCase.setBusy(false)
            //配信中フラグを変える
            startJob=null
            // isBroadcasting is set last, so stopWithError ignores drops reported before the whole
            // start has finished.
            stateLock.withLock {
                isBroadcasting = true
            }
        }
    }
    /**
     * Teardown runs in two stages. The RTMP, socket, reader and polling are stopped right away,
     * while the server stop runs in a coroutine. pending is true in between, so canStartBroadcast
     * stays false until the server stop returns. The return value is the result of stopRtmp.
     */
    fun stopBroadcast(isExplicitAction: Boolean): Boolean {
        //配信を開始中に配信を終了した際にセーフ、ボタンは無効のはずだけど
        startJob?.cancel()
        // A user stop also ends the live state, so a later drop report does not stop again.
        stateLock.withLock { isBroadcasting = false }
        broadcastWorkflowUseCase.setBusy(false)
        broadcastWorkflowUseCase.mutablePending.postValue(true)
        val result = broadcastUploaderUseCase.stopRtmp()
        bcSvrUseCase.disconnect()
        readerUseCase.commentReader.stop()
        broadcastTimerEventPolling.pollingJob?.cancel()
        broadcastTimerEventPolling.pollingJob = null
        viewModelScope.launch {
            // The server stop is awaited before pending is cleared, so a new start cannot overlap
            // it.
            val stopResult = broadcastUseCase.stopBroadcast(true)
                if (stopResult != BroadcastUseCase.BroadcastResult.STOP_SUCCESS) {
                    val friendly = "stopBroadcast fail, code=$stopResult"
                }
            broadcastWorkflowUseCase.mutablePending.postValue(false)
            // result is the value stopRtmp returned. The question and review flow runs only when
            // that is true and the user stopped the broadcast.
            if (result && isExplicitAction) { //開始に成功し、ユーザ操作の場合（rtmp停止可能である）
                if (questionPending) {
                    // After five or more successful broadcasts the prompt changes from the question to the review
                    // event.
                    if (repositoryUseCase.userConfiguration.getSuccessBroadcastCount()>=5) {
                        // Resetting the count means the review event fires again only after five
                        // more increments from onStatus.
                        repositoryUseCase.userConfiguration.resetSuccessBroadcastCount()
                        reviewEvent.postValue(Event(Unit))
                    } else {
                        //履歴を取得
                        val history =
                            repositoryUseCase.getBroadcastHistory()
                        // The history is read only on this branch, after the review check has
                        // failed.
                        if (shouldShowQuestion(history)) {
                            questionShowEvent.postValue(Event(Unit))
                        }
                    }
                }
            }
            questionPending = false
        }
        // onAir goes false at once, before the server stop ends, and pending keeps the start
        // button locked until then.
        onAir.postValue(false)
        return result
    }
    //アンケートが表示されるかどうか判断
    private fun shouldShowQuestion(history: BroadcastHistory): Boolean {
        // startTimes are in seconds and onStatus keeps at most five, so a size of 5 means the
        // history is full. Example: with lastQuestionClosedTime 1000 and a start at 500000, the
        // gap is 499000, which exceeds the limit, so the question shows.
        if (history.startTimes.size >= 5) return true
        return history.startTimes.any { time ->
            time - history.lastQuestionClosedTime > 432000L // 5日＝432000秒
        }
    }
    //配信ボタンのロック
    fun canStartBroadcast():Boolean{
        // Starting is allowed only when all four checks pass: not on air, no active startJob, not
        // busy and not pending.
        var canStart = true
        //配信中はボタンを無効にする
        if (onAirLive.value == true) canStart = false
        //開始待ちでも無効にする
        if (startJob?.isActive == true) canStart = false
        //開始or終了の最中も無効
        if (broadcastWorkflowUseCase.busy.value == true)canStart =false
        //処理中も無効
        if (broadcastWorkflowUseCase.pending.value == true)canStart =false
        return canStart
    }
    //配信中の視聴者数を定期取得
    suspend fun pollAudienceCount(){
        while (true) {
            delay(10_000)    // UI をブロックせず 10 秒待機
            //配信情報がない場合は次の周期へ
            val info = broadcastUseCase.broadcastSetting ?: continue

            //取得できたら、カウントする。
            val result = broadcastUseCase.getAudienceCount(info.roomId)
            if (result.result == BroadcastUseCase.BroadcastResult.GET_AUDIENCE_COUNT_SUCCESS) {
                audienceCount.postValue(result.count)
            } else {
                //視聴者数が取得できない場合はログ出力
                Log.d("OverlayVM", "視聴者数をチェックしたが失敗しました")
            }
        }
    }

    override fun onComment(comment: CommentItem) {
    }

    override fun onGift(gift: GiftItem) {
    }

    override fun onStatus(rcode: Int, title: String, notificationBody: String, readBody: String) {
        // Only rcode 15 records the start time, increments the success count and arms
        // questionPending.
        if (rcode == 15) {
            val history = repositoryUseCase.getBroadcastHistory()

            // 現在時刻を末尾に追加（直近5件まで）
            val updatedList = (history.startTimes + (System.currentTimeMillis() / 1000)).takeLast(5)
            val updatedHistory = BroadcastHistory(updatedList, history.lastQuestionClosedTime)
            repositoryUseCase.userConfiguration.setBroadcastHistory(updatedHistory)
            repositoryUseCase.userConfiguration.incrementSuccessBroadcastCount()
            questionPending = true
        }
        // The title is removed and the system log is sent for every rcode, not only 15.
        repositoryUseCase.removeTitle()
        bcSvrUseCase.sendSystemLog(SystemLogItem(notificationBody, readBody))
    }

    override fun onSystemLog(systemLog: SystemLogItem) {
    }

//配信の接続が切れた場合
    override fun onDisconnected() {
        // A dropped upload goes through the same guarded path as a socket drop.
        stopWithError(R.string.broadcast_upload_disconnected)
    }

    /**
     * stopBroadcast takes stateLock again from inside this lock. ReentrantLock lets the same
     * thread do that without blocking.
     */
    fun stopWithError(resId: Int) {
        stateLock.withLock {
            // The check and the reset share stateLock, so when onDisconnected and onConnectionStatus
            // both report a drop, only one of them stops the broadcast and posts a stopReason.
            // Before a start completes, isBroadcasting is false and this does nothing.
            if (!isBroadcasting) return
            // Passing false keeps a dropped connection from triggering the question or review
            // prompts.
            stopBroadcast(false)

            stopReason.postValue(Event(resId))
            isBroadcasting = false
        }
    }

    /**
     * The projection result starts a broadcast directly, bypassing the isStart false branch, which
     * shows connectionError.
     */
    override fun onProjectionResult(granted: Boolean) {
        // false is ignored, so a granted projection can start a broadcast but a refusal never stops one.
        if (granted) startBroadcast(granted)
    }

    companion object
}
