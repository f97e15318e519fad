/*
 * Maps one dashboard session: its UTC start and end times, ID, login ID, origin and kind. The
 * nested enum turns the server's numeric kind codes into named constants. Every field is read-only
 * once deserialized.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SessionOrigin;

import java.util.Date;

public class DashboardSession {

    @SerializedName("EndTimeUTC")
    private Date endTime;

    @SerializedName("Id")
    private long id;

    @SerializedName("LoginId")
    private long loginID;

    @SerializedName("SessionOrigin")
    private SessionOrigin origin;

    @SerializedName("StartTimeUTC")
    private Date startTime;

    @SerializedName("Type")
    private DashboardSessionType type;

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getLoginID() {
        return loginID;
    }

    public SessionOrigin getOrigin() {
        return origin;
    }

    public DashboardSessionType getType() {
        return type;
    }

    public enum DashboardSessionType {
        @SerializedName("0")
        SERVE,
        @SerializedName("1")
        MATCH,
        @SerializedName("2")
        DRILL,
        @SerializedName("3")
        GROUP,
        @SerializedName("4")
        TOURNAMENT
    }

}
