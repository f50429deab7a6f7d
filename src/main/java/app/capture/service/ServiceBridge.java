package app.capture.service;

import android.app.Service;

import app.broadcast.model.RtmpEndpoint;

import kotlin.coroutines.Continuation;

/**
 * Contract for the RTMP publisher that streams the captured screen; attachService ties it to the
 * capture Service and supplies the callback for disconnect and projection events.
 */
public interface ServiceBridge {

	public void attachService(Service service, CaptureCallback callback) ;

	public void handleResult(ScreenCaptureIntentResult result) ;

	public void setMicrophoneVolume(float volume) ;

	public void setAppVolume(float volume);

	public void setBlurred(boolean blurred) ;

	public void setMicrophoneMuted(boolean muted);

	public boolean isMicrophoneMuted() ;

	public boolean isConnected();

	public void release();

	public void stopPublishing();

	/**
	 * Continuation style: the Boolean for this endpoint arrives through the continuation or as the
	 * returned Object.
	 */
	public Object startPublishing(RtmpEndpoint endpoint, Continuation<? super Boolean> continuation) ;
}
