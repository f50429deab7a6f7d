/*
 * A single callback that ForegroundState.clearInBackground fires after it resets the inBackground
 * flag.
 */
package app.network;

public interface BackgroundListener {
    void onBackground();
}
