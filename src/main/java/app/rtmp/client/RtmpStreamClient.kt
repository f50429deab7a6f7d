/*
 * Streams the screen, app playback audio and microphone audio to an RTMP server through
 * RtmpDisplay, serving as the ServiceBridge for a capture service. Calls must come in order:
 * attachService() supplies the Service and listener, handleResult() stores a granted
 * MediaProjection result, then startPublishing() builds the streamer, prepares 640×360 video and
 * 48 kHz stereo AAC, and suspends until the connection outcome is known. Mute, blur and volume
 * requests are kept in fields so they can be set before a stream exists and applied once it does.
 * Two GainAudioFilter instances scale app and microphone PCM before encoding. stopPublishing()
 * clears the stored grant, so each new publish needs a fresh handleResult().
 */
package app.rtmp.client

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import app.broadcast.model.RtmpEndpoint
import app.capture.service.CaptureCallback
import app.capture.service.ScreenCaptureIntentResult
import app.capture.service.ServiceBridge
import com.pedro.encoder.input.audio.AudioPostProcessEffect
import com.pedro.encoder.input.audio.CustomAudioEffect
import com.pedro.encoder.input.audio.MicrophoneManager
import com.pedro.encoder.input.gl.render.filters.BaseFilterRender
import com.pedro.encoder.input.gl.render.filters.BlurFilterRender
import com.pedro.encoder.input.gl.render.filters.NoFilterRender
import com.pedro.encoder.video.FormatVideoEncoder
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import com.pedro.rtplibrary.view.OffScreenGlThread
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Lint's permission check is suppressed for the AudioRecord and microphone calls, so the caller
 * must already hold RECORD_AUDIO before startPublishing().
 */
@SuppressLint("MissingPermission")
class RtmpStreamClient : ServiceBridge {

    /**
     * Set only by handleResult() for a granted result, and cleared by stopPublishing();
     * attachService() therefore always drops any earlier grant.
     */
    private var projectionResult: ScreenCaptureIntentResult? = null
    /**
     * Context for RtmpDisplay and for the AudioManager lookup; replaced by attachService() and
     * cleared by release().
     */
    private var service: Service? = null

    var listener: CaptureCallback? = null

    /**
     * True only between attachService() and release(); while false, startPublishing() returns
     * false and handleResult() reports failure.
     */
    private var attached: Boolean = false
    /**
     * Requested mute state, kept while no stream exists; isMicrophoneMuted() falls back to it.
     */
    private var isMuted = false
    private var blurEnabled: Boolean = false

    // Video filters; currentFilter() picks one of them by blurEnabled.
    private val blurFilter = BlurFilterRender().apply {
        setBlur(0.03f)
    }
    private val noFilter = NoFilterRender()

    /**
     * Returns 0 while audioManager is null, so app audio is silent until startPublishing() assigns
     * it after connecting. For example, volume 9 of 15 gives a factor of 0.6.
     */
    private val appVolumeFilter = GainAudioFilter(getSystemVolume = {
        audioManager?.let { it.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) } ?: 0f
    })

    /**
     * The system factor is fixed at 1, so microphone level depends only on gain, which starts at
     * 0.5.
     */
    private val microphoneVolumeFilter  = GainAudioFilter { 1f }

    /**
     * Read on the audio path by appVolumeFilter; it stays null, and app audio silent, until
     * startPublishing() has called startStream().
     */
    private var audioManager: AudioManager? = null
    /**
     * Non-null from creation in startPublishing() until stopPublishing(); the setters act at once
     * only while it is set.
     */
    private var stream: RtmpDisplay? = null

    /**
     * Reset to false before connecting and on stop; isConnected() returns it as is.
     */
    var rtmpStatus = false

    /**
     * stopPublishing() cancels this job through the scope's context.
     */
    private val supervisorJob = SupervisorJob()
    private val rtmpStreamScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override suspend fun startPublishing(endpoint: RtmpEndpoint): Boolean {
        // 1. Pre-condition checks — fast fail before touching network or encoder
        if (!attached) return false
        // Both parts must be non-empty; the stream itself is started with endpoint.streamUrl.
        if (!(endpoint.rtmpUrl.isNotEmpty() && endpoint.rtmpKey.isNotEmpty())) return false
        val result = projectionResult
        // This repeats handleResult()'s grant check, because stopPublishing() clears
        // projectionResult.
        if (result == null || result.resultCode != Activity.RESULT_OK || result.data == null) return false

        // Cleared so isConnected() reports false while the connection attempt is in progress.
        rtmpStatus = false

        // 2. Suspend until the RTMP connection either succeeds or fails
        return withContext(Dispatchers.Main) {
            // The continuation must be resumed exactly once, since a second resume throws. Each
            // failure path resumes with false before stopPublishing() tears down; otherwise
            // PublishSession owns it.
            suspendCoroutine<Boolean> { cont ->
                val callback = PublishSession(cont, this@RtmpStreamClient, endpoint)

                // 3. Create the streamer for the attached service.
                val s = RtmpDisplay(service , true, callback)
                // The grant is passed to RtmpDisplay so the Android 10 branch below can create the
                // MediaProjection from it.
                val intentResult = projectionResult!!
                s.resultCode = intentResult.resultCode
                s.data = intentResult.data
                (s.microphoneManager as? MicrophoneManager)?.customAudioEffect = microphoneVolumeFilter  // volume applied as pre-encoder PCM gain
                (s.internalMicrophoneManager as? MicrophoneManager)?.customAudioEffect = appVolumeFilter
                s.srsFlvMuxer.publisher.setLogs(false)

                // Stored before any preparation so every failure path's stopPublishing() sees this
                // streamer.
                stream = s

                // 4. Prepare video (640×360, 30 fps, 1 024 000 bps)
                s.dpi = 320
                // The encoder reads frames from an input surface; its success is checked only
                // after the GL setup below.
                val videoOk = s.videoEncoder.prepareVideoEncoder(640, 360, 30,1_024_000 , 0, 2  , FormatVideoEncoder.SURFACE, -1, -1)
                // An existing GL interface is replaced by an OffScreenGlThread sized to the
                // encoder; the casts in step 6 and setBlurred() rely on this type.
                if(s.glInterface!=null){
                    val videoOutput = OffScreenGlThread(s.context)
                    s.glInterface=videoOutput
                    videoOutput.init()
                    val videoEncoder =  s.videoEncoder
                    videoOutput.encoderWidth =videoEncoder.width
                    videoOutput.encoderHeight = videoEncoder.height
                }
                // Resume with false before tearing down, so the caller receives the failure.
                if (!videoOk) {
                    cont.resume(false)
                    stopPublishing()
                    return@suspendCoroutine
                }

                // 5. Prepare audio — AAC stereo, 48 kHz, 64 kbps
                s.microphoneManager.createMicrophone(
                    48_000,
                    true,
                    false,
                    false,
                )
                // The FLV muxer is told stereo at 48 kHz to match the AAC encoder configured
                // below.
                s.srsFlvMuxer.flv.achannel = 2
                s.srsFlvMuxer.sampleRate   = 48_000

                // Prepare the AAC encoder that receives the captured PCM.
                val audioEncoder = s.audioEncoder
                // Read after createMicrophone() and used as the codec's max-input-size so each PCM
                // buffer fits one codec input buffer.
                val maxInputSize = s.microphoneManager.maxInputSize
                audioEncoder.isBufferMode = true
                // The outcome is kept in s.audioInitialized; setMicrophoneMuted() only changes mute state when it is
                // true.
                s.audioInitialized = try {
                    // A null result means no AAC encoder is available, which gives false.
                    val info: MediaCodecInfo? = audioEncoder.chooseEncoder("audio/mp4a-latm")
                    if (info != null) {
                        audioEncoder.codec = MediaCodec.createByCodecName(info.name)
                        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)
                        // 64 × 1024 gives 65,536 bps, the "64 kbps" of step 5.
                        format.setInteger("bitrate", 64 * 1024)
                        format.setInteger("max-input-size", maxInputSize)
                        // AAC Low Complexity profile.
                        format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                        audioEncoder.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                        audioEncoder.running = false
                        true
                    } else {
                        false
                    }
                } catch (e: IOException) {
                    false
                } catch (e: IllegalStateException) {
                    false
                }
                if(s.audioInitialized){
                    var audioReady = true
                    // Playback capture needs Android 10 or later; on older versions no playback
                    // capture is configured here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // An existing projection is reused; otherwise one is created from the
                        // stored grant.
                        if (s.mediaProjection == null) {
                            s.mediaProjection = s.mediaProjectionManager.getMediaProjection(s.resultCode, s.data)
                        }
                        // Capture playback of media, game and unknown usages
                        val config = AudioPlaybackCaptureConfiguration.Builder(s.mediaProjection)
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .build()

                        val internalAudio = s.internalMicrophoneManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // 48 kHz stereo so captured app audio matches the encoder and muxer
                            // settings.
                            internalAudio.sampleRate = 48_000
                            internalAudio.channel = AudioFormat.CHANNEL_IN_STEREO
                            val record = AudioRecord.Builder()
                                .setAudioPlaybackCaptureConfig(config)
                                .setAudioFormat(
                                    AudioFormat.Builder().setEncoding(internalAudio.audioFormat)
                                        .setSampleRate(48_000).setChannelMask(internalAudio.channel).build()
                                )
                                .setBufferSizeInBytes(internalAudio.getPcmBufferSize())
                                .build()
                            internalAudio.audioRecord = record
                            // The post-process effect is bound to this record's audio session id.
                            internalAudio.audioPostProcessEffect = AudioPostProcessEffect(record.audioSessionId)
                        } else {
                            internalAudio.createMicrophone(
                                48_000,
                                true,
                                false,
                                false
                            )
                        }
                        if(!s.audioInitialized){
                            cont.resume(false)
                            stopPublishing()
                            audioReady = false
                        }
                    }
                    // 6. Connect to the RTMP server; PublishSession resumes with the result.
                    if(audioReady){
                        // The cast relies on the OffScreenGlThread installed in step 4.
                        val video =  stream!!.getGlInterface() as OffScreenGlThread
                        video.setFilter(currentFilter())
                        // Applies a mute request made before the stream existed.
                        setMicrophoneMuted(isMuted)
                        s.startStream(endpoint.streamUrl)
                    }
                    audioManager = service?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                }else{
                    // AAC encoder setup failed, so resume with false, then tear down.
                    cont.resume(false)
                    stopPublishing()
                }
            }
        }
    }

    /**
     * While a stream exists, its microphone manager's state is authoritative; otherwise the stored
     * request is returned.
     */
    override fun isMicrophoneMuted(): Boolean =
        stream?.let { it.microphoneManager.muted } ?: isMuted

    /**
     * NaN is rejected because coerceIn() would not clamp it; other values are clamped, so 1.7
     * becomes 1 and -0.2 becomes 0.
     */
    override fun setAppVolume(value: Float) {
        if (value.isNaN()) throw Exception("NaN is passed to RtmpStreamClient.appVolume")
        appVolumeFilter.gain = value.coerceIn(0f, 1f)
    }

    /**
     * With no stream this only resets the fields, so it can be called repeatedly, as
     * attachService() and release() do.
     */
    override fun stopPublishing() {
        rtmpStreamScope.coroutineContext.cancel()
        stream?.let { s ->

            if (s.isStreaming) {
                // Exceptions from stopStream() are swallowed so the fields below are reset in
                // every case.
                try { s.stopStream() } catch (e: Exception) { e.message.toString() }
            }
        }
        stream = null
        projectionResult = null
        audioManager = null
        rtmpStatus = false
    }

    /**
     * Any running stream is stopped before the new service and listener replace the old ones.
     */
    override fun attachService(
        service: Service,
        rtmpPublisherListener: CaptureCallback
    ) {
        stopPublishing()
        this.service = null
        this.listener = null
        this.attached = false
        this.service = service
        this.listener = rtmpPublisherListener
        this.attached = true
    }

    override fun setMicrophoneMuted(muted: Boolean) {
        var mute = muted
        // Guard: stream may be null before startPublishing() creates it.
        // Set the flag anyway — startPublishing() will apply it once the stream is ready.
        stream?.let { s ->
            when {
                muted && s.audioInitialized -> s.microphoneManager.muted = true
                !muted && s.audioInitialized -> s.microphoneManager.muted = false
            }
            // The flag reads back the stream's real state, so it may differ from the request when
            // s.audioInitialized is false.
            mute = stream!!.microphoneManager.muted
        }

        // Without a stream the request is stored as given.
        isMuted = mute
    }

    /**
     * Same NaN rule and 0..1 clamping as setAppVolume().
     */
    override fun setMicrophoneVolume(value: Float) {
        if (value.isNaN()) throw Exception("NaN is passed to RtmpStreamClient.microphoneVolume")
        microphoneVolumeFilter.gain = value.coerceIn(0f, 1f)
    }

    /**
     * Reports the outcome through the listener; when not attached, nothing is stored.
     */
    override fun handleResult(result: ScreenCaptureIntentResult) {
        if (!attached) {
            listener?.onProjectionResult(false)
            return
        }
        // RESULT_OK means the user granted MediaProjection
        val granted = result.resultCode == Activity.RESULT_OK && result.data != null
        if (!granted) {
            listener?.onProjectionResult(false)
            return
        }
        // Kept until stopPublishing(), which startPublishing() checks again before use.
        projectionResult = result
        listener?.onProjectionResult(true)
    }

    override fun setBlurred(blurred: Boolean) {
        // Stored even without a stream; startPublishing() applies the selected filter later.
        blurEnabled = blurred
        stream?.let {
            // Nullable cast, since the stream may not have a GL interface.
            val video = it.getGlInterface() as OffScreenGlThread?
            video?.setFilter(currentFilter())
        }
    }

    override fun isConnected(): Boolean = rtmpStatus


    /**
     * Unlike attachService(), leaves the client detached, so later startPublishing() and
     * handleResult() calls fail.
     */
    override fun release() {
        stopPublishing()
        this.service = null
        this.listener = null
        this.attached = false
    }

    /**
     * Returns the same two instances each time, so the blur strength set at construction persists
     * across streams.
     */
    fun currentFilter(): BaseFilterRender =
        if (blurEnabled) blurFilter else noFilter

    // Scales PCM samples by gain × system volume, clamped to the 16-bit range.
    class GainAudioFilter(val getSystemVolume: () -> Float) : CustomAudioEffect() {
        /**
         * Default gain until setAppVolume() or setMicrophoneVolume() is called.
         */
        var gain = 0.5f

        /**
         * Scales samples in place. For example, gain 0.5 and system volume 9/15 = 0.6 give 0.3, so
         * a sample of 20000 becomes 6000. With gain from the setters and system factor both at
         * most 1, the clamping only takes effect if gain is set directly above 1.
         */
        override fun process(buffer: ShortArray?, size: Int) {
            // A null buffer is left untouched.
            if (buffer == null) return
            val volume = gain * getSystemVolume()
            for (i in 0 until size) {
                // toInt() truncates toward zero, so 6000.9 becomes 6000 and -1.5 becomes -1.
                val scaled = buffer[i] * volume
                buffer[i] = when {
                    scaled < -32768 -> Short.MIN_VALUE
                    scaled > 32767 -> Short.MAX_VALUE
                    else -> scaled.toInt().toShort()
                }
            }
        }
    }

    companion object

}
