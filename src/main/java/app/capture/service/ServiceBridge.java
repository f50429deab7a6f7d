package app.capture.service;

import android.app.Service;

import app.broadcast.model.RtmpEndpoint;

import kotlin.coroutines.Continuation;

/**
 * Bridge between a capture Service and its controls; attachService supplies the callback for
 * dismiss and toggle events.
 */
public interface ServiceBridge {

	public void attachService(Service service, CaptureCallback callback) ;

	public void handleResult(ScreenCaptureIntentResult result) ;

	public void setSpeed(float speed) ;

	public void setVolume(float volume);

	public void setMuted(boolean muted) ;

	public void setRecording(boolean recording);

	public boolean isRunning() ;

	public boolean isPaused();

	public void release();

	public void startCapture();

	/**
	 * Continuation style: the Boolean for this endpoint arrives through the continuation or as the
	 * returned Object.
	 */
	public Object checkPermission(RtmpEndpoint endpoint, Continuation<? super Boolean> continuation) ;
}
