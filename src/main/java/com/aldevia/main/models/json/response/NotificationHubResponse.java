/*
 * Carries a hub name, access signature, id and sport read from a JSON response with capitalized
 * keys.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

public class NotificationHubResponse {

    @SerializedName("HubName")
    private String hubName;

    @SerializedName("AccessSignature")
    private String accessSignature;

    /**
     * The id and sport are boxed Integers, so their getters return null rather than 0 when a key
     * is missing.
     */
    @SerializedName("ID")
    private Integer id;

    @SerializedName("Sport")
    private Integer sport;

    public String getAccessSignature() {
        return accessSignature;
    }

    public String getHubName() {
        return hubName;
    }

    public Integer getID() {
        return id;
    }

    public Integer getSport() {
        return sport;
    }
}
