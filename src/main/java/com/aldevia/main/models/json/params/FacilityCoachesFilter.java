/*
 * Request body that selects coaches by sport types and facility ids; the constructor replaces the
 * initial {-1L} facility array with the caller's array.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.utils.gson.Skippable;

public class FacilityCoachesFilter {

    private Integer[] sportTypes;
    @Skippable(defaultSkippableLongArray = -1)
    private Long[] facilityIds = new Long[]{ -1L };

    public FacilityCoachesFilter(Integer[] sportTypes, Long[] facilityIds) {
        this.sportTypes = sportTypes;
        this.facilityIds = facilityIds;
    }
}
