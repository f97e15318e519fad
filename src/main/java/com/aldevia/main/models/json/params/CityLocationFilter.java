/*
 * Request body for a city lookup filtered by country states and countries, meant to be serialized
 * with the @Skippable exclusion strategy. An id array is dropped when it equals the single-element
 * default {-1}, so cityIds, which starts at that value, is left out unless a caller sets it.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.utils.gson.Skippable;

public class CityLocationFilter {

    private boolean includeCitiesWithoutFacilities;
    @Skippable(defaultSkippableLongArray = -1)
    private long[] cityIds = new long[] { -1 }; // always skip
    /**
     * The strategy uses Arrays.equals here, so a null passed to the constructor is not skipped;
     * only an exact {-1} array is.
     */
    @Skippable(defaultSkippableLongArray = -1)
    private long[] countryStateIds;
    @Skippable(defaultSkippableLongArray = -1)
    private long[] countryIds;
    private Integer sportType;

    public CityLocationFilter(boolean includeCitiesWithoutFacilities, long[] countryStateIds, long[] countryIds) {
        this.includeCitiesWithoutFacilities = includeCitiesWithoutFacilities;
        this.countryIds = countryIds;
        this.countryStateIds = countryStateIds;

    }

    public boolean isIncludeCitiesWithoutFacilities() {
        return includeCitiesWithoutFacilities;
    }

    public void setIncludeCitiesWithoutFacilities(boolean includeCitiesWithoutFacilities) {
        this.includeCitiesWithoutFacilities = includeCitiesWithoutFacilities;
    }

    public long[] getCityIds() {
        return cityIds;
    }

    public void setCityIds(long[] cityIds) {
        this.cityIds = cityIds;
    }

    public long[] getCountryStateIds() {
        return countryStateIds;
    }

    public void setCountryStateIds(long[] countryStateIds) {
        this.countryStateIds = countryStateIds;
    }

    public long[] getCountryIds() {
        return countryIds;
    }

    public void setCountryIds(long[] countryIds) {
        this.countryIds = countryIds;
    }

    public Integer getSportType() {
        return sportType;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }
}
