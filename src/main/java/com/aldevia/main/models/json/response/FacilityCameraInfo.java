/*
 * Describes a facility camera station: its ID, description, GO flag, linked mobile station, live
 * real-time offset and cameras. The cameras sit in a nested list, each with an ID, name, streaming
 * flag, type and display index. Only the camera list has a setter, so callers can replace it after
 * deserialization.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.CourtCameraType;

import java.util.List;

public class FacilityCameraInfo {

    @SerializedName("id")
    private long id;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key "isGO" is stored as isStationGo and read through isStationGo().
     */
    @SerializedName("isGO")
    private boolean isStationGo;

    @SerializedName("relatedMobileStationId")
    private long relatedMobileStationId;

    @SerializedName("cameras")
    private List<FacilityCamera> facilityCameras;

    /**
     * The live real-time offset is a millisecond count, as the key name states. It is passed
     * through without conversion.
     */
    @SerializedName("liveRtOffsetMilSec")
    private long liveRtOffsetMilSec;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public long getRelatedMobileStationId() {
        return relatedMobileStationId;
    }

    public List<FacilityCamera> getFacilityCameras() {
        return facilityCameras;
    }

    /**
     * Replaces the held list reference. getFacilityCameras returns that same reference, so changes
     * made through either are shared.
     */
    public void setFacilityCameras(List<FacilityCamera> facilityCameras) {
        this.facilityCameras = facilityCameras;
    }

    public long getLiveRtOffsetMilSec() {
        return liveRtOffsetMilSec;
    }

    public boolean isStationGo() {
        return isStationGo;
    }

    public class FacilityCamera {

        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        @SerializedName("isStreaming")
        private boolean isStreaming;

        @SerializedName("type")
        private CourtCameraType type;

        /**
         * The JSON "index" key is stored as order, and getOrder returns it unchanged.
         */
        @SerializedName("index")
        private int order;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public CourtCameraType getType() {
            return type;
        }

        public boolean isStreaming() {
            return isStreaming;
        }

        public int getOrder() {
            return order;
        }
    }
}
