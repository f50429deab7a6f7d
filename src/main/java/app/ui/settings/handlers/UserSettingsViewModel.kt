package app.ui.settings.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.v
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
     * Stays null until setupDataAsync loads a profile, and is not assigned when loading fails.
     */
    internal var userProfile: MyProfile? = null
    private lateinit var userProfileState: v<BroadcastUseCase.BroadcastingState>
    private var profileLoaded: Boolean = false
    private val dismissEvent = MutableLiveData<Event<Unit>?>(null)
    val dismissEventLive: LiveData<Event<Unit>?> = dismissEvent

    private val titleText = MutableLiveData<String>("")
    val titleTextLive: LiveData<String> = titleText

    /**
     * Internal, not private, so the extension functions in this package can set it.
     */
    internal val subtitleText = MutableLiveData<String>("")
    val subtitleTextLive: LiveData<String> = subtitleText

    /**
     * Starts as an Event holding null, unlike the null-initialised streams. The first value
     * observers get is therefore non-null but has no content.
     */
    private val errorEvent = MutableLiveData<Event<String>?>(Event(null))
    val errorEventLive: LiveData<Event<String>?> = errorEvent

    /**
     * Same non-null initial Event as errorEvent.
     */
    private val pairEvent = MutableLiveData<Event<Pair<String, String>>?>(Event(null))
    val pairEventLive: LiveData<Event<Pair<String, String>>?> = pairEvent

    private val successEvent = MutableLiveData<Event<Unit>?>(null)
    val successEventLive: LiveData<Event<Unit>?> = successEvent

    internal val logoutEvent = MutableLiveData<Event<Unit>?>(null)
    val logoutEventLive: LiveData<Event<Unit>?> = logoutEvent

    internal val resourceIdEvent = MutableLiveData<Event<Int>?>(null)
    val resourceIdEventLive: LiveData<Event<Int>?> = resourceIdEvent

    internal val imageEvent = MutableLiveData<Event<ByteArray>?>(null)
    val imageEventLive: LiveData<Event<ByteArray>?> = imageEvent

    private val navigationEvent = MutableLiveData<Event<Unit>?>(null)
    val navigationEventLive: LiveData<Event<Unit>?> = navigationEvent

    /**
     * Built here rather than passed in, so each view model has its own instance.
     */
    internal val settingsUseCase: MyProfileUseCase = MyProfileUseCase()
}
