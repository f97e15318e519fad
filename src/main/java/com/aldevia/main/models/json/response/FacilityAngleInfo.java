/*
 * Links an angle camera station to its parent station by ID; both values are read-only.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

public class FacilityAngleInfo {

    @SerializedName("angleStationId")
    private long angleStationId;

    @SerializedName("parentStationId")
    private long parentStationId;

    public long getAngleStationId() {
        return angleStationId;
    }

    public long getParentStationId() {
        return parentStationId;
    }
}
