package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * All ids are kept as strings, so an absent key leaves null, not "0". Fields are protected so
 * subclasses can read them directly.
 */
public class OngoingLoginResponse {

    @SerializedName("courtId")
    protected String courtId;

    @SerializedName("loginId")
    protected String loginId;

    @SerializedName("facilityId")
    protected String facilityId;

    @SerializedName("mobileStationId")
    protected String mobileStationId;

    /* *
   * Returns court id
   *
   * @return The courtId
   */
    public String getCourtId() {
        return courtId;
    }

    /**
     * Sets court id
     *
     * @param courtId The court id
     */
    public void setCourtId(String courtId) {
        // The setters let this object be filled locally and serialized back under the same keys.
        this.courtId = courtId;
    }

    /**
     * Returns facility id
     *
     * @return the facility id
     */
    public String getFacilityId() {
        return facilityId;
    }

    /**
     * @param facilityId the facility id
     */
    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    /**
     * @return The loginId
     */
    public String getLoginId() {
        return loginId;
    }

    /**
     * @param loginId The login id
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * @return The mobileStationId
     */
    public String getMobileStationId() {
        return mobileStationId;
    }

    /**
     * @param mobileStationId The mobile station id
     */
    public void setMobileStationId(String mobileStationId) {
        this.mobileStationId = mobileStationId;
    }
}
