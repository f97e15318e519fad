/*
 * Describes a video waiting for upload: its session, user, output path, notification id, upload
 * type and whether to keep a copy on the device. toString writes the fields as a JSON object under
 * the same keys the SerializedName annotations use, so restoreFromJson can read that string back
 * through Gson into the same field values. Only shouldSaveToDevice can be changed after
 * construction.
 */
package com.aldevia.main.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPendingUpload {
    @SerializedName("sessionUserID")
    private long sessionUserID;
    @SerializedName("sessionID")
    private long sessionID;
    @SerializedName("sessionOrigin")
    private int sessionOrigin;
    @SerializedName("output")
    private String outputPath;
    @SerializedName("notificationID")
    private int notificationID;
    @SerializedName("uploadVideoType")
    private int uploadVideoType;
    @SerializedName("shouldSaveToDevice")
    private boolean shouldSaveToDevice;

    public VideoPendingUpload(long sessionUserID, long sessionID, int sessionOrigin, String outputPath,
                              int notificationID, int uploadVideoType, boolean shouldSaveToDevice) {
        this.sessionUserID = sessionUserID;
        this.sessionID = sessionID;
        this.sessionOrigin = sessionOrigin;
        this.outputPath = outputPath;
        this.notificationID = notificationID;
        this.uploadVideoType = uploadVideoType;
        this.shouldSaveToDevice = shouldSaveToDevice;
    }

    public long getSessionUserID() {
        return sessionUserID;
    }

    public long getSessionID() {
        return sessionID;
    }

    public int getSessionOrigin() {
        return sessionOrigin;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getNotificationID() {
        return notificationID;
    }

    public int getUploadVideoType() {
        return uploadVideoType;
    }

    @Override
    public String toString() {
        // A JSONException is printed and swallowed, so the string can lack the keys from the
        // failing one onward.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sessionUserID", sessionUserID);
            jsonObj.put("sessionID", sessionID);
            jsonObj.put("sessionOrigin", sessionOrigin);
            // With org.json, putting a null value removes the key instead of writing null;
            // restoring then leaves outputPath null, so the round trip still matches.
            jsonObj.put("output", outputPath);
            jsonObj.put("notificationID", notificationID);
            jsonObj.put("uploadVideoType", uploadVideoType);
            jsonObj.put("shouldSaveToDevice", shouldSaveToDevice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /**
     * Restores a VideoPendingUpload from its JSON form.
     */
    public static VideoPendingUpload restoreFromJson(String json) {
        // Malformed input makes Gson throw a JsonParseException subtype; keys missing from the
        // JSON leave their fields at 0, false or null.
        JsonElement jsonElement = new JsonParser().parse(json);
        return new Gson().fromJson(jsonElement, VideoPendingUpload.class);
    }

    public boolean isShouldSaveToDevice() {
        return shouldSaveToDevice;
    }

    public void setShouldSaveToDevice(boolean shouldSaveToDevice) {
        this.shouldSaveToDevice = shouldSaveToDevice;
    }
}
