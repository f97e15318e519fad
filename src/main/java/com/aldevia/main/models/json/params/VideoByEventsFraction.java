/*
 * Describes one clip in an event-based video sequence: which video and session it comes from,
 * where it starts, how long it runs and how it transitions to the next clip. newBuilder creates a
 * fresh instance together with an inner Builder bound to it. Each builder setter writes directly
 * into that instance, and build returns it without copying.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;

public class VideoByEventsFraction {
    @SerializedName("orderId")
    private int orderId;

    @SerializedName("videoId")
    private long videoId;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("resolution")
    private String resolution;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("startedFrom")
    private double startedFrom;

    @SerializedName("duration")
    private double duration;

    @SerializedName("morphingDurationToNext")
    private double morphingDurationToNext;

    @SerializedName("morphingTypeToNext")
    private String morphingTypeToNext;

    /**
     * The qualified new ties the Builder to the new outer object, so setters called on the same
     * Builder after build still change the object already returned.
     */
    public static Builder newBuilder() {
        return new VideoByEventsFraction().new Builder();
    }

    public int getOrderId() {
        return orderId;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getStartedFrom() {
        return startedFrom;
    }

    public double getDuration() {
        return duration;
    }

    public double getMorphingDurationToNext() {
        return morphingDurationToNext;
    }

    public String getMorphingTypeToNext() {
        return morphingTypeToNext;
    }

    /**
     * Each constant's string equals its name, and morphingTypeToNext stores that string rather
     * than the enum.
     */
    public enum MorphingType {
        None("None"),
        Fade("Fade"),
        CrossFade("CrossFade");

        private String type;

        MorphingType(String t) {
            type = t;
        }

        public String getMorphingName() {
            return type;
        }
    }

    public class Builder {
        private Builder() {
        }

        public Builder setOrderId(int orderId) {
            VideoByEventsFraction.this.orderId = orderId;
            return this;
        }

        public Builder setVideoId(long videoId) {
            VideoByEventsFraction.this.videoId = videoId;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            VideoByEventsFraction.this.videoUrl = videoUrl;
            return this;
        }

        /**
         * Removes every 'p' anywhere in the input before adding one in front, so "1080" and
         * "p1080" both become "p1080"; a null argument throws NullPointerException.
         */
        public Builder setResolution(String resolution) {
            // Normalize to a single leading "p", e.g. "720p" -> "p720"
            resolution = "p" + resolution.replace("p", "");
            VideoByEventsFraction.this.resolution = resolution;
            return this;
        }

        public Builder setSessionId(long sessionId) {
            VideoByEventsFraction.this.sessionId = sessionId;
            return this;
        }

        /**
         * Negative start offsets are clamped to zero, so -0.25 becomes 0, while zero and positive
         * values pass through unchanged.
         */
        public Builder setStartedFrom(double startedFrom) {
            startedFrom = startedFrom < 0 ? 0 : startedFrom;
            VideoByEventsFraction.this.startedFrom = startedFrom;
            return this;
        }

        public Builder setDuration(double duration) {
            VideoByEventsFraction.this.duration = duration;
            return this;
        }

        public Builder setMorphingDurationToNext(double morphingDurationToNext) {
            VideoByEventsFraction.this.morphingDurationToNext = morphingDurationToNext;
            return this;
        }

        /**
         * Stores the constant's string form, so Fade is written to JSON as "Fade".
         */
        public Builder setMorphingTypeToNext(MorphingType type) {
            VideoByEventsFraction.this.morphingTypeToNext = type.getMorphingName();
            return this;
        }

        public VideoByEventsFraction build() {
            return VideoByEventsFraction.this;
        }
    }
}
