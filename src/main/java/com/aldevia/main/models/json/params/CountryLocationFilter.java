/*
 * Request body for a country lookup, serialized with the @Skippable strategy so that countryIds,
 * which starts as {-1}, is omitted until a caller sets real ids. The no-argument constructor
 * leaves countries without facilities excluded, and sportType stays null unless it is set.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.utils.gson.Skippable;

public class CountryLocationFilter {

    private boolean includeCountriesWithoutFacilities;
    @Skippable(defaultSkippableLongArray = -1)
    private long[] countryIds = new long[] { -1 };
    private Integer sportType = null;

    public CountryLocationFilter() {
        this.includeCountriesWithoutFacilities = false;
    }

    public CountryLocationFilter(boolean includeCountriesWithoutFacilities) {
        this.includeCountriesWithoutFacilities = includeCountriesWithoutFacilities;
    }

    public boolean isIncludeCountriesWithoutFacilities() {
        return includeCountriesWithoutFacilities;
    }

    public void setIncludeCountriesWithoutFacilities(boolean includeCountriesWithoutFacilities) {
        this.includeCountriesWithoutFacilities = includeCountriesWithoutFacilities;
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
