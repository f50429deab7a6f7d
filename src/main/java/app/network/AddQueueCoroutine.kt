/*
 * Suspending callable that runs the shared snackbar queue loop once invoked.
 */
package app.network

class AddQueueCoroutine {
    /** キューのSnackbarを表示する. */
    suspend operator fun invoke() {
        SnackbarUtils.showSnackbarCoroutine()
    }
}
