/*
 * Read-only values a session event offers for display, from type color and name to speed and spin.
 */
package com.aldevia.main.models.session.event;

public interface IDisplaySessionEvent {

    int getTypeColor();

    String getTypeName();

    CharSequence getUserName();

    String getDescription();

    String getTime();

    String getTimeToDisplay();

    String getSpeed();

    String getSpin();
}
