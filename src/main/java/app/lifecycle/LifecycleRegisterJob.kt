/*
 * Adds the scope implementation as an observer of its own lifecycle, or cancels the given scope;
 * the suppressions allow use of the internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LifecycleRegisterJob(private val impl: LifecycleCoroutineScopeImpl) {
    fun register(scope: CoroutineScope) {
        // DESTROYED is the only state below INITIALIZED, so the scope is cancelled only when the
        // lifecycle has already been destroyed.
        if (impl.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            impl.lifecycle.addObserver(impl)
        } else {
            scope.cancel()
        }
    }
}
