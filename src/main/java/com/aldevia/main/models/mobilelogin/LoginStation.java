/*
 * Models the station returned when logging in, filled by Gson from capitalized JSON keys, with
 * derived values added on top of the raw fields. Some getters compute a result on first use and
 * store it back: the QR code is cut to its last path segment, an empty description is built from
 * the court number, and a connection configuration is built from the WiFi values or the cloud QR
 * flag. The constructor also records a creation time, first from the local clock and then from a
 * UTC time delivered through a callback.
 */
package com.aldevia.main.models.mobilelogin;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.json.response.stripe.StripePlanInfo;
import com.aldevia.main.utils.OSUtils;

import java.util.Date;

/**
 * A model object representing the station returned when logging into a station.
 */
public class LoginStation {

    /**
     * Gson maps the JSON values "CourtOnline" and "CourtOffline" onto these constants through
     * their annotations.
     */
    public static enum StationState {
        @SerializedName("CourtOnline")
        ONLINE,
        @SerializedName("CourtOffline")
        OFFLINE;
    }

    /**
     * Holds WiFi credentials and the cloud QR flag, and in this class it is only built by
     * getConfiguration.
     */
    public static class ConnectionConfiguration {
        private String wifiName;
        private String wifiPass;
        private Boolean isCloudQrStation;

        public ConnectionConfiguration(String wifiName, String wifiPass, Boolean cloudQrStation) {
            this.wifiName = wifiName;
            this.wifiPass = wifiPass;
            isCloudQrStation = cloudQrStation;
        }

        public String getWifiName() {
            return wifiName;
        }

        public String getWifiPass() {
            return wifiPass;
        }

        /**
         * This unboxes the stored Boolean. getConfiguration always passes a primitive value, so
         * the value is non-null for instances built there.
         */
        public boolean isCloudQrStation() {
            return isCloudQrStation;
        }
    }

    @SerializedName("LatestStationRefreshDateTime")
    private Date latestRefreshTime;

    @SerializedName("State")
    private StationState stationState;

    // creation time of this object, replaced by the UTC time once it is available.
    private long objectCreationTime;

    @SerializedName("ID")
    private Long id;

    @SerializedName("FacilityId")
    private long facilityID;

    @SerializedName("FacilityName")
    private String facilityName;

    @SerializedName("AccessQRCode")
    private String accessQRCode;

    @SerializedName("ClubPhoneNumber")
    private String clubPhoneNumber;

    @SerializedName("Description")
    private String description;

    @SerializedName("IsMobileLoginAllowed")
    private boolean isMobileLoginAllowed;

    @SerializedName("GoogleMapsLatitude")
    private double latitude;

    @SerializedName("GoogleMapsLongitude")
    private double longitude;

    @SerializedName("HasAldeViaCloudStorage")
    private Boolean hasAldeViaCloudStorage;

    @SerializedName("CourtNumber")
    private int courtNumber;

    /**
     * This defaults to true. Gson runs the no-argument constructor, so the initializer applies,
     * and a response without this key leaves live streaming allowed.
     */
    @SerializedName("IsAllowLivestreamByClient")
    private boolean isLiveStreamAllowed = true;

    @SerializedName("IsAutoDirectorEnabled")
    private boolean isAutodirectorEnabled;

    @SerializedName("IsAutodirectorAvailable")
    private boolean isAutodirectorAvailable;

    /**
     * This is boxed and may be null when absent, and isCloudQrStation treats null as false.
     */
    @SerializedName("IsCloudQrStation")
    private Boolean IsCloudQrStation;

    /**
     * Caches the result of getConfiguration. Once it is set, later calls return it without
     * rebuilding, even if the WiFi fields change.
     */
    private ConnectionConfiguration settings;

    @SerializedName("IsSupportPlayLocalVideoFiles")
    private boolean isLocalFilesSupported;

    @SerializedName("WiFiName")
    private String wifiName;

    @SerializedName("WiFiPassword")
    private String wifiPass;

    @SerializedName("SharedDirectoryUserName")
    private String shareName;

    @SerializedName("SharedDirectoryPassword")
    private String sharePass;

    @SerializedName("AldeViaLiveStreamShareHashCode")
    private String liveStreamShareHashCode;

    @SerializedName("SportType")
    private SportType sportType;

    @SerializedName("StripePlan")
    private StripePlanInfo stripePlan;

    @SerializedName("IsOnlyPremiumVOD")
    private Boolean isOnlyPremiumVOD;

    @SerializedName("IsOnlyPremiumLivestream")
    private Boolean isOnlyPremiumLivestream;

    @SerializedName(value = "FacilityVOD")
    private FacilityVOD facilityVOD;

    /**
     * The local clock value is set first so the field holds a time at once. The callback then
     * overwrites it with the UTC time whenever OSUtils invokes it, which may be after the object
     * is already in use.
     */
    public LoginStation() {
        objectCreationTime = System.currentTimeMillis();
        // get real object creation time.
        OSUtils.getUTCTime(new OSUtils.SimpleDelayedOperationCallback<Date>() {
            @Override
            public void onOperationComplete(Date response) {
                objectCreationTime = response.getTime();
            }
        });
    }

    /**
     * The court Access QR code. When it is longer than 12 characters, only its last path
     * segment is kept.
     *
     * @return the text
     */
    public String getAccessQRCode() {
        if (!TextUtils.isEmpty(accessQRCode)) {
            // Only codes longer than 12 characters are cut. For example, "room/court/XYZ1" (15
            // characters) becomes "XYZ1", while a long code with no "/" stays whole. The result is
            // stored back into the field, so later calls return it directly; empty or null codes
            // are returned as they are.
            if (accessQRCode.length() > 12) {
                final String[] split = accessQRCode.split("/");
                accessQRCode = split[split.length - 1];
            }
        }
        return accessQRCode;
    }

    public String getClubPhoneNumber() {
        return clubPhoneNumber;
    }

    public int getCourtNumber() {
        return courtNumber;
    }

    /**
     * Compares the state against ONLINE only, so both OFFLINE and a null state return false.
     */
    public boolean isOnline() {
        return stationState == StationState.ONLINE;
    }

    public long getFacilityID() {
        return this.facilityID;
    }

    public String getFacilityName() {
        return this.facilityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Boolean getHasAldeViaCloudStorage() {
        return this.hasAldeViaCloudStorage;
    }

    public Long getId() {
        return this.id;
    }

    public boolean isMobileLoginAllowed() {
        return isMobileLoginAllowed;
    }

    public String getLiveStreamShareHashCode() {
        return liveStreamShareHashCode;
    }

    public SportType getSportType() {
        return sportType;
    }

    public StripePlanInfo getStripePlan() {
        return stripePlan;
    }

    public String getDescription() {
        // When the JSON gives no description, one is built by filling the app's court format
        // string with the court number, so court 3 gives that format with 3. The result is stored
        // so later calls reuse it, which requires the app's resources to be available at that
        // moment.
        if (TextUtils.isEmpty(description)) {
            description = String.format(AldeViaApp.getAppResources().getString(R.string.session_court_format), getCourtNumber());
        }
        return description;
    }

    public boolean isLiveStreamAllowed() {
        return isLiveStreamAllowed;
    }

    public boolean isAutodirectorEnabled() {
        return isAutodirectorEnabled;
    }

    public FacilityVOD getFacilityVOD() {
        return facilityVOD;
    }

    public ConnectionConfiguration getConfiguration() {
        // Builds from the WiFi values only when none is held yet, local files are supported and
        // both values are non-empty. Otherwise a cloud QR station with none held gets a configuration
        // with empty WiFi values. If neither applies, the held value is returned, which may be null.
        if (settings == null && isLocalFilesSupported && !TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPass)) {
            // Passes isCloudQrStation(), so a null flag becomes false inside the configuration.
            settings = new ConnectionConfiguration(wifiName, wifiPass, isCloudQrStation());
        } else if (settings == null && isCloudQrStation()) {
            settings = new ConnectionConfiguration("", "", isCloudQrStation());
        }
        return settings;
    }

    public boolean isAutodirectorAvailable() {
        return isAutodirectorAvailable;
    }

    /**
     * Boolean.TRUE.equals turns a null or false flag into false without unboxing.
     */
    public boolean isCloudQrStation() {
        return Boolean.TRUE.equals(IsCloudQrStation);
    }

    /**
     * Returns the boxed value unchanged, so null means the JSON had no "IsOnlyPremiumVOD".
     */
    public Boolean getOnlyPremiumVOD() {
        return isOnlyPremiumVOD;
    }
}
