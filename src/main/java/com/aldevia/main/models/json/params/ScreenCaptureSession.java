/*
 * Screen recording session record sent as JSON, with every field marked @Skippable so the
 * exclusion strategy can omit values left at their annotation defaults. The constructor fills in
 * timing, storage location and name, while id, debriefSessionId, resolution and
 * screenShotImageName keep their initial values. setStorageType returns the object so it can be
 * chained after construction.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.utils.gson.Skippable;

import java.util.Date;

public class ScreenCaptureSession {

    @SerializedName("ID")
    @Skippable
    private long id = 0;

    @SerializedName("DebriefSessionId")
    @Skippable
    private long debriefSessionId = 0;

    /**
     * As an enum field, this is skipped by the strategy only when null, so the TEMP_LOCAL default
     * is still sent.
     */
    @SerializedName("StorageType")
    @Skippable
    private StorageType storageType = StorageType.TEMP_LOCAL;

    @SerializedName("ScreenShotImageName")
    @Skippable
    private String screenShotImageName = "";

    @SerializedName("Resolution")
    @Skippable
    private int resolution =  0;

    @Skippable
    private String YoutubeVideoId =  "";

    @SerializedName("SessionStartUTC")
    @Skippable
    private Date sessionStartUTC;

    @SerializedName("SessionEndUTC")
    @Skippable
    private Date sessionEndUTC;

    @SerializedName("SessionFilesFolder")
    @Skippable
    private String sessionFilesFolder;

    @SerializedName("FileName")
    @Skippable
    private String fileName;

    @SerializedName("AzureStorageId")
    @Skippable
    private long azureStorageId;

    @SerializedName("SessionName")
    @Skippable
    private String sessionName;


    public ScreenCaptureSession(String sessionName, long startTime, long duration, String sessionFilesFolder, String fileName,
                                long azureStorageId) {

        this.sessionStartUTC = new Date(startTime);
        // The end is the start plus the duration, both in epoch milliseconds; a start of 1000 with
        // a duration of 500 gives an end of 1500.
        this.sessionEndUTC = new Date(startTime + duration);
        this.sessionFilesFolder = sessionFilesFolder;
        this.fileName = fileName;
        this.azureStorageId = azureStorageId;
        this.sessionName = sessionName;
    }


    public long getId() {
        return id;
    }

    public ScreenCaptureSession setStorageType(StorageType storageType) {
        this.storageType = storageType;
        return this;
    }

    public enum StorageType {
        @SerializedName("1")
        LOCAL,
        @SerializedName("2")
        TEMP_LOCAL,
        @SerializedName("4")
        CLOUD,
        @SerializedName("8")
        DELETED
    }
}
