package com.aldevia.main.models.json.params;

import com.aldevia.main.interfaces.ISimpleName;

/**
 * A facility as the session filter knows it: its name and id.
 */
public class FacilityMinimalInfo implements ISimpleName {

    private String name;
    private long facilityId;

    public FacilityMinimalInfo(String name, long facilityId) {
        this.name = name;
        this.facilityId = facilityId;
    }

    public long getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return name;
    }

    @Override
    public String getNameToDisplay() {
        return name;
    }
}
