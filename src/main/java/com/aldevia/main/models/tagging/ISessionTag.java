/*
 * Contract for a tag recorded during a session, carrying when and by whom it was created, its
 * session, group, visibility, team label, source and sport, with setters that let callers assign
 * the sport and tag type after creation.
 */
package com.aldevia.main.models.tagging;

import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.TagEvent;

public interface ISessionTag extends ISessionEvent {

	long getCreationTime();

	long getSessionId();

	long getGroupId();

	String getGroupName();

	EventVisibility getTagVisibilityType();

	TagEvent.TagTeamLabel getTeamLabel();

	TagEvent.TagSourceType getSrc();

	SportType getSport();

	IUser getCreatorUser();

	String getCustomName();

	void setSport(SportType sport);

	<T extends ISimpleEnum> void setType(T type);

	/**
	 * Separate from getCustomName, so implementations decide how a displayed name is derived.
	 */
	String getDisplayName();
}
