/*
 * Wraps the facilities list of a response and can return it without one given facility.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelatedFacilitiesResponse {
    public List<LivePlatformFacility> getFacilities() {
        return this.relatedFacilities;
    }

    @SerializedName("facilities")
    List<LivePlatformFacility> relatedFacilities;

    /**
     * Builds a new list of every facility whose ID differs from currentFacilityId. For example,
     * ids 4, 7 and 9 filtered with 7 give 4 and 9. A null list yields an empty one.
     */
    public List<LivePlatformFacility> getRelatedFacilities(long currentFacilityId) {
        List cleanRelatedFacilities = new ArrayList<LivePlatformFacility>();
        if(relatedFacilities!=null)
        for(LivePlatformFacility facility : relatedFacilities)
            if(facility.getID()!=currentFacilityId)
                cleanRelatedFacilities.add(facility);

        return cleanRelatedFacilities;
    }
}
