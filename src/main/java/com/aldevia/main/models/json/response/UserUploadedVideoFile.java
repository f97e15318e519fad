/*
 * Carries one uploaded-video record between JSON and Java. Gson maps each capitalized key, such as
 * "VideoURL", onto its field, and the setters let callers build or change a record directly.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a single video uploaded by a user.
 */
public class UserUploadedVideoFile {

    @SerializedName("ID")
    private Long videoID;

    @SerializedName("VideoURL")
    private String videoURL;

    /**
     * The upload time stays as the raw JSON string, and no date parsing happens here.
     */
    @SerializedName("UploadUTCDateTime")
    private String videoUploadTime;

    @SerializedName("UploaderUserId")
    private Long uploaderUserID;

    /**
     * This is a boxed Boolean, so a record without "IsDeleted" gives null from getDeleted rather
     * than false.
     */
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    public Long getVideoID() {
        return videoID;
    }

    public void setVideoID(Long videoID) {
        this.videoID = videoID;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getVideoUploadTime() {
        return videoUploadTime;
    }

    public void setVideoUploadTime(String videoUploadTime) {
        this.videoUploadTime = videoUploadTime;
    }

    public Long getUploaderUserID() {
        return uploaderUserID;
    }

    public void setUploaderUserID(Long uploaderUserID) {
        this.uploaderUserID = uploaderUserID;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }
}
