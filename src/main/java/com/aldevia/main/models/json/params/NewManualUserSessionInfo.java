package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;

/**
 * Start and end of a new manual session, as encoded dates.
 */
public class NewManualUserSessionInfo {

    @SerializedName("BeginSessionDate")
    private String beginSessionDate;

    @SerializedName("EndSessionDate")
    private String endSessionDate;

    public NewManualUserSessionInfo(String beginSessionDate, String endSessionDate) {
        this.beginSessionDate = beginSessionDate;
        this.endSessionDate = endSessionDate;
    }
}
