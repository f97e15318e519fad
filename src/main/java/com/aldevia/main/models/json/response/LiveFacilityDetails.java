/*
 * Holds a facility's descriptive data as read by Gson from a JSON response, together with the
 * broadcasts currently on air there. Each scalar field is bound to a JSON key through
 * @SerializedName and exposed read-only. The broadcast list is the only field with a setter, and
 * each OnAirBroadcasts entry can produce an independent copy of itself.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.aldevia.common.entities.livestream.BroadcastAngle;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.interfaces.Copyable;

import java.util.Date;
import java.util.List;

/**
 * LiveFacilityDetails is the object that holds details of a facility
 * and a list of live broadcasts that taking place in it
 */
public class LiveFacilityDetails
{
    /**
     * One broadcast running at the facility, with its station, court and camera angles. It is
     * declared as an inner (non-static) class, so each instance belongs to an enclosing
     * LiveFacilityDetails.
     */
    public class OnAirBroadcasts implements Copyable
    {
        public long getId()
        {
            return id;
        }
        public long getStationId()
        {
            return stationId;
        }
        public Date getStartedAtUtc()
        {
            return startedAtUtc;
        }
        public String getName()
        {
            return name;
        }
        public String getFacilityName()
        {
            return facilityName;
        }
        public String getDeliveryType()
        {
            return deliveryType;
        }
        public long getCourtId()
        {
            return courtId;
        }
        public String getCourtDescription()
        {
            return courtDescription;
        }
        public String getThumbnail()
        {
            return thumbnail;
        }
        public List<BroadcastAngle> getAngles()
        {
            return angles;
        }

        @SerializedName("id")
        private long id;

        @SerializedName("stationId")
        private long stationId;

        @SerializedName("startedAtUtc")
        private Date startedAtUtc;

        @SerializedName("name")
        private String name;

        @SerializedName("facilityName")
        private String facilityName;

        @SerializedName("deliveryType")
        private String deliveryType;

        @SerializedName("courtId")
        private long courtId;

        @SerializedName("courtDescription")
        private String courtDescription;

        @SerializedName("thumbnail")
        private String thumbnail;

        @SerializedName("angles")
        private List<BroadcastAngle> angles;

        @Override
        public OnAirBroadcasts copy()
        {
            // Copies by writing this broadcast to JSON and parsing it back. The result therefore
            // shares no mutable state with the original, since the angles list and the
            // startedAtUtc Date are rebuilt. Using getClass() keeps the runtime type if a subclass
            // is copied.
            return new Gson().fromJson(new Gson().toJson(this), this.getClass());
        }

    }

    @SerializedName("id")
    private long id;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("partnershipId")
    private int partnershipId;

    @SerializedName("sport")
    private SportType sport;

    @SerializedName("name")
    private String name;

    @SerializedName("alias")
    private String alias;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("description")
    private String description;

    /**
     * Latitude and longitude are primitive doubles, so they read as 0.0 when the JSON omits them.
     */
    @SerializedName("googleMapsLatitude")
    private double googleMapsLatitude;

    @SerializedName("googleMapsLongitude")
    private double googleMapsLongitude;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("promoVideoUrl")
    private String promoVideoUrl;

    @SerializedName("websiteUrl")
    private String websiteUrl;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    /**
     * isVODSupported and isVODEnabled come from separate keys, and their getters return each flag
     * as-is without combining them.
     */
    @SerializedName("isVODSupported")
    private boolean isVODSupported;

    @SerializedName("isVODEnabled")
    private boolean isVODEnabled;

    private List<OnAirBroadcasts> onAirBroadcasts;

    public long getId()
    {
        return id;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public String getBackgroundImageUrl()
    {
        return backgroundImageUrl;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public String getName()
    {
        return name;
    }

    public SportType getSport()
    {
        return sport;
    }

    public String getTimezone()
    {
        return timezone;
    }

    public String getWebsiteUrl()
    {
        return websiteUrl;
    }

    public int getPartnershipId()
    {
        return partnershipId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this object.
     */
    public List<OnAirBroadcasts> getOnAirBroadcasts()
    {
        return onAirBroadcasts;
    }

    /**
     * Replaces the reference outright; the passed list is stored, not copied.
     */
    public void setOnAirBroadcasts(List<OnAirBroadcasts> onAirBroadcasts)
    {
        this.onAirBroadcasts = onAirBroadcasts;
    }

    public String getAlias()
    {
        return alias;
    }

    public boolean isVODEnabled()
    {
        return isVODEnabled;
    }

    public boolean isVODSupported()
    {
        return isVODSupported;
    }
}
