package app.capture.session;

import app.broadcast.model.BroadcastHistory;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.BroadcastSettingsInfo;

import kotlin.Pair;

/**
 * Control surface for one broadcast session, started with stream info and a setting, then paused,
 * resumed, reset or stopped.
 */
public interface ScreenCaptureController {

	/**
	 * Stream info and setting come back together as one pair.
	 */
	public Pair<BroadcastInfo, BroadcastSetting> getStateFlow();

	public BroadcastHistory getConfig();

	public void setCallback(BroadcastHistory callback);

	public String getTitle();

	public void setTitle(String title);

	public boolean isActive() ;

	public boolean isReady() ;

	public int getRetryCount() ;

	public void setMuted(boolean value);

	public void setEnabled(boolean value);

	public void setSession(BroadcastSettingsInfo value);

	public BroadcastSettingsInfo currentSession();

	public void start(BroadcastInfo streamInfo, BroadcastSetting setting);

	public void pause();

	public void resume() ;

	public void reset();

	public void stop() ;
}
