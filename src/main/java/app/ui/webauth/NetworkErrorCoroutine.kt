/*
 * Posts a network-error event to the view model, waits 100 ms, then sets networkErrorShown back to
 * false.
 */
package app.ui.webauth

import app.support.Event
import kotlinx.coroutines.delay

class NetworkErrorCoroutine internal constructor(private val viewModel: WebAuthLoginViewModel) {
    suspend operator fun invoke() {
        viewModel.networkErrorState.postValue(Event(Unit))
        delay(100)
        viewModel.networkErrorShown = false
    }
}
