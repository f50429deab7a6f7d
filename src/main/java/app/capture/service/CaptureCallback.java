package app.capture.service;

/**
 * Receives disconnection and grant/denial results, with the new granted state.
 */
public interface CaptureCallback {
	void onDisconnected();

	void onProjectionResult(boolean granted);
}
