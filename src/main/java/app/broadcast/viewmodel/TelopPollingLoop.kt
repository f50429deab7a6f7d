/*
 * Runs one telop poll through the view model's pollCurrentTelops.
 */
package app.broadcast.viewmodel

internal class TelopPollingLoop(private val viewModel: BroadcastingViewModel) {
    suspend fun run() {
        viewModel.pollCurrentTelops()
    }
}
