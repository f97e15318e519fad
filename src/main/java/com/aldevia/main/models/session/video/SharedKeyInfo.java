/*
 * Holds what a shared key points to: a video file path, its session id, its sport and its session
 * origin, read from the JSON names in the annotations.
 */
package com.aldevia.main.models.session.video;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;

public class SharedKeyInfo {

    @SerializedName("filePath")
    private String videoUrl;

    @SerializedName("associatedSessionID")
    private long sessionId;

    /**
     * Has no getter in this class.
     */
    @SerializedName("sport")
    private SportType sport;

    @SerializedName("origin")
    private SessionOrigin sessionOrigin;

    public long getSessionId() {
        return sessionId;
    }

    public SessionOrigin getSessionOrigin() {
        return sessionOrigin;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
