/*
 * Wrapper for the state list. Each State is an autocomplete item that keeps its country id as a
 * nullable Long.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;

/**
 * States of a country (Mobile__GetCountryStates); the second id is the country.
 */
public class CountryStateResponse {

    public static class State extends ASimpleAutoCompleteItem {

        @SerializedName("ID")
        private long id;

        @SerializedName("Name")
        private String name;

        @SerializedName("CountryId")
        private Long countryId;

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

        @Override
        public Long getSecondId() {
            // A null countryId becomes -1, so the result is never null. Example: countryId 3 gives
            // 3.
            return countryId == null ? -1L : countryId;
        }
    }
}
