/*
 * Adds to a cloud video the facility file URL, which can be read and set, and a Wi-Fi name, which
 * can only be read.
 */
package com.aldevia.main.models.session.video;

public class ExtendedCloudVideo extends CloudVideo {

    private String VideoFileFacilityUrl;
    /**
     * Has no setter here.
     */
    private String WiFiName;

    public String getVideoFileFacilityUrl() {
        return VideoFileFacilityUrl;
    }

    public void setVideoFileFacilityUrl(String VideoFileFacilityUrl) {
        this.VideoFileFacilityUrl = VideoFileFacilityUrl;
    }

    public String getWiFiName() {
        return WiFiName;
    }
}
