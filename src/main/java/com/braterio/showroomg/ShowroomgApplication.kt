package com.braterio.showroomg

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import com.braterio.showroomg.model.analytics.AnalyticsTracker
import com.braterio.showroomg.model.api.ApiInterceptor
import com.braterio.showroomg.model.api.ShowroomGApi
import com.braterio.showroomg.model.bcsvr.BcSvrSocketClient
import com.braterio.showroomg.model.broadcast.BroadcastCoordinator
import app.broadcast.tts.ReadByTextToSpeech
import com.braterio.showroomg.model.imageDownloader.CachedImageDownloader
import com.braterio.showroomg.model.rtmp.RtmpPublisher
import app.settings.encrypted.EncryptedSettingsStore
import app.auth.usecase.BcSvrUseCase
import app.auth.usecase.BroadcastUseCase
import com.braterio.showroomg.model.usecase.CommentReaderUseCase
import app.auth.usecase.PublishController
import app.auth.usecase.PublishState
import app.auth.usecase.StreamConfigHolder
import app.auth.usecase.UserConfigHolder
import app.auth.usecase.UserInfoManager
import app.auth.usecase.UserReportUseCase
import com.braterio.showroomg.model.usecase.api.ApiClient
import app.broadcast.socket.BcSvrClient
import com.braterio.showroomg.model.usecase.image.ImageDownloader
import com.braterio.showroomg.ui.main.LaunchRequest
import com.braterio.showroomg.ui.main.ThumbnailCache

import okhttp3.OkHttpClient

/**
 * Application doubles as the AppContainer, so each use case exists once per process. Activities
 * reach it by casting applicationContext.
 */
class ShowroomgApplication : Application(), AppContainer {
    var initialized: Boolean = false
    /**
     * The same RtmpPublisher is handed to publishController and publishState, so both work on one
     * publisher.
     */
    val rtmpPublisher = RtmpPublisher()
    val launchRequest = LaunchRequest()
    override val apiClient: ApiClient = ShowroomGApi("https://api.streaming.example")
    override val imageDownloader: ImageDownloader = CachedImageDownloader()
    override val broadcastUseCase = BroadcastUseCase().apply {
        apiClient = this@ShowroomgApplication.apiClient
    }
    /**
     * The use case and the socket client reference each other. The use case holds the client, and
     * the client's listener wraps the use case.
     */
    override val bcSvrUseCase = BcSvrUseCase().also { useCase ->
        val client: BcSvrClient = BcSvrSocketClient()
        useCase.bcSvrClient = client
        client.setListener(BcSvrUseCase.ClientListener(useCase))
    }
    override val publishController = PublishController().apply {
        rtmpPublisher = this@ShowroomgApplication.rtmpPublisher
    }
    override val streamConfigHolder = StreamConfigHolder()
    override val userConfigHolder = UserConfigHolder()
    override val userInfoManager = UserInfoManager().apply {
        apiClient = this@ShowroomgApplication.apiClient
    }
    override val userReportUseCase = UserReportUseCase().apply {
        apiClient = this@ShowroomgApplication.apiClient
    }
    override val commentReaderUseCase = CommentReaderUseCase().apply {
        commentReader = ReadByTextToSpeech()
    }
    override val publishState = PublishState().apply {
        rtmpPublisher = this@ShowroomgApplication.rtmpPublisher
    }
    override val broadcastCoordinator = BroadcastCoordinator(broadcastUseCase)

    /**
     * Field initializers run before a Context is usable, so everything that needs one is wired
     * here instead.
     */
    override fun onCreate() {
        super.onCreate()
        // This cast holds only while apiClient is constructed as ShowroomGApi above.
        val showroomGApi = apiClient as ShowroomGApi
        val context = applicationContext
        // Cookies persist in SharedPreferences, so the session survives process restarts.
        val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        showroomGApi.client = OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(context))
            .cookieJar(cookieJar)
            .build()
        userConfigHolder.userConfiguration = EncryptedSettingsStore(applicationContext)
        (imageDownloader as CachedImageDownloader).context = applicationContext
        commentReaderUseCase.commentReader.initialize(applicationContext)
        broadcastCoordinator.context = applicationContext
        // A lambda, so the current user is looked up on each call rather than captured at startup.
        bcSvrUseCase.getBcSvrUseCase = { userConfigHolder.currentUser() }
        bcSvrUseCase.throttleIntervalMillis = 100L
        AnalyticsTracker.instance.initialize(this)
        // A process-wide observer, so app foreground and background changes reach the shared
        // publishState.
        ProcessLifecycleOwner.get().lifecycle.addObserver(GamingAppLifecycleObserver(publishState))
        registerActivityLifecycleCallbacks(SdkLifecycleCallbacks())
    }

    /**
     * Android calls onTerminate only in emulated processes, never on a production device.
     */
    override fun onTerminate() {
        super.onTerminate()
        commentReaderUseCase.commentReader.close()
        ThumbnailCache.cache.clear()
        ThumbnailCache.job?.cancel()
    }

    // Forwards activity pause/resume to the third-party SDK once it is ready.
    class SdkLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            val sdk = f.a.a.a.a.a()
            if (sdk.a()) {
                sdk.c.h()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val sdk = f.a.a.a.a.a()
            if (sdk.a()) {
                sdk.c.e()
            }
        }

        /**
         * The remaining callbacks are intentional no-ops.
         */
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
