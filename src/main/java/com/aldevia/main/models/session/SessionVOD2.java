/*
 * Holds a session's video-on-demand state: a history of prices, a history of pay-type settings and
 * user purchase records. The newest setting decides the pay type. getIsVodAvailableForUser
 * combines that type with the session owner's facility role and, for premium, with the current
 * user's purchase record. The "actual" getters sort the stored lists in place, newest first, so
 * the order the plain getters return changes after they run.
 */
package com.aldevia.main.models.session;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SessionVOD2 {
    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("prices")
    private List<Price> prices;

    @SerializedName("settings")
    private List<Settings> settings;

    @SerializedName("userPurchased")
    private List<UserPurchased> userPurchased;

    public List<Price> getPrices() {
        return prices;
    }

    /**
     * Sorts by the facility price's creationTimeUTC, newest first, and returns the most recently
     * created price. Returns null when there are no prices.
     */
    public Price getActualPrice() {
        if (getPrices() == null || getPrices().isEmpty()) {
            return null;
        }

        Collections.sort(getPrices(), new Comparator<Price>() {
            @Override
            public int compare(Price price, Price t1) {
                return t1.getFacilityPrice().getCreationTimeUTC().compareTo(price.getFacilityPrice().getCreationTimeUTC());
            }
        });

        return getPrices().get(0);
    }

    public List<Settings> getSettings() {
        return settings;
    }

    /**
     * Picks the newest setting by changeTimeUTC in the same way, and returns null when there are
     * no settings.
     */
    public Settings getActualSetting() {
        if (getSettings() == null || getSettings().isEmpty()) {
            return null;
        }

        Collections.sort(getSettings(), new Comparator<Settings>() {
            @Override
            public int compare(Settings settings, Settings t1) {
                return t1.getChangeTimeUTC().compareTo(settings.getChangeTimeUTC());
            }
        });

        return getSettings().get(0);
    }

    public List<UserPurchased> getUserPurchased() {
        return userPurchased;
    }

    /**
     * Decides access in order. No settings means open, and an owner who is a facility coach or
     * admin means open. Otherwise the newest setting's pay type decides: FREE gives access,
     * PREMIUM depends on a purchase by the current user, and any other value, including VOD_OFF or
     * null, denies it.
     */
    public static boolean getIsVodAvailableForUser(SessionVOD2 vod, long sessionOwnerUserId) {
        //If VOD pay type not defied we act as it off
        if (vod.getSettings() == null || vod.getSettings().isEmpty()) {
            return true;
        }

        //If user is facility coach or facility admin VOD should be always available
        if (AldeViaUtils.isUserFacilityCoach(sessionOwnerUserId) ||
                AldeViaUtils.isUserFacilityAdmin(sessionOwnerUserId)) {
            return true;
        }

        //get Actual VOD type
        VODPayType payType = VODPayType.FREE;
        Settings actualSetting = vod.getActualSetting();

        if (actualSetting != null) {
            payType = actualSetting.getVodPayType();
        }

        //If VOD is FREE VOD should be available
        if (payType == VODPayType.FREE) {
            return true;
        } else if (payType == VODPayType.PREMIUM) {
            return isUserPayedForVOD(vod.getUserPurchased());
        }

        return false;
    }

    /**
     * Returns true only when the newest setting has a pay type other than VOD_OFF. Each
     * getActualSetting call sorts the list again.
     */
    public boolean isSessionVod() {
        return getSettings() != null && getActualSetting() != null &&
                getActualSetting().getVodPayType() != null && getActualSetting().getVodPayType() != VODPayType.VOD_OFF;
    }

    /**
     * Looks only at entries for the current profile's user id. An entry counts as paid when its
     * purchased type is FREE or its purchase id is not 0, so an entry with type PREMIUM and id 0
     * does not count.
     */
    public static boolean isUserPayedForVOD(List<UserPurchased> userPurchasedList) {
        UserProfile userProfile = AldeViaUtils.getCurrentProfile();
        for (UserPurchased userPurchased : userPurchasedList) {
            if (userPurchased.getUserId() == userProfile.getUserID()) {
                if (userPurchased.getPurchasedVODType() != null && userPurchased.getPurchasedVODType() == VODPayType.FREE) {
                    return true;
                } else if (userPurchased.getVODPurchaseId() != null && userPurchased.getVODPurchaseId() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public class Price {
        @SerializedName("id")
        private long id;

        @SerializedName("sessionId")
        private long sessionId;

        @SerializedName("vodFacilityPriceId")
        private long vodFacilityPriceId;

        @SerializedName("facilityPrice")
        private FacilityPrice facilityPrice;

        public FacilityPrice getFacilityPrice() {
            return facilityPrice;
        }
    }

    public class FacilityPrice {
        @SerializedName("facilityId")
        private long facilityId;

        @SerializedName("price")
        private Double price;

        @SerializedName("creationTimeUTC")
        private Date creationTimeUTC;


        public Double getPrice() {
            return price;
        }

        public Date getCreationTimeUTC() {
            return creationTimeUTC;
        }
    }
}
