package app.capture.service;

/**
 * Receives dismissal and on/off toggles, with the new active state.
 */
public interface CaptureCallback {
	void onDismiss();

	void onToggle(boolean active);
}
