/*
 * Describes a court by its display name and court number, plus two mobile stations (a QR one and
 * an admin one), each carrying its own id and ongoing login id.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

public class TaggingCourt {

    @SerializedName("QRMobileStation")
    private QRMobileStation qrMobileStation;

    @SerializedName("AdminMobileStation")
    private AdminMobileStation adminMobileStation;

    @SerializedName("DisplayName")
    private String displayCourtName;

    /**
     * Primitive long, so an absent CourtNumber reads as 0.
     */
    @SerializedName("CourtNumber")
    private long courtNumber;


    public AdminMobileStation getAdminMobileStation() {
        return adminMobileStation;
    }

    public QRMobileStation getQrMobileStation() {
        return qrMobileStation;
    }

    public long getCourtNumber() {
        return courtNumber;
    }

    /**
     * Both station classes read the same keys, Id and OngoingLoginId. They differ only in which
     * TaggingCourt field holds them and in the name of the id getter.
     */
    public class QRMobileStation {
        @SerializedName("Id")
        private long mobileStationId;

        @SerializedName("OngoingLoginId")
        private long ongoingLoginId;

        public long getMobileStationId() {
            return mobileStationId;
        }

        public long getOngoingLoginId() {
            return ongoingLoginId;
        }
    }

    public class AdminMobileStation {
        @SerializedName("Id")
        private long stationId;

        @SerializedName("OngoingLoginId")
        private long ongoingLoginId;

        public long getStationId() {
            return stationId;
        }

        public long getOngoingLoginId() {
            return ongoingLoginId;
        }
    }
}
