package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A model object representing a login at a station and its users.
 */
public class Login extends ALogin {

    @SerializedName("StartTime")
    private Date startTime;

    @SerializedName("EndTime")
    private Date endTime;

    /**
     * Primitive ids read as 0 when the JSON omits the key, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName("ID")
    private long id;

    @SerializedName("StationId")
    private long stationID;

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public long getStationId() {
        return stationID;
    }

}
