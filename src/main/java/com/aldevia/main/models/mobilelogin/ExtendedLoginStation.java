/*
 * Extends the station model with an optional "MultiStations" list. Each multi-station holds its
 * own list of live stations, each with a login type, court text, sport and activity. Gson fills
 * the nested lists from JSON, and isStationReferCluster reports whether any multi-station entry
 * arrived, so callers can branch between a single station and a cluster.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.CarryLoginType;
import com.aldevia.main.consts.enums.MultiStationActivityType;
import com.aldevia.main.consts.enums.SportType;

import java.util.List;

/**
 * A login station that may refer to a cluster of multi-stations.
 */
public class ExtendedLoginStation extends LoginStation {

    /**
     * Describes one live station entry. Its "Id" is held as a long, while the enclosing
     * multi-station id is an int.
     */
    public class LiveStations {

        @SerializedName("Id")
        private long liveStationId;

        @SerializedName("LoginType")
        private CarryLoginType loginType;

        @SerializedName("CourtDescription")
        private String courtDescription;

        @SerializedName("SportType")
        private SportType sportType;

        @SerializedName("ActivityType")
        private MultiStationActivityType activityType;

        public MultiStationActivityType getActivityType() {
            return activityType;
        }

        public String getCourtDescription() {
            return courtDescription;
        }

        public long getLiveStationId() {
            return liveStationId;
        }

        public CarryLoginType getLoginType() {
            return loginType;
        }

        public SportType getSportType() {
            return sportType;
        }

    }

    public class MultiStations {

        @SerializedName("Id")
        private int multiStationId;

        @SerializedName("LiveStations")
        private List<LiveStations> liveStations;

        public List<LiveStations> getLiveStations() {
            return liveStations;
        }

        public int getMultiStationId() {
            return multiStationId;
        }

    }

    @SerializedName("MultiStations")
    private List<MultiStations> multiStations;

    public List<MultiStations> getMultiStations() {
        return multiStations;
    }

    /**
     * Returns true only when the list is present and has at least one element. A null list, as
     * when the key is absent, and an empty list both give false.
     */
    public boolean isStationReferCluster() {
        return (getMultiStations() != null && !getMultiStations().isEmpty());
    }

}
