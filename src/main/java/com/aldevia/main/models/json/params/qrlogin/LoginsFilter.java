/*
 * Request filter for logins by station ids, serialized by Gson under the annotated keys.
 */
package com.aldevia.main.models.json.params.qrlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginsFilter {

        @SerializedName("IsOnlyOngoingLogins")
        private boolean isOnlyOngoingLogins = true;
        @SerializedName("LoginIds")
        private List<Long> loginIDs;
        @SerializedName("StationIds")
        private long[] stationIDs;
        @SerializedName("SearchStartTime")
        private String searchStartTime;

        /**
         * Only the station ids are set here. isOnlyOngoingLogins keeps its initializer of true,
         * and the login ids and search start time stay null. Calling with no ids stores an empty
         * array.
         */
        public LoginsFilter(long... stationIDs){
            this.stationIDs = stationIDs;
        }

}
