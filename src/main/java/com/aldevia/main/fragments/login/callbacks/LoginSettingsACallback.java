/*
 * Declares the calls a login settings screen makes on its host activity: share, cancel setup, or
 * report that settings are ready.
 */
package com.aldevia.main.fragments.login.callbacks;

import com.aldevia.main.fragments.base.callbacks.ActivityCallback;

public interface LoginSettingsACallback extends ActivityCallback
{
	void share();

	void cancelSetup();

	void settingsReady(boolean isGoFullReplay);
}
