/*
 * Request filter for stations that selects by an access QR code string, a list of station ids, or
 * both. Both fields start as null, and setters can change either one later.
 */
package com.aldevia.main.models.json.params.qrlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginStationsFilter {

        @SerializedName("StationIds")
        private List<Long> stationIds = null;
        @SerializedName("AccessQRCode")
        private String accessQRCode = null;

        public LoginStationsFilter(String accessQRCode){
            this.accessQRCode = accessQRCode;
        }

        /**
         * The list reference is stored as given, so later changes to the caller's list show up in
         * this filter.
         */
        public LoginStationsFilter (List<Long> stationIds) {
            this.stationIds = stationIds;
        }

        /**
         * Each argument is assigned only when it is non-null, so a null leaves that field at its
         * null initializer. Passing null for both gives a filter with neither criterion set.
         */
        public LoginStationsFilter (String accessQRCode, List<Long> stationIds) {
            if (accessQRCode != null)
                this.accessQRCode = accessQRCode;
            if (stationIds != null)
                this.stationIds = stationIds;
        }

        public List<Long> getStationIds() {
            return stationIds;
        }

        public void setStationIds(List<Long> stationIds) {
            this.stationIds = stationIds;
        }

        public String getAccessQRCode() {
            return accessQRCode;
        }

        public void setAccessQRCode(String accessQRCode) {
            this.accessQRCode = accessQRCode;
        }
    }
