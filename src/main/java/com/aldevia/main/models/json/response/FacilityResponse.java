/*
 * Wrapper for the facility list. Each FacilityInfo is an autocomplete item with only an id and a
 * name, read from ID and Name and defaulting to 0 and null.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;

/**
 * Facilities of a city (Mobile__GetBasicFacilitiesForCity).
 */
public class FacilityResponse {

    public static class FacilityInfo extends ASimpleAutoCompleteItem {

        @SerializedName("ID")
        private long id;

        @SerializedName("Name")
        private String name;

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
