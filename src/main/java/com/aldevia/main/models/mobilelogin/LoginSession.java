/*
 * Implements the session view over fields that Gson fills from JSON keys such as "SessionName" and
 * "IsRecording". Each interface method returns one field, except isTracking, which combines three
 * flags. Start and end times arrive as Date objects, and the state type and its reason arrive as
 * enums.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionStateReasonTypes;
import com.aldevia.main.consts.enums.SessionStateTypes;

import java.util.Date;

/**
 * A model object representing the session.
 */
public class LoginSession implements ILoginSession {

    @SerializedName("ID")
    private long id;

    @SerializedName("StartTime")
    private Date startTime;

    @SerializedName("EndTime")
    private Date endTime;

    @SerializedName("IsRecording")
    private boolean isRecording;

    @SerializedName("SessionName")
    private String name;

    /**
     * This field holds the nested SessionMiniType enum of SessionGroupedType, which getType
     * returns unchanged.
     */
    @SerializedName("SessionType")
    private SessionGroupedType.SessionMiniType sessionType;

    @SerializedName("LoginId")
    private long loginID;

    @SerializedName("StationId")
    private long stationID;

    /**
     * These three flags feed isTracking. A key missing from the JSON leaves its flag false, which
     * in turn makes isTracking false.
     */
    @SerializedName("IsAutoDirectorAvailable")
    private boolean isADAvailable;

    @SerializedName("IsAutoDirectorEnabled")
    private boolean isADEnabled;

    @SerializedName("IsAutoTrackingEnabled")
    private boolean isATEnabled;

    @SerializedName("IsStreaming")
    private boolean isStreaming;

    @SerializedName("IsUsingDVR")
    private boolean isUsingDVR;

    @SerializedName("StateType")
    private SessionStateTypes stateType;

    @SerializedName("StateReason")
    private SessionStateReasonTypes stateReason;

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public long getLoginId() {
        return loginID;
    }

    @Override
    public Date getStartTime() {
        return startTime;
    }

    @Override
    public Date getEndTime() {
        // This is null when the JSON has no "EndTime", so callers must check it before reading the
        // time.
        return endTime;
    }

    @Override
    public boolean isRecording() {
        return this.isRecording;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public SessionGroupedType.SessionMiniType getType() {
        return this.sessionType;
    }

    /**
     * Returns true only when the auto director is both available and enabled and auto tracking is
     * enabled. For example, available true and enabled true but tracking false gives false.
     */
    @Override
    public boolean isTracking() {
        return this.isADAvailable && this.isADEnabled && this.isATEnabled;
    }

    @Override
    public boolean isStreaming() {
        return this.isStreaming;
    }

    /**
     * The current life cycle step of a given session.
     *
     * @return {@link SessionStateTypes }
     */
    @Override
    public SessionStateTypes getStateType() {
        return this.stateType;
    }

    /**
     * The reason for the session's state type.
     *
     * @return {@link SessionStateReasonTypes }
     */
    @Override
    public SessionStateReasonTypes getStateReason() {
        return this.stateReason;
    }

}
