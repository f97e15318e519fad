/*
 * Holds the criteria for listing sessions: a time range, sport, content and grouping types,
 * opponents and a facility. isDefault reports whether nothing beyond the initial state is
 * selected. getEndTime keeps an end time that falls on today moving with the clock. The
 * constructor sets the content type to AllActivities, the one non-null content type that isDefault
 * accepts.
 */
package com.aldevia.main.models.json.params;

import android.text.format.DateUtils;

import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.session.UsersDumpInfo.UserDump;

import java.util.ArrayList;
import java.util.List;

public class SessionFilter {
    /**
     * Initial start time in epoch milliseconds; isDefault requires startTime to equal it exactly.
     */
    public static final long DEFAULT_STARTTIME = 1388527200000L;

    private String sessionName = "";
    private long endTime = System.currentTimeMillis();
    private long startTime = getDefaultStartTime();
    private SportType sportType;
    private SessionContentType contentType;
    private SessionGroupedType sessionGroupedType;
    private UserDump userOpponent;
    private List<UserDump> userOpponentsList;
    private FacilityMinimalInfo facility;
    private Long facilityId;

    public SessionFilter(){
        super();
        setContentType(SessionContentType.AllActivities);
    }

    /**
     * Returns true only when all of these hold: the end time falls on today's date in the device
     * time zone; the start equals DEFAULT_STARTTIME; sport, opponent, facility and grouping are
     * null; the content type is null or AllActivities; and the opponents list is null or empty.
     * sessionName and facilityId do not affect the result.
     */
    public boolean isDefault(){
        if (!DateUtils.isToday(endTime) || startTime != DEFAULT_STARTTIME)
            return false;

        if (sportType != null)
            return false;

        if (userOpponent != null)
            return false;

        if (facility != null)
            return false;

        if (contentType != null && contentType != SessionContentType.AllActivities)
            return false;

        if (sessionGroupedType != null)
            return false;

        if (userOpponentsList != null && !userOpponentsList.isEmpty())
            return false;

        return true;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        // An end time on today's date is refreshed to now and stored, so a filter built earlier
        // today still covers the latest sessions; an end time on any other day is returned as set.
        if (DateUtils.isToday(endTime)){
            endTime = System.currentTimeMillis();
        }
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public SportType getSportType() {
        return sportType;
    }

    public void setSportType(SportType sportType) {
        this.sportType = sportType;
    }

    public void setContentType(SessionContentType contentType) {
        this.contentType = contentType;
    }

    public SessionGroupedType getSessionGroupedType() {
        return sessionGroupedType;
    }

    public void setSessionGroupedType(SessionGroupedType sessionGroupedType) {
        this.sessionGroupedType = sessionGroupedType;
    }

    public SessionContentType getContentType() {
        return contentType;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public UserDump getUserOpponent() {
        return userOpponent;
    }

    public void setUserOpponent(UserDump userOpponent) {
        this.userOpponent = userOpponent;
    }

    public List<UserDump> getAllOpponentsList() {
        // Creates and keeps the list on first use, so opponents that callers add to the returned
        // list become part of the filter.
        if (userOpponentsList ==  null)
            userOpponentsList  = new ArrayList<>();

        return userOpponentsList;
    }

    public void setUserOpponentsList(List<UserDump> userOpponentsList) {
        this.userOpponentsList = userOpponentsList;
    }

    public FacilityMinimalInfo getFacility() {
        return facility;
    }

    public void setFacility(FacilityMinimalInfo facility) {
        this.facility = facility;
    }

    public Long getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(Long facilityId) {
        this.facilityId = facilityId;
    }

    public long getDefaultStartTime(){ return DEFAULT_STARTTIME; }
}
