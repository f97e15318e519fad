/*
 * Gson maps id and name from lowercase JSON keys; missing ones stay at 0 and null.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * A country of api/locations/countries.
 */
public class CountryItemResponse {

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
