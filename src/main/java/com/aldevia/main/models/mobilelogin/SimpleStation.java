/*
 * Pairs a station id with its facility, whose name and id are read through IFacility; the facility
 * and its fields have no annotation, so Gson maps them by their own field names.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.IFacility;

public class SimpleStation
{
    @SerializedName("id")
    private long id;

    private StationFacility facility;

    public long getId()
    {
        return id;
    }

    public StationFacility getFacility()
    {
        return facility;
    }

    @SuppressWarnings({"WeakerAccess", "CanBeFinal", "unused"})
    public static class StationFacility implements IFacility
    {
        private String name;
        private long id;

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public long getID()
        {
            return id;
        }
    }
}
