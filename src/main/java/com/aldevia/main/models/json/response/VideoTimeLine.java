/*
 * Gson maps each field from its camel-case key. The setters let callers build or change an entry
 * one field at a time.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.VideoType;

/**
 * Where the user stopped watching a video (api/ui-history/video-timeline).
 */
public class VideoTimeLine {

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("videoId")
    private long videoId;

    /**
     * Gson turns the JSON value into a VideoType constant; a value matching no constant yields
     * null.
     */
    @SerializedName("videoType")
    private VideoType videoType;

    /**
     * A plain long with no unit fixed in this class; it is 0 when the key is absent.
     */
    @SerializedName("timeLinePosition")
    private long timeLinePosition;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public long getTimeLinePosition() {
        return timeLinePosition;
    }

    public void setTimeLinePosition(long timeLinePosition) {
        this.timeLinePosition = timeLinePosition;
    }
}
