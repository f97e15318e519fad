package com.aldevia.main.models.json.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.interfaces.Copyable;
import com.aldevia.main.utils.FavouritesProvider;

/**
 * LivePlatformFacility is the object that's used by the AldeVia webservices as a facility model,
 * including info such as facility name, sport type
 * as well as additional info regarding broadcast counts
 */
public class LivePlatformFacility implements Copyable
{
    /**
     * Name of the facility
     */
    @SerializedName("name")
    private String facilityName;

    /**
     * URL of the facility logo image
     */
    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("countryName")
    private String countryName;

    /**
     * Number of courts at the facility currently broadcasting live matches
     */
    @SerializedName("broadcastingNow")
    private int broadcastingNow;

    @SerializedName("containsFreeBroadcasts")
    private boolean containsFreeBroadcasts;

    @SerializedName("containsPremiumBroadcasts")
    private boolean containsPremiumBroadcasts;

    /**
     * Whether or not the facility appears in the user's Favorites list
     */
    @SerializedName("favorite")
    private boolean favorite;

    /**
     * Marks whether isFavorite has already merged in the user's saved favourites. It has no
     * SerializedName and is not transient, so Gson writes it too, and copy() keeps its value.
     */
    private boolean isUpdated = false;

    @SerializedName("sport")
    private SportType facilitySport;

    @SerializedName("id")
    private long facilityId;

    public String getFacilityName()
    {
        return facilityName;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public int getBroadcastingNow()
    {
        return broadcastingNow;
    }

    /**
     * On the first call only, this sets favorite to true if the saved favourite IDs contain this
     * facility. It never clears a true value that came from the server. Later calls return the
     * cached result even if the saved favourites change.
     */
    public boolean isFavorite()
    {
        if(!isUpdated)
        {
            for(Long id : FavouritesProvider.getUserFavouriteFacilitiesIDs())
            {
                if(id == facilityId)
                {
                    favorite = true;
                    break;
                }
            }
            isUpdated = true;
        }
        return favorite;
    }

    public boolean isContainsFreeBroadcasts()
    {
        return containsFreeBroadcasts;
    }

    public boolean isContainsPremiumBroadcasts()
    {
        return containsPremiumBroadcasts;
    }

    public SportType getFacilitySport()
    {
        return facilitySport;
    }

    public long getID()
    {
        return facilityId;
    }

    /**
     * This does not set isUpdated, so a later first call to isFavorite can still turn false back
     * into true if the ID is in the saved favourites.
     */
    public void setFavorite(boolean value)
    {
        favorite = value;
    }

    /**
     * Deep copy through a JSON round trip, including favorite and the isUpdated flag.
     */
    @Override
    public LivePlatformFacility copy() {
        return new Gson().fromJson(new Gson().toJson(this), LivePlatformFacility.class);
    }
}
