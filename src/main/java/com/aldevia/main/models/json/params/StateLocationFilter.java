/*
 * Carries a state-location query: a flag for including states without facilities, arrays of
 * country and country-state ids, and an optional sport type. The constructor sets countryStateIds
 * to one element, -1, which is the value declared as defaultSkippableLongArray on that field.
 * countryIds comes from the caller. Every field can be changed later through its setter.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.utils.gson.Skippable;

public class StateLocationFilter {

    private boolean includeStatesWithoutFacilities;
    @Skippable(defaultSkippableLongArray = -1)
    private long[] countryStateIds;
    @Skippable(defaultSkippableLongArray = -1)
    private long[] countryIds;
    private Integer sportType;

    /**
     * sportType starts as null, and countryStateIds holds exactly one element, -1, until
     * setCountryStateIds replaces it.
     */
    public StateLocationFilter(boolean includeStatesWithoutFacilities, long[] countryIds) {
        sportType = null;
        countryStateIds = new long[1];
        countryStateIds[0] = -1;
        this.includeStatesWithoutFacilities = includeStatesWithoutFacilities;
        this.countryIds = countryIds;
    }

    public boolean isIncludeStatesWithoutFacilities() {
        return includeStatesWithoutFacilities;
    }

    public void setIncludeStatesWithoutFacilities(boolean includeStatesWithoutFacilities) {
        this.includeStatesWithoutFacilities = includeStatesWithoutFacilities;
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
