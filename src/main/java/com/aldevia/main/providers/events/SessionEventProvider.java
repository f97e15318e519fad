/*
 * Wraps one session event and turns its fields into display strings and colours for a list row.
 * Every getter reads the held event afresh, so nothing is cached. Most methods branch on whether
 * the event is a TennisEvent: stroke events show the stroke name, spin in rpm and a rounded speed,
 * while any other event is treated as a TennisRally, showing the rally stroke name and its strike
 * count.
 */
package com.aldevia.main.providers.events;

import android.text.TextUtils;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.models.session.event.IDisplaySessionEvent;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.StringUtils;

public class SessionEventProvider<T extends ISessionEvent> implements IDisplaySessionEvent {
    /**
     * Shared with subclasses, which read it directly rather than through getEvent.
     */
    protected T event;

    public SessionEventProvider(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }

    @Override
    public String getTypeName() {
        // A missing type gives an empty name rather than null.
        return event.getType() == null ? "" : event.getType().getAbbreviation();

    }

    @Override
    public int getTypeColor() {
        // Falls back to base_blue when the event has no type; otherwise the type supplies its own
        // colour resource id, which is resolved through the app resources.
        return AldeViaApp.getAppResources().getColor(event.getType() == null ? R.color.base_blue : event.getType().getResource());
    }

    @Override
    public String getTime() {
        // Negative offset start times are clamped to zero before formatting, so any negative value
        // shows as the zero time.
        return DateUtils.getTimeWithFloatHour(
                Math.max(event.getStartTimeWOffset(), 0L));
    }

    @Override
    public String getTimeToDisplay() {
        // The base shows the same value as getTime; subclasses override this to show a different
        // time.
        return getTime();
    }

    @Override
    public CharSequence getUserName() {
        // The first initial, a period and a space, then the last name. An empty first name gives
        // no prefix.
        return (TextUtils.isEmpty(event.getPrimaryPlayer().getFirstName()) ? "" : event.getPrimaryPlayer().getFirstName().substring(0, 1).toUpperCase() + ". ") +
                StringUtils.capitalizeFirst(event.getPrimaryPlayer().getLastName());
    }

    @Override
    public String getDescription() {
        // Any event that is not a TennisEvent shows the rally stroke name.
        return event instanceof TennisEvent ? ((TennisEvent) event).getStrokeType().getName() : TennisEvent.StrokeType.RALLY.getName();
    }

    @Override
    public String getSpin() {
        // Example: a TennisEvent with spin 1200 gives "1200 " followed by the rpm unit string; any
        // other event is cast to TennisRally and its strike count is shown with no unit.
        return event instanceof TennisEvent ? ((TennisEvent) event).getBallSpin() + " " + AldeViaApp.Companion.getContext().getString(R.string.session_graph_unit_rpm)
                : String.valueOf(((TennisRally) event).getNumberStrikesInPattern());
    }

    @Override
    public String getSpeed() {
        // Speed is rounded to the nearest whole number, so 87.6 becomes 88, followed by the unit
        // string chosen by getMeasurementUnit(0); non-tennis events show an empty speed.
        return event instanceof TennisEvent ? Math.round(((TennisEvent) event).getBallSpeed()) + " " + AldeViaApp.getAppResources().getString(
                AldeViaUtils.getMeasurementUnit(0)) : "";
    }
}
