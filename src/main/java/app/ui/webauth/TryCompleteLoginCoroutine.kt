/*
 * Suspending callable that passes one URL to the view model's login completion.
 */
package app.ui.webauth

class TryCompleteLoginCoroutine internal constructor(
        private val viewModel: WebAuthLoginViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.runLoginCompletion(url)
    }
}
