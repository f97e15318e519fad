/*
 * Maps a facility returned for a coach, including its location parts, logo and sports, using the
 * JSON keys named in each annotation. Through getID and getName it serves as an IFacility, so code
 * written against that interface can use it. City, Country and CountryState are nested value
 * holders that hold the location IDs and names.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.IFacility;

import java.util.ArrayList;
import java.util.List;

public class CoachFacility implements IFacility {

    @SerializedName("City")
    private City city;

    @SerializedName("ClubLogoUrl")
    private String clubLogoUrl;

    @SerializedName("Country")
    private Country country;

    @SerializedName("CountryState")
    private CountryState countryState;

    @SerializedName("ID")
    private long id;

    @SerializedName("Name")
    private String name;

    /**
     * Starts as an empty list, so it is non-null when the payload leaves out the key. An explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("Sports")
    private List<Integer> sports = new ArrayList<>();

    public City getCity() {
        return city;
    }

    public String getClubLogoUrl() {
        return clubLogoUrl;
    }

    public Country getCountry() {
        return country;
    }

    public CountryState getCountryState() {
        return countryState;
    }

    /**
     * getID and getName are the members that satisfy IFacility. They return the raw ID and name
     * from the payload.
     */
    @Override
    public long getID() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Integer> getSports() {
        return sports;
    }

    /**
     * Unlike Country and City, CountryState is a non-static inner class, so each instance is tied
     * to an enclosing CoachFacility.
     */
    public class CountryState {
        @SerializedName("CountryId")
        private Integer countryId;

        @SerializedName("ID")
        private Integer id;

        @SerializedName("Name")
        private String name;

        public Integer getCountryId() {
            return countryId;
        }

        public Integer getID() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Country {
        @SerializedName("ID")
        private Integer id;

        @SerializedName("ISOCode")
        private String isoCode;

        @SerializedName("Name")
        private String name;

        public Integer getID() {
            return id;
        }

        public String getISOCode() {
            return isoCode;
        }

        public String getName() {
            return name;
        }
    }

    public static class City {
        @SerializedName("CountryId")
        private Integer countryId;

        @SerializedName("ID")
        private Integer id;

        @SerializedName("Name")
        private String name;

        @SerializedName("StateId")
        private Integer stateId;

        /**
         * The time zone is typed as Object, so whatever structure the deserializer produces is
         * kept as it is. Callers must cast it or inspect it themselves.
         */
        @SerializedName("TimeZone")
        private Object timeZone;

        public Integer getCountryId() {
            return countryId;
        }

        public Integer getID() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getStateId() {
            return stateId;
        }

        public Object getTimeZone() {
            return timeZone;
        }
    }
}
