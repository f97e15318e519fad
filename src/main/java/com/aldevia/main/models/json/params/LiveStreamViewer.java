/*
 * Viewer registration body for a live broadcast, carrying a viewer tag under ViewerCookies and the
 * broadcast id under VideoPlayerBroadcastId. Both constructors build the tag from the stored user
 * name, and the no-argument one leaves broadcastID at 0.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.utils.SharedPreferencesManager;

public class LiveStreamViewer {

    @SerializedName("ViewerCookies")
    private String uniqueCookies;

    @SerializedName("VideoPlayerBroadcastId")
    private long broadcastID;

    public LiveStreamViewer() {
        this.uniqueCookies = generateCookies();
    }

    public LiveStreamViewer(long broadcastID) {
        this.broadcastID = broadcastID;
        this.uniqueCookies = generateCookies();
    }

    public String getUniqueCookies() {
        return uniqueCookies;
    }

    public void setUniqueCookies(String uniqueCookies) {
        this.uniqueCookies = uniqueCookies;
    }

    public long getBroadcastID() {
        return broadcastID;
    }

    public void setBroadcastID(long broadcastID) {
        this.broadcastID = broadcastID;
    }

    /**
     * hashCode binds to the last-name string alone, so the tag is the first name, a space and that
     * hash; the same stored names give the same tag on every call.
     */
    private String generateCookies() {
        return SharedPreferencesManager.getUserString("shared_firstname_") + " " + SharedPreferencesManager.getUserString("shared_lastname_").hashCode();
    }
}
