/*
 * Handles a delete-button click by deleting the telop on a background dispatcher and posting the
 * result's message resource as a one-shot event.
 */
package app.telop.edit

import androidx.lifecycle.viewModelScope
import app.support.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TelopEditViewModel.onDeleteTelopButtonClicked() {
    viewModelScope.launch {
        withContext(Dispatchers.Default) {
            val result = telopUseCase.deleteTelop()
            resultMessage.postValue(Event(result.resourceId))
        }
    }
}
