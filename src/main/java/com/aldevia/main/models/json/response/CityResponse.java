/*
 * Wrapper for the city list. Each City is an autocomplete item with nullable country and state
 * ids.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;

/**
 * Cities (Mobile__GetCities); the second id is the state.
 */
public class CityResponse {

    public static class City extends ASimpleAutoCompleteItem {

        @SerializedName("ID")
        private long id;

        @SerializedName("Name")
        private String name;

        /**
         * Boxed Long, so a missing id stays null rather than 0.
         */
        @SerializedName("CountryId")
        private Long countryId;

        @SerializedName("StateId")
        private Long stateId;

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public Long getCountryId() {
            return countryId;
        }

        public Long getStateId() {
            return stateId;
        }

        @Override
        public Long getSecondId() {
            // Unboxes stateId, falling back to -1 when the service sent none. Example: stateId 12
            // gives 12.
            return stateId == null ? -1L : stateId;
        }
    }
}
