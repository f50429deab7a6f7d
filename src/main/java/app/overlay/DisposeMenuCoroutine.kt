/*
 * Invoking it on a MenuPositioner waits, then moves the menu binding's motionRoot to the end of
 * its transition.
 */
package app.overlay

import kotlinx.coroutines.delay

/**
 * メニューのショー
 */
class DisposeMenuCoroutine(private val menuPositioner: MenuPositioner) {

    suspend operator fun invoke() {
        // Waits 50 ms; does nothing while the binding or root is null.
        delay(50)
        menuPositioner.menuBinding?.motionRoot?.transitionToEnd()
    }
}
