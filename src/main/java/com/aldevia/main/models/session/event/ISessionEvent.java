/*
 * Extends a timed event with an id, a display type, a primary player and a hook to resolve players
 * from a user list.
 */
package com.aldevia.main.models.session.event;

import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.models.IUser;

import java.util.List;

public interface ISessionEvent extends ITimingEvent {

    long getId();

    IDisplayEnum getType();

    IUser getPrimaryPlayer();

    <U extends IUser> void setupPlayer(List<U> userList);

}
