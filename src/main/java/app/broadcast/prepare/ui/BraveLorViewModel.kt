/*
 * Holds the state for a broadcast-preparation screen as Event-wrapped LiveData. Each writable
 * field is paired with a read-only getter, so this class and its extension functions write values
 * and observers only read them. startBroadcast posts a permission request unless loading is in
 * progress. stopPreviousBroadcast marks the workflow busy, stops the broadcast in viewModelScope,
 * posts whether the stop succeeded, and then clears busy. checkBroadcasting fills
 * broadcastStateData.
 */
package app.broadcast.prepare.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProvider
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.ToggleState
import app.auth.usecase.UserInfoManager
import app.support.Event
import kotlinx.coroutines.launch
import stream.api.ShowroomApi

class BraveLorViewModel(

    val api: ShowroomApi,
    val broadcastUseCase: BroadcastUseCase,
    val repositoryUseCase: UserInfoManager,
    val broadcastWorkflowUseCase: ToggleState)
    : ViewModel() {

    /**
     * Whether a broadcast is currently going, as determined by
     * checkBroadcasting.
     */
    enum class BroadcastState {
        BROADCASTING,
        NOT_BROADCASTING,
        FAILED
    }

    /**
     * Each MutableLiveData is writable by this class and its extensions, while the matching getter
     * exposes it only as LiveData.
     */
    val userSettingsEventData: MutableLiveData<Event<Unit>?> = MutableLiveData(null)
    val userSettingsEvent: LiveData<Event<Unit>?> get() = userSettingsEventData
    val showBroadcastingEventData: MutableLiveData<Event<Unit>?> = MutableLiveData(null)
    val showBroadcastingEvent: LiveData<Event<Unit>?> get() = showBroadcastingEventData
    val permissionEventData: MutableLiveData<Event<Boolean>?> = MutableLiveData(null)
    val permissionEvent: LiveData<Event<Boolean>?> get() = permissionEventData
    val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData

    /**
     * Starts as an Event holding null, so no state is shown until checkBroadcasting posts one.
     */
    val broadcastStateData = MutableLiveData<Event<BroadcastState?>>(Event(null))
    val broadcastState: LiveData<Event<BroadcastState?>> get() = broadcastStateData
    var statusObserver: Observer<BroadcastUseCase.BroadcastingState?>? = null
    var enabledObserver: Observer<Boolean>? = null
    var stopping = false

    /**
     * Unlike the other backing fields this one is private, so only this class can post a stop
     * result.
     */
    private val stopPreviousData = MutableLiveData<Event<Boolean?>>(Event(null))
    val stopPrevious: LiveData<Event<Boolean?>> get() = stopPreviousData

    fun startBroadcast(overlayEnabled: Boolean) {
        // Does nothing while loading is true; a null or false value counts as not loading.
        if (loading.value != true) {
            // Analytics is tracked only when the overlay is enabled, but the permission event is
            // posted either way.
            if (overlayEnabled) AnalyticsProvider.analytics.trackBroadcastStart()

            permissionEventData.value = Event(true)
        }
    }

    fun stopPreviousBroadcast() {
        // The workflow stays busy until the stop result has been posted.
        broadcastWorkflowUseCase.setBusy(true)
        viewModelScope.launch {
            val result = broadcastUseCase.stopBroadcast(true)
            // Only STOP_SUCCESS posts true, and any other result posts false.
            stopPreviousData.value = Event(result == BroadcastUseCase.BroadcastResult.STOP_SUCCESS)
            broadcastWorkflowUseCase.setBusy(false)
        }
    }

    companion object
}
