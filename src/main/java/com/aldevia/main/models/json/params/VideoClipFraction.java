/*
 * Holds one clip's source, start, duration and transition settings, with the transition defaulting
 * to a 0.5 CrossFade. Only startTime, duration and morphingDurationToNext carry @SerializedName,
 * under the names startedFrom, duration and morphingDurationToNext.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class VideoClipFraction {
    private int orderId;

    private long videoId;

    private String videoUrl;

    private long sessionId;

    @SerializedName("startedFrom")
    private double startTime;

    @SerializedName("duration")
    private double duration;

    @SerializedName("morphingDurationToNext")
    private double morphingDurationToNext = 0.5;

    private String morphingTypeToNext = "CrossFade";

    private String resolution;

    public VideoClipFraction(int orderId, long videoId, String videoUrl, long sessionId, double startTime, String resolution) {
        this.orderId = orderId;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.sessionId = sessionId;
        this.startTime = startTime;
        // Goes through setResolution so the constructor applies the same 'p' normalization; an
        // empty string leaves resolution null and only logs a message.
        setResolution(resolution);
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setResolution(String resolution) {
        if (!resolution.isEmpty()) {
            // The normalized value is kept on this object
            this.resolution = "p" + resolution.replace("p", "");
        } else {
            Timber.d("Resolution not set, will use default 720p");
        }
    }

    public void setMorphingTypeToNext(String morphingTypeToNext) {
        this.morphingTypeToNext = morphingTypeToNext;
    }
}
