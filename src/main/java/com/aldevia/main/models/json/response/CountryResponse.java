/*
 * Wrapper for the country list. Each Country is an autocomplete item with id, name and ISO code
 * read from capitalised JSON keys, and it does not override getSecondId.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;

/**
 * Countries of the data service (Mobile__GetCountries).
 */
public class CountryResponse {

    public static class Country extends ASimpleAutoCompleteItem {

        @SerializedName("ID")
        private long id;

        @SerializedName("Name")
        private String name;

        /**
         * Read from the ISOCode key; null when the key is absent.
         */
        @SerializedName("ISOCode")
        private String iso;

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getIso() {
            return iso;
        }
    }
}
