/*
 * id and name come from lowercase JSON keys through Gson; absent keys leave 0 and null.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * A state of api/locations/countries/{id}/states.
 */
public class StateItemResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
