/*
 * Collects edits to one session, keyed by session id, user id and sport type, for sending as JSON.
 * setClubName and setCourtInfo create or update the ManualClubInfo and ManualCourtInfo objects.
 * They raise isClubInfoUpdated only when a value actually changes, and nothing in the class sets
 * that flag back to false.
 */
package com.aldevia.main.models.json.params;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.ManualClubInfo;
import com.aldevia.main.models.ManualCourtInfo;

public class UpdatedSessionInfo {

    @SerializedName("SessionID")
    private long sessionID;
    @SerializedName("UserId")
    private long userID;
    @SerializedName("SportType")
    private SportType sportType;
    @SerializedName("ManualClubInfo")
    private ManualClubInfo clubInfo;
    @SerializedName("ManualCourtInfo")
    private ManualCourtInfo courtInfo;
    @SerializedName("NameByUser")
    private String nameByUser;
    @SerializedName("Type")
    private int type;
    @SerializedName("StartTimeUTC")
    private String sessionStartTime;
    @SerializedName("EndTimeUTC")
    private String sessionEndTime;
    @SerializedName("IsUpdateClubInfo")
    private boolean isClubInfoUpdated;

    public UpdatedSessionInfo(long sessionID, long userID, SportType sportType) {
        this.sessionID = sessionID;
        this.userID = userID;
        this.sportType = sportType;
    }

    public void setNameByUser(String nameByUser) {
        this.nameByUser = nameByUser;
    }

    /**
     * With no club yet, a null or empty name is ignored; once a club exists, any different name,
     * even an empty one, replaces the stored name.
     */
    public void setClubName(String clubName) {
        if (this.clubInfo == null) {

            if (!TextUtils.isEmpty(clubName)) {
                this.clubInfo = new ManualClubInfo(clubName);
                isClubInfoUpdated = true;
            }
        } else {

            if (!this.clubInfo.getClubName().equals(clubName)) {
                this.clubInfo.setClubName(clubName);
                isClubInfoUpdated = true;
            }
        }
    }


    /**
     * A courtNumber of 0 or less keeps the current number: with court 3 indoors, a call with (0,
     * true) leaves the number at 3, marks the court outdoor and raises the flag.
     */
    public void setCourtInfo(int courtNumber, Boolean isOutdoor) {
        if (this.courtInfo == null) {

            if (courtNumber > 0) {
                this.courtInfo = new ManualCourtInfo(courtNumber, isOutdoor);
                isClubInfoUpdated = true;
            }
        } else {

            if ((this.courtInfo.getCourtNumber() != courtNumber && courtNumber > 0) || this.courtInfo.getIsOutdoor() != isOutdoor) {
                if (courtNumber > 0) {
                    this.courtInfo.setCourtNumber(courtNumber);
                }
                this.courtInfo.setIsOutdoor(isOutdoor);
                isClubInfoUpdated = true;
            }
        }

        // Court info is sent together with a placeholder club info
        if (this.courtInfo != null && this.clubInfo == null) {
            // Creating this placeholder does not raise isClubInfoUpdated; since " " is not empty,
            // a later setClubName takes the update branch.
            this.clubInfo = new ManualClubInfo(" ");
        }
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
