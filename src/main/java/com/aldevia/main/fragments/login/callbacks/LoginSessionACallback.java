/*
 * Declares the calls a login-session screen makes on its host activity: sharing, replay requests,
 * stopping the session, refreshing users, logging out, opening multiple courts and reading the
 * ongoing session's duration.
 */
package com.aldevia.main.fragments.login.callbacks;

import com.aldevia.main.fragments.base.callbacks.ActivityCallback;

public interface LoginSessionACallback extends ActivityCallback
{
	void share();

	void instantReplayAsked();

	void fullReplayVideoAsked();

	void requestSessionStop(boolean isFromShowDialog);

	void requestUsersUpdate();

	void requestLogout(boolean isBackOk);

	void gotoMultipleCourts(long endSessionTime, String serverId);

	long getOngoingSessionDuration();
}
