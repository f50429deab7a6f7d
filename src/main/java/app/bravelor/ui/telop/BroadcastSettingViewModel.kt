/*
 * Holds the state of the broadcast settings dialog. setUp copies the stored user settings into
 * LiveData and plain fields, attaches a text watcher and loads the telop text. saveSettings
 * rebuilds a BroadcastSettingsInfo from those fields, applies it to the comment reader and the
 * RTMP publisher, stores it, and then fires saveCompleted. One-shot results go out as
 * Event-wrapped LiveData. SetUpCoroutine and SendTelopCoroutine write the mutable halves of the
 * telop events directly.
 */
package app.bravelor.ui.telop

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.PublishController
import app.auth.usecase.PublishState
import app.auth.usecase.StreamConfigHolder
import app.auth.usecase.TelopUseCase
import app.auth.usecase.UserInfoManager
import app.broadcast.model.BroadcastSettingsInfo
import app.support.Event
import app.support.LocaleHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 配信設定ダイアログ表示のviewModel
 */
class BroadcastSettingViewModel(
    @JvmField val repositoryUseCase: UserInfoManager,
    @JvmField internal val telopUseCase: TelopUseCase,
    private val readerUseCase: StreamConfigHolder,
    private val broadcastUploaderUseCase: PublishController,
    @JvmField val secureScreenUseCase: PublishState
) : ViewModel() {
    /**
     * Starts with no value. Each saveSettings call posts a new Event, so an observer reacts once
     * per save.
     */
    @JvmField val saveCompletedTrigger = MutableLiveData<Event<Unit>>(null)
    val saveCompleted: LiveData<Event<Unit>> = saveCompletedTrigger

    companion object {
        /**
         * Milliseconds playSampleVoice waits before reading. A newer call inside this window
         * cancels the pending job, so rapid changes read only the last sample.
         */
        private const val SAMPLE_VOICE_DELAY = 200L
    }

    // テロップのサンプルを読み上げるためのテロップデータ取得元
    var sampleVoiceSource: TelopTextSource? = null

    /**
     * Set by setUp. It chooses whether the telop comes from the running room or from the stored
     * title.
     */
    @JvmField var isBroadcasting = false

    // 現在の配信設定
    lateinit var broadcastSettingsInfo: BroadcastSettingsInfo

    @JvmField var telopText: String? = null

    // サンプル音声再生のjob
    private var sampleVoiceJob: Job? = null

    // テロップ送信結果のリソースID
    @JvmField internal val mutableTelopResourceId = MutableLiveData(Event<Int>(null))
    /**
     * SendTelopCoroutine fills this with the resource ID from the createTelop response.
     */
    val telopResourceId: LiveData<Event<Int>> = mutableTelopResourceId

    // ルームIDからロードしたテロップテキスト
    internal val mutableTelopText = MutableLiveData(Event<String>(null))
    /**
     * Receives either the stored title from setUp or the room telop from SetUpCoroutine, and the
     * room telop may be null.
     */
    val telopTextEvent: LiveData<Event<String>> = mutableTelopText

    @JvmField val mutableCloseRequest = MutableLiveData(Event<Unit>(null))
    val closeRequest: LiveData<Event<Unit>> = mutableCloseRequest

    @JvmField val mutableHelpRequest = MutableLiveData(Event<Unit>(null))
    val helpRequest: LiveData<Event<Unit>> = mutableHelpRequest

    @JvmField val mutableSilentModeRequest = MutableLiveData(Event<Boolean>(null))
    val silentModeRequest: LiveData<Event<Boolean>> = mutableSilentModeRequest

    @JvmField val mutablePopupGuardRequest = MutableLiveData(Event<Boolean>(null))
    val popupGuardRequest: LiveData<Event<Boolean>> = mutablePopupGuardRequest

    private val mutableBroadcastSettings = MutableLiveData(Event<BroadcastSettingsInfo>(null))
    val broadcastSettings: LiveData<Event<BroadcastSettingsInfo>> = mutableBroadcastSettings

    /**
     * These are initial values until setUp overwrites showComments, readComments and
     * showFreeGifts. saveSettings reads those three with !!, so none of them may hold null.
     */
    @JvmField var saveEnabled = MutableLiveData(false)
    @JvmField var showComments = MutableLiveData(true)
    @JvmField var readComments = MutableLiveData(true)
    @JvmField var showFreeGifts = MutableLiveData(true)
    @JvmField var isSilentModeOn = MutableLiveData(false)
    @JvmField var isPopupGuarded = MutableLiveData(false)

    @JvmField var readingVolume = 0.5f
    /**
     * This is a key into BroadcastSettingsInfo.speedRateMap, not the rate itself. setUp derives it
     * by reverse lookup and saveSettings maps it back to a rate.
     */
    var speedRateKey = 1
    @JvmField var microphoneVolume = 0.5f
    @JvmField var appVolume = 0.5f

    /**
     * Loads the stored settings into the dialog, watches the telop field, and loads the telop: the
     * room's current telop while broadcasting, otherwise the stored title.
     */
    fun setUp(telopTextView: TextView, isBroadcasting: Boolean) {
        this.isBroadcasting = isBroadcasting
        val info = repositoryUseCase.getUserInfo().also { broadcastSettingsInfo = it }
        showComments.value = info.showComments
        readComments.value = info.readComments
        showFreeGifts.value = info.showFreeGifts
        // Reverse lookup that takes the first key whose rate equals the stored rate. With a
        // hypothetical map of 0 to 0.8 and 1 to 1.0 and a stored rate of 1.0, the key is 1.
        // first() throws if no key matches.
        speedRateKey = BroadcastSettingsInfo.speedRateMap.filterValues { it == info.readingSpeedRate }.keys.first()
        readingVolume = info.readingVolume
        microphoneVolume = info.broadcastingMicrophoneVolume
        appVolume = info.broadcastingAppVolume
        // Posted after the individual fields are set, so an observer of this event sees them
        // already filled.
        mutableBroadcastSettings.value = Event(info)
        // Each setUp call adds another watcher to the given view.
        telopTextView.addTextChangedListener(TelopTextWatcher(this))
        if (!isBroadcasting) {
            mutableTelopText.value = Event(repositoryUseCase.userConfiguration.title)
            return
        }
        // If the broadcast is running but there is no started-broadcast info or room, the method
        // returns without loading any telop.
        val roomId = repositoryUseCase.userConfiguration.startedBroadcastInfo?.second?.roomId ?: return
        // Runs in viewModelScope, so the lookup is cancelled if the ViewModel is cleared before
        // getTelops returns.
        viewModelScope.launch { SetUpCoroutine(this@BroadcastSettingViewModel, roomId).run() }
    }

    /**
     * Every `!!` requires its LiveData to hold a value. speedRateKey must be a key of
     * speedRateMap, otherwise saving throws before anything is applied or stored.
     */
    fun saveSettings() {
        // ダイアログ上の設定を反映
        val currentSettings = BroadcastSettingsInfo(
            showComments.value!!,
            readComments.value!!,
            BroadcastSettingsInfo.speedRateMap[speedRateKey]!!,
            readingVolume,
            showFreeGifts.value!!,
            microphoneVolume,
            appVolume
        ).also { broadcastSettingsInfo = it }  // 設置された設定をまず更新する

        // 読み上げに設定値を適用する
        readerUseCase.commentReader.setReadingSpeedRate(currentSettings.readingSpeedRate)
        readerUseCase.commentReader.setReadingVolume(currentSettings.readingVolume)

        // 配信に設定値を適用する
        broadcastUploaderUseCase.rtmpPublisher.setMicrophoneVolume(currentSettings.broadcastingMicrophoneVolume)
        // Both the reader and the publisher get the new values before the repository stores them.
        broadcastUploaderUseCase.rtmpPublisher.setAppVolume(currentSettings.broadcastingAppVolume)


        // リポジトリに設定値を保存
        repositoryUseCase.updateUserInfo(currentSettings)
        // Fired last, after the settings are applied and stored.
        saveCompletedTrigger.value = Event(Unit)
    }

    /**
     * A repeat of the current key does nothing. Otherwise all dialog settings are saved at once,
     * not just the rate, and a sample is read at the new speed.
     */
    fun updateSpeedRateKey(speedRateKey: Int) {
        if (this.speedRateKey == speedRateKey) return
        this.speedRateKey = speedRateKey
        saveSettings()
        playSampleVoice()
    }

    /**
     * テロップのサンプル音声を再生する。直前の再生をキャンセルし新たな再生を開始する。
     * ロケールに応じたテロップの音声合成設定とサンプルの登録を行う。
     */
    fun playSampleVoice() {
        // With no source attached, the method starts no job and leaves any pending one running.
        val text = sampleVoiceSource?.getText() ?: return

        // At most one sample is pending at a time. For example, two calls 100 ms apart leave only
        // the second, which reads 200 ms after it was made.
        sampleVoiceJob?.cancel()
        sampleVoiceJob = viewModelScope.launch {
            delay(SAMPLE_VOICE_DELAY)
            // 読み上げ言語
            val locale = LocaleHelper.Companion.currentLocale()

            // The locale is set on each run so the sample follows the current locale.
            readerUseCase.commentReader.setLocale(locale)
            // Blank text still updates the locale but reads no sample.
            if (text.isNotBlank()) {
                readerUseCase.commentReader.readSample(text)
            }
        }
    }

}
