/*
 * Display-side view of a session event tag, adding ownership, a visibility resource and a team
 * label text.
 */
package com.aldevia.main.models.tagging;

import com.aldevia.main.models.session.event.IDisplaySessionEvent;

public interface IDisplaySessionEventTag extends IDisplaySessionEvent {

	boolean isMine();

	int getVisibilityResource();

	String getTeamLabel();
}
