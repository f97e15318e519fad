/*
 * Gives an event's start and end times with offsets applied.
 */
package com.aldevia.main.models.session.event;

public interface ITimingEvent {

    long getStartTimeWOffset();

    long getEndTimeWOffset();
}
