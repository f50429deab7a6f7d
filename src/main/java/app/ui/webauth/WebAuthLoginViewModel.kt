/*
 * Drives the web-based login flow and reports outcomes through LiveData events. runLoginCompletion
 * hands the callback URL to the use case; on success it checks whether the account is a streamer,
 * and only then publishes a login result and records success. Failures publish a string resource
 * id through one of two error streams, and every branch ends by setting isProcessing to false. The
 * URL helpers build their prefix from a system property, falling back to a built-in host when it
 * is unset.
 */
package app.ui.webauth

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsProvider
import app.auth.usecase.UserInfoManager
import app.auth.usecase.WebAuthBasedLoginUseCase
import app.support.Event
import kotlinx.coroutines.delay

class WebAuthLoginViewModel (
        private val useCase: WebAuthBasedLoginUseCase,
        private val repository: UserInfoManager
) : ViewModel() {
    /** ログイン完了. */
    private val loginResult = MutableLiveData<Event<Unit>>(Event(null))
    val loginResultData: LiveData<Event<Unit>> = loginResult

    /** 配信者ログインエラー. */
    private val streamerErrorId = MutableLiveData<Event<Int>>(Event(null))
    val streamerErrorIdData: LiveData<Event<Int>> = streamerErrorId

    /** ログイン状態チェックエラー. */
    private val checkErrorId = MutableLiveData<Event<Int>>(Event(null))
    val checkErrorIdData: LiveData<Event<Int>> = checkErrorId

    /** ログイン処理中か. */
    internal val loginInProgress = MutableLiveData<Event<Boolean>>(Event(false))
    val loginInProgressData: LiveData<Event<Boolean>> = loginInProgress

    /** 通信エラー. */
    var networkErrorShown: Boolean = false
    internal val networkErrorState = MutableLiveData<Event<Unit>>(Event(null))
    val networkErrorData: LiveData<Event<Unit>> = networkErrorState

    /**
     * Set back to false at the end of every login completion path, whether it succeeds or fails.
     */
    var isProcessing: Boolean = false

    /** The login page URL; its user info answers a basic-auth challenge. */
    var targetUrl: String = ""

    /**
     * Stores the URL only; no loading or login starts here.
     */
    fun initialize(url: String) {
        targetUrl = url
    }

    /**
     * ログイン処理の完了をする
     */
    suspend fun runLoginCompletion(url: String) {
        // Any status other than SUCCESS goes straight to the streamer error stream, carrying that
        // status's own resource id.
        when(val loginResult = useCase.finishLogin(url)) {
            WebAuthBasedLoginUseCase.LoginStatus.SUCCESS -> {
                checkIsStreamer()
            }
            else -> {
                // ログイン失敗
                streamerErrorId.value = Event(loginResult.resourceId)
                delay(100)
                isProcessing = false
            }
        }
    }

    /**
     * ログイン者が配信者か判断する.
     */
    private suspend fun checkIsStreamer() {
        val loginResult = useCase.checkStreamer()

        when(loginResult.result) {
            WebAuthBasedLoginUseCase.LoginStatus.SUCCESS -> {
                // 成功
                AnalyticsProvider.analytics.trackLoginSuccess()
                this.loginResult.value = Event(Unit)
                repository.setLoginSucceeded(true)
                isProcessing = false
            }
            WebAuthBasedLoginUseCase.LoginStatus.FAIL_NOT_STREAMER -> {
                // 配信していない
                useCase.logout()
                repository.setLoginSucceeded(false)
                AnalyticsProvider.analytics.trackLoginNotStreamer()
                checkErrorId.value = Event(loginResult.result.resourceId)
                isProcessing = false
            }
            else -> {
                // その他のエラー
                streamerErrorId.value = Event(loginResult.result.resourceId)
                isProcessing = false
            }
        }
    }

    /**
     * ログインコールバックのURLか.
     *
     * @param url 判定するURL
     */
    fun isCallbackUrl(url: String): Boolean {
        // True when the URL begins with the callback path under the configured web host, whatever
        // its query string.
        return url.startsWith(System.getProperty("showroomg.web.url", "https://v.stream-app.example") + "/auth/provider/callback")
    }

    /**
     * ログインコールバックかキャンセルのURLか.
     */
    fun isCallbackOrCancelUrl(url: String): Boolean {
        // Precedence groups this as (callback prefix and canceled equal to 1) or the cancel
        // prefix, so a callback URL with canceled=0 or no canceled parameter returns false.
        return url.startsWith(System.getProperty("showroomg.web.url", "https://v.stream-app.example") + "/auth/provider/callback") && Uri.parse(url).getQueryParameter("canceled") == "1"
                || url.startsWith("https://www.stream-app.example/open_api/authorization/cancel")
    }
}
