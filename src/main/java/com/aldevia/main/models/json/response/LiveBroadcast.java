/*
 * Pairs a live broadcast's details with the hosting facility. The JSON "host" key fills
 * facilityDetails and "liveBroadcast" fills broadcastInfo.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;

public class LiveBroadcast {

    @SerializedName("host")
    private LiveFacilityDetails facilityDetails;

    @SerializedName("liveBroadcast")
    private BroadcastInfo broadcastInfo;

    public BroadcastInfo getBroadcast() {
        return broadcastInfo;
    }

    public LiveFacilityDetails getFacilityDetails() {
        return facilityDetails;
    }
}
