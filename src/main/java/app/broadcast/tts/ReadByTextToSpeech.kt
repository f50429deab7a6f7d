package app.broadcast.tts

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.Engine.KEY_PARAM_VOLUME
import android.speech.tts.UtteranceProgressListener
import app.overlay.control.OverlayViewController
import app.support.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.suspendCoroutine

/**
 * Orchestrate Text to Speech.
 */
class ReadByTextToSpeech : UtteranceProgressListener(), OverlayViewController {

    private var tts: TextToSpeech? = null

    var speaking = false
    var interruptPending = false

    /**
     * language to speak
     */
    private var locale = LocaleHelper.Companion.currentLocale()

    /**
     * voice speed
     */
    private var speechRate = 1f

    /**
     * default volume
     */
    private val utteranceParams = Bundle().apply { putFloat(KEY_PARAM_VOLUME, .5F) }

    private var state = TtsState.NOT_INITIALIZED

    private val queue: Queue<String> = ConcurrentLinkedQueue()

    /**
     * orchestrator coroutine context
     */
    private val job = Job()

    /**
     * orchestrating scope
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Based on initialized state, launch TTS
     *
     * initialize micro-process in initializing state
     */
    private suspend fun initializeIfNeed(context: Context) {
        //when already initialize or initializing, do nothing
        if (state != TtsState.NOT_INITIALIZED) {
            return
        }

        // Set before suspending so a second initialize during startup returns early instead of
        // creating another engine.
        state = TtsState.INITIALIZING

        // Suspends until TtsInitListener resumes with the init result.
        val initResult = suspendCoroutine<Boolean> { cont ->
            tts = TextToSpeech(context.applicationContext, TtsInitListener(cont))
        }

        if (initResult) {
            //set listener to listen utterance result
            tts?.setOnUtteranceProgressListener(this)

            //initialized
            state = TtsState.INITIALIZED

            // 初期化後に空の文字列を QUEUE_ADD で読み上げる
            tts?.speak("", TextToSpeech.QUEUE_ADD, utteranceParams, "")
        } else {
            //failed
            close()
            state = TtsState.NOT_INITIALIZED
        }
    }

    @Synchronized
    override fun readComment(comment: String) {
        // A comment after a sample first clears the queue and stops playback.
        if(interruptPending){
            stop()
        }
        interruptPending = false

        //set comment to queue
        queue.offer(comment)
        // At most 5 queued comments; the oldest is dropped.
        if(queue.size > 5) queue.poll() //キューが5を超えたら古いやつは廃棄

        //最初のトリガーが必要
        if(!speaking) playNext()
    }

    /**
     * サンプル以外を読み上げ中なら何もしない
     * そうでないなら即座に Interrupt して読み上げる
     */
    @Synchronized
    override fun readSample(sample: String) {
        // While a comment is being read and no sample is pending, a sample is dropped. Otherwise it
        // clears the queue, stops playback and is read next.
        if (! interruptPending && speaking) {
            return
        }
        interruptPending = true

        //停止
        stop()

        // 今回のサンプルをキューに入れる
        queue.offer(sample)
        if(queue.size > 5) queue.poll()

        if(!speaking) playNext()
    }

    @Synchronized
    private fun playNext() {
        // Before init, comments stay queued and speaking stays false, so the next readComment or
        // readSample tries again.
        if (!(tts != null && state == TtsState.INITIALIZED)){
            speaking = false
            return
        }
        val nextToSpeech = queue.poll()
        if (nextToSpeech != null) {
            // Stays true until onDone or onError finds the queue empty.
            speaking = true

            //ここで nextToSpeech の文字列を読み上げる.
            tts?.apply {
                // A negative result means the locale is missing or unsupported, so the previous
                // language is kept.
                if (isLanguageAvailable(locale) >= 0) {
                    language = locale
                }
                setSpeechRate(speechRate)

                //QUEUE_ADD で投入する
                speak(nextToSpeech, TextToSpeech.QUEUE_ADD, utteranceParams, nextToSpeech)
            }
        } else {
            //読み上げるものがない
            speaking = false
        }
    }

    override fun stop() {
        // キューを空にする
        queue.clear()

        //Interrupt Now
        tts?.stop()

        // Cleared so the next readComment or readSample starts playback itself.
        speaking = false
    }

    /**
     * This value is used as the speech rate. NaN is ignored.
     */
    override fun setReadingSpeedRate(speedRate: Float) {
        if (!speedRate.isNaN()) {
            speechRate = speedRate
        }
    }

    override fun initialize(context: Context) {
        scope.launch {
            initializeIfNeed(context)
        }
    }

    override fun setLocale(locale: Locale) {
        this.locale = locale
    }

    override fun setReadingVolume(volume: Float) {
        // This value is used as the volume, clamped to 0 to 1. NaN throws.
        if (volume.isNaN()) throw Exception("NaN is passed to CommentReader.readingVolume")
        utteranceParams.putFloat(KEY_PARAM_VOLUME, volume.coerceIn(0.0F, 1.0F))
    }

    override fun close() {
        // Cancels a launched initialization that is still pending.
        scope.coroutineContext.cancelChildren()
        stop()
        tts?.setOnUtteranceProgressListener(null)
        tts?.shutdown()
        tts = null
        state = TtsState.NOT_INITIALIZED
    }


    /**
     * on event processed, active next queue event.
     */
    override fun onDone(utteranceId: String?) {
        playNext()
    }

    override fun onError(utteranceId: String?) {
        playNext()
    }

    override fun onStart(utteranceId: String?) {}

    private enum class TtsState { NOT_INITIALIZED, INITIALIZING, INITIALIZED }


    companion object {

    }
}
