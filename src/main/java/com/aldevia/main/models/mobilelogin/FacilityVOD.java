/*
 * Holds a facility's video-on-demand settings that Gson reads from capitalized JSON keys and
 * exposes through getters only. The three flags are primitives, so missing keys read as false,
 * while defaultVODType stays null when its key is missing.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.VODPayType;

public class FacilityVOD {

    @SerializedName("IsToggableVODType")
    private boolean isToggableVODType;

    @SerializedName("IsVODEnabled")
    private boolean isVODEnabled;

    @SerializedName("IsVODSupported")
    private boolean isVODSupported;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    /**
     * This is a primitive long, so a missing "FacilityId" reads as 0.
     */
    @SerializedName("FacilityId")
    private long facilityId;

    @SerializedName("FacilityName")
    private String facilityName;

    @SerializedName("DefaultVODType")
    private VODPayType defaultVODType;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public VODPayType getDefaultVODType() {
        return defaultVODType;
    }

    public boolean isToggableVODType() {
        return isToggableVODType;
    }

    public boolean isVODEnabled() {
        return isVODEnabled;
    }

    public boolean isVODSupported() {
        return isVODSupported;
    }

    public long getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }
}
