package app.capture.session;

import app.broadcast.model.BroadcastHistory;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.BroadcastSettingsInfo;

import kotlin.Pair;

/**
 * The user's stored configuration: the started broadcast, the broadcast history, the telop title,
 * the login flags, the count of successful broadcasts and the broadcast settings.
 */
public interface ScreenCaptureController {

	/**
	 * Stream info and setting come back together as one pair.
	 */
	public Pair<BroadcastInfo, BroadcastSetting> getStartedBroadcastInfo();

	public BroadcastHistory getBroadcastHistory();

	public void setBroadcastHistory(BroadcastHistory history);

	public String getTitle();

	public void setTitle(String title);

	public boolean isFirstLoginCompleted() ;

	public boolean isLoginSucceeded() ;

	public int getSuccessBroadcastCount() ;

	public void setFirstLoginCompleted(boolean value);

	public void setLoginSucceeded(boolean value);

	public void setBroadcastSettingsInfo(BroadcastSettingsInfo value);

	public BroadcastSettingsInfo getBroadcastSettingsInfo();

	public void setStartedBroadcastInfo(BroadcastInfo streamInfo, BroadcastSetting setting);

	public void incrementSuccessBroadcastCount();

	public void removeTitle() ;

	public void removeStartedBroadcastInfo();

	public void resetSuccessBroadcastCount() ;
}
