/*
 * Holds the settings screen's state: each mutable LiveData is paired with a read-only view for
 * observers, while extension functions in this package write to the mutable side. setupData fills
 * profile, userNameText and imageEvent, or errorMessageEvent on failure; tryLogout fills
 * logoutEvent. Those writes use setValue, so they must run on the main thread.
 */
package app.ui.settings.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.MyProfileUseCase
import app.auth.usecase.UserInfoManager
import app.broadcast.model.MyProfile
import app.network.fetch.RemoteFetcher
import app.support.Event
import stream.api.ShowroomApi

class UserSettingsViewModel(
    val api: ShowroomApi,
    val imageDownloader: RemoteFetcher,
    val broadcastUseCase: BroadcastUseCase,
    val repositoryUseCase: UserInfoManager
) : ViewModel() {

    companion object {}
    /**
     * Set by setupDataAsync after a successful fetch; null before that or when the fetch fails.
     */
    @JvmField internal var profile: MyProfile? = null
    @JvmField var broadcastStateObserver: Observer<BroadcastUseCase.BroadcastingState?>? = null
    @JvmField var isLoggingOut: Boolean = false
    @JvmField val dismissEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val dismissEventLive: LiveData<Event<Unit>?> = dismissEvent

    @JvmField val titleText = MutableLiveData<String>("")
    @JvmField val titleTextLive: LiveData<String> = titleText

    internal val userNameText = MutableLiveData<String>("")
    @JvmField val userNameTextLive: LiveData<String> = userNameText

    /**
     * Starts as a non-null Event wrapping null, unlike most events here, so an observer receives a
     * value as soon as it subscribes.
     */
    @JvmField val openBrowserEvent = MutableLiveData<Event<String>?>(Event(null))
    @JvmField val openBrowserEventLive: LiveData<Event<String>?> = openBrowserEvent

    /**
     * Same non-null initial Event as openBrowserEvent.
     */
    @JvmField val openWebViewEvent = MutableLiveData<Event<Pair<String, String>>?>(Event(null))
    @JvmField val openWebViewEventLive: LiveData<Event<Pair<String, String>>?> = openWebViewEvent

    @JvmField val ossLicensesEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val ossLicensesEventLive: LiveData<Event<Unit>?> = ossLicensesEvent

    internal val logoutEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val logoutEventLive: LiveData<Event<Unit>?> = logoutEvent

    @JvmField internal val errorMessageEvent = MutableLiveData<Event<Int>?>(null)
    @JvmField val errorMessageEventLive: LiveData<Event<Int>?> = errorMessageEvent

    /**
     * Carries the bytes returned by loadImage for the loaded profile.
     */
    internal val imageEvent = MutableLiveData<Event<ByteArray>?>(null)
    @JvmField val imageEventLive: LiveData<Event<ByteArray>?> = imageEvent

    @JvmField val closeEvent = MutableLiveData<Event<Unit>?>(null)
    @JvmField val closeEventLive: LiveData<Event<Unit>?> = closeEvent

    /**
     * Created here rather than passed in, so each view model has its own instance.
     */
    @JvmField internal val myProfileUseCase: MyProfileUseCase = MyProfileUseCase()
}
