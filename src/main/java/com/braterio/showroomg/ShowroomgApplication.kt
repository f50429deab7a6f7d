/*
 * Builds the app-wide object graph in property initializers, which run in declaration order when
 * the Application is constructed. The one apiClient is shared by several use cases, and the one
 * rtmpPublisher is shared by publishController and publishState. onCreate then finishes the wiring
 * that needs a Context: the HTTP client with persistent cookies, encrypted settings, the image
 * downloader, speech, analytics and lifecycle observers. onTerminate releases the speech reader
 * and the thumbnail cache.
 */
package com.braterio.showroomg

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import app.analytics.AnalyticsProvider
import com.braterio.showroomg.model.api.ApiInterceptor
import app.remote.api.RemoteApi
import app.broadcast.socket.BcSvr
import app.broadcast.callback.BroadcastTimerEventPolling
import app.broadcast.tts.ReadByTextToSpeech
import app.image.CachedImageDownloader
import app.rtmp.client.RtmpStreamClient
import app.settings.encrypted.EncryptedSettingsStore
import app.auth.usecase.BcSvrUseCase
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.PublishController
import app.auth.usecase.PublishState
import app.auth.usecase.StreamConfigHolder
import app.auth.usecase.TelopUseCase
import app.auth.usecase.ToggleState
import app.auth.usecase.UserInfoManager
import app.auth.usecase.UserReportUseCase
import stream.api.ApiService
import stream.bc.BcConnection
import app.network.fetch.RemoteFetcher
import app.network.ForegroundState
import com.braterio.showroomg.ui.main.ThumbnailCache

import com.adjust.sdk.Adjust

import okhttp3.OkHttpClient

class ShowroomgApplication : Application(), AppContainer {
    @JvmField var fullDisplayHeight: Boolean = false
    /**
     * The same RtmpStreamClient is handed to publishController and publishState, so both work on one
     * publisher.
     */
    val rtmpPublisher = RtmpStreamClient()
    /**
     * Set by DeepLinkRouteActivity and OverlayToMainProxyActivity as flags that outlive those
     * short-lived activities.
     */
    @JvmField val pendingActions = ForegroundState()
    /**
     * Uses the built-in default when the system property is unset; onCreate casts this value back
     * to RemoteApi, so it must stay that type.
     */
    override val apiClient: ApiService = RemoteApi(System.getProperty("showroomg.api.url", "https://api.streaming.example"))
    /**
     * Has no Context yet; onCreate casts it to CachedImageDownloader to set one.
     */
    override val imageDownloader: RemoteFetcher = CachedImageDownloader()
    override val broadcastUseCase = BroadcastUseCase().apply {
        broadcastApi = this@ShowroomgApplication.apiClient
    }
    /**
     * The BcSvr client reports its events through a ClientListener wrapping this same use case, so
     * events return to the object that owns the client.
     */
    override val bcSvrUseCase = BcSvrUseCase().also { useCase ->
        val client: BcConnection = BcSvr()
        useCase.bcSvr = client
        client.setEventListener(BcSvrUseCase.ClientListener(useCase))
    }
    override val publishController = PublishController().apply {
        rtmpPublisher = this@ShowroomgApplication.rtmpPublisher
    }
    override val streamConfigHolder = StreamConfigHolder()
    override val userConfigHolder = UserInfoManager()
    /**
     * Same instance as userConfigHolder under a second name.
     */
    override val userInfoManager = userConfigHolder
    override val userReportUseCase = UserReportUseCase().apply {
        userReportRepository = this@ShowroomgApplication.apiClient
    }
    /**
     * apply returns its receiver, so commentReaderUseCase and streamConfigHolder are one object;
     * the speech reader is created here but is initialized only in onCreate.
     */
    override val commentReaderUseCase = streamConfigHolder.apply {
        commentReader = ReadByTextToSpeech()
    }
    override val publishState = PublishState().apply {
        publisher = this@ShowroomgApplication.rtmpPublisher
    }
    /**
     * Declared after broadcastUseCase so that use case is already built when passed in.
     */
    override val broadcastCoordinator = BroadcastTimerEventPolling(broadcastUseCase)
    override val toggleState = ToggleState()
    override val telopUseCase = TelopUseCase().apply {
        telopRepository = this@ShowroomgApplication.apiClient
    }

    override fun onCreate() {
        super.onCreate()
        // This cast holds only while apiClient is constructed as RemoteApi above.
        val remoteApi = apiClient as RemoteApi
        val context = applicationContext
        // Cookies are stored in SharedPreferences, so sessions survive process restarts.
        val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        // Assigned here rather than in apiClient's initializer because the interceptor and cookie
        // persistor need the application Context.
        remoteApi.client = OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(context))
            .cookieJar(cookieJar)
            .build()
        userConfigHolder.userConfiguration = EncryptedSettingsStore(applicationContext)
        (imageDownloader as CachedImageDownloader).context = applicationContext
        commentReaderUseCase.commentReader.initialize(applicationContext)
        broadcastCoordinator.context = applicationContext
        // The lambda reads userInfo on each call, so later changes to user info are picked up.
        bcSvrUseCase.settingsProvider = { userConfigHolder.userInfo }
        bcSvrUseCase.throttleIntervalMillis = 100L
        AnalyticsProvider.analytics.initialize(this)
        // A process-wide observer, so publishState sees app foreground and background changes
        // rather than single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(GamingAppLifecycleObserver(publishState))
        // Registered for every activity, so each pause and resume reaches Adjust.
        registerActivityLifecycleCallbacks(SdkLifecycleCallbacks())
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on devices this
        // cleanup does not run.
        commentReaderUseCase.commentReader.close()
        ThumbnailCache.cache.clear()
        ThumbnailCache.job?.cancel()
    }

    // Forwards activity pause/resume to the third-party SDK once it is ready.
    class SdkLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
