package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * The token of the service account (api/token).
 */
public class ServiceToken {

    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
