/*
 * Maps one user's facility subscription record: its access level, start and end times, partnership
 * link and remaining time. The start and end times stay as raw strings and are not parsed. Only
 * part of the fields have getters; the rest are held as payload.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

public class FacilitySubscriptionDetails {

    /**
     * Binds the server's codes to access levels: 0 is free live stream and 1 is premium live
     * stream.
     */
    public enum AccessLevel {
        @SerializedName("0")
        FREE_LIVE_STREAM,
        @SerializedName("1")
        PREMIUM_LIVE_STREAM
    }

    @SerializedName("accessLevel")
    private AccessLevel accessLevel;

    @SerializedName("endTimeUtc")
    private String endTimeUtc;

    @SerializedName("facilityPartnershipId")
    private long facilityPartnershipId;

    @SerializedName("id")
    private long id;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isExpired")
    private boolean isExpired;

    /**
     * The server's own remaining-time figure in milliseconds. Nothing here derives it from
     * endTimeUtc.
     */
    @SerializedName("millisecondsBeforeExpiration")
    private long millisecondsBeforeExpiration;

    @SerializedName("purchaseId")
    private long purchaseId;

    @SerializedName("startTimeUtc")
    private String startTimeUtc;

    @SerializedName("userId")
    private long userId;

    public AccessLevel getAccessLevel() {
        return accessLevel;
    }

    public String getEndTimeUtc() {
        return endTimeUtc;
    }

    public long getFacilityPartnershipId() {
        return facilityPartnershipId;
    }

    public String getStartTimeUtc() {
        return startTimeUtc;
    }

    public long getMillisecondsBeforeExpiration() {
        return millisecondsBeforeExpiration;
    }

}
