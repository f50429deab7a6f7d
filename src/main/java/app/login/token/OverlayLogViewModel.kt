/*
 * Receives comment-server callbacks and turns each comment, gift and system log into a list item,
 * emitted as an Event on its own LiveData stream. Each callback reads the current user settings:
 * the text may be spoken through the comment reader, and items are published only when
 * showComments is on. Comments and gifts also need the current broadcast and avatar settings, and
 * gifts need a matching gift setting; otherwise they are dropped. Items carry avatar and gift-data
 * actions that run later in viewModelScope. Connection status is just forwarded to reasonListener.
 */
package app.login.token

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.BcSvrUseCase
import app.broadcast.model.BroadcastSettingsInfo
import app.broadcast.model.CommentItem
import app.broadcast.model.GiftItem
import app.broadcast.model.SystemLogItem
import app.broadcast.viewmodel.ListItem
import app.databinding.AppDependencies
import app.support.Event
import app.support.LocaleHelper
import common.util.CacheUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * オーバーレイ用ViewModel
 */
class OverlayLogViewModel(dependencies: AppDependencies) :
    ViewModel(),
    BcSvrUseCase.BcSvrListener {

    companion object

    /**
     * 接続エラーリスナー
     */
    var reasonListener: BcSvrUseCase.BcSvrListener? = null

    /**
     * 画像DL
     */
    internal val imageDownloader = dependencies.imageFetcher

    /**
     * 配信情報
     */
    @JvmField val broadcastUseCase = dependencies.liveBroadcastUseCase

    /**
     * コメントサーバー
     */
    private val bcSvrUseCase = dependencies.commentSocketUseCase

    private val repositoryUseCase = dependencies.repositoryUseCase

    private val readerUseCase = dependencies.commentReader

    internal val userReportUseCase = dependencies.reportUseCase

    @JvmField val secureScreenUseCase = dependencies.secureScreenUseCase

    /** UI Scope */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Pairs a comment with a resource id; this type is carried by both badUsers and
     * badUserResults.
     */
    data class BadUserHandleResult(val comment: CommentItem, val resourceId: Int)

    /**
     * コメント
     */
    private val _comments = MutableLiveData<Event<ListItem.AvatarItem>>(null)
    val comments: LiveData<Event<ListItem.AvatarItem>> = _comments

    /**
     * 投げ銭
     */
    private val _gifts = MutableLiveData<Event<ListItem.AvatarGiftItem>>(null)
    val gifts: LiveData<Event<ListItem.AvatarGiftItem>> = _gifts

    /**
     * システムログ
     */

    private val _systemLogs = MutableLiveData<Event<ListItem.SingleItem>>(null)
    val systemLogs: LiveData<Event<ListItem.SingleItem>> = _systemLogs

    /**
     * Internal so that code elsewhere in the module can post to it; nothing in this class writes
     * it or _badUserResults.
     */
    internal val _badUsers = MutableLiveData<Event<BadUserHandleResult>>(null)
    val badUsers: LiveData<Event<BadUserHandleResult>> = _badUsers

    internal val _badUserResults = MutableLiveData<Event<BadUserHandleResult>>(null)
    val badUserResults: LiveData<Event<BadUserHandleResult>> = _badUserResults

    /**
     * 読み上げ設定を反映し、空白でなければ読み上げる
     */
    private fun applyCommentSettings(comment: String, userInfo: BroadcastSettingsInfo) {
        // The reader is configured only when readComments is on; the locale is read on every call,
        // so a language change applies from the next text.
        if (userInfo.readComments) {
            val currentLocale = LocaleHelper.Companion.currentLocale()
            readerUseCase.commentReader.setLocale(currentLocale)
            readerUseCase.commentReader.setReadingSpeedRate(userInfo.readingSpeedRate)
            readerUseCase.commentReader.setReadingVolume(userInfo.readingVolume)
            // Reader settings are applied even for blank text; only readComment is skipped.
            if (comment.isNotBlank()) {
                readerUseCase.commentReader.readComment(comment)
            }
        }
    }

    override fun onComment(comment: CommentItem) {
        // Missing broadcast or avatar settings drop the comment entirely, so it is neither spoken
        // nor shown.
        val broadcastSetting = broadcastUseCase.broadcastSetting ?: return
        val avatarSetting = broadcastSetting.avatarSetting ?: return
        val userInfo = repositoryUseCase.userInfo
        val text = comment.comment
        applyCommentSettings(text, userInfo)
        if (userInfo.showComments) {
            // The lambda does not run here; each time the item invokes it, a new async job in
            // viewModelScope runs ReceiveCommentAvatarAction, and that job is cancelled when the
            // ViewModel is cleared.
            val item = ListItem.AvatarItem(comment) { viewModelScope.async { ReceiveCommentAvatarAction(this@OverlayLogViewModel, avatarSetting, comment)() } }
            // Setting LiveData.value requires the main thread, so the assignment is launched on
            // the Main-dispatcher scope.
            scope.launch {
                _comments.value = Event(item)
            }
        }
    }

    override fun onGift(gift: GiftItem) {
        val userInfo = repositoryUseCase.userInfo
        // Free gifts are filtered before any settings lookup when showFreeGifts is off, so they
        // are neither spoken nor listed.
        if (CacheUtils.isFreeGift(gift) && !userInfo.showFreeGifts) {
            return
        }
        val broadcastSetting = broadcastUseCase.broadcastSetting ?: return
        val avatarSetting = broadcastSetting.avatarSetting ?: return
        val giftSettings = broadcastSetting.giftSettings ?: return
        // A gift whose giftId has no entry in giftSettings.items is dropped.
        val giftSetting = giftSettings.items[gift.giftId] ?: return
        // Speech happens only if a resolver is set and returns text; without one, the gift is
        // still listed.
        tokenResolver?.resolve(gift, giftSetting.name)?.let {
            applyCommentSettings(it, userInfo)
        }
        if (userInfo.showComments) {
            // Holds two deferred actions, one for the avatar and one for the gift data, each
            // started as its own async job when invoked.
            val item = ListItem.AvatarGiftItem(
                gift,
                { viewModelScope.async { ReceiveGiftAvatarAction(this@OverlayLogViewModel, avatarSetting, gift)() } },
                { viewModelScope.async { ReceiveGiftDataAction(this@OverlayLogViewModel, giftSetting)() } }
            )
            scope.launch { _gifts.value = Event(item) }
        }
    }

    override fun onSystemLog(systemLog: SystemLogItem) {
        val userInfo = repositoryUseCase.userInfo
        // readBody is preferred for speech and text is the fallback; system logs need no broadcast
        // settings, unlike comments and gifts.
        val log = systemLog.readBody ?: systemLog.text
        applyCommentSettings(log, userInfo)
        if (userInfo.showComments) {
            val item = ListItem.SingleItem(systemLog)
            scope.launch {
                _systemLogs.value = Event(item)
            }
        }
    }

    /**
     * 接続状態をリスナーへ通知
     */
    override fun onConnectionStatus(reason: BcSvrUseCase.ConnectResult) {
        // Does nothing while no listener is attached.
        reasonListener?.onConnectionStatus(reason)
    }

    /**
     * Set from outside; while it is null, gifts are never spoken.
     */
    var tokenResolver: TokenResolver? = null
}
