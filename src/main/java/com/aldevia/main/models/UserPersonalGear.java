/*
 * Maps a user's gear item to the GearId, GearName, GearType, SportType and UserId keys for Gson,
 * and can be built from a picked name and a gear category. The category is stored as an integer, 0
 * for shoes and 1 otherwise, and getGearType maps it back to the enum. The getters report null
 * fields as 0.
 */
package com.aldevia.main.models;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.DBEnums;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.AldeViaApi;

public class UserPersonalGear {

    @SerializedName("GearId")
    private Long id;
    @SerializedName("GearName")
    private String name;
    @SerializedName("GearType")
    private Integer type;
    @SerializedName("SportType")
    private Integer sportType;
    @SerializedName("UserId")
    private Long userID;

    public UserPersonalGear() {
    }

    /**
     * New gear starts with id 0 and takes its sport type and user id from AldeViaUtils and
     * AldeViaApi at construction time.
     */
    public UserPersonalGear(final SimpleKeyValuePair gear,
                            final DBEnums gearType) {
        this.id = 0L;
        this.name = gear.getName();
        // Every category other than Shoes is stored as 1.
        this.type = gearType == DBEnums.Shoes ? 0 : 1;
        this.sportType = AldeViaUtils.getCurrentSportType();
        this.userID = AldeViaApi.getAldeViaUserId();
    }

    public DBEnums getGearType() {
        // Any type other than 0 reads back as Racquets. A null type reads as shoes, like getType().
        return getType() == 0 ? DBEnums.Shoes : DBEnums.Racquets;
    }

    /**
     * Unboxing a null id would throw, so null is reported as 0.
     */
    public long getId() {
        return id == null ? 0 : id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public Integer getSportType() {
        return sportType == null ? 0 : sportType;
    }

    public void setSportType(final Integer sportType) {
        this.sportType = sportType;
    }

    public Long getUserID() {
        return userID == null ? 0 : userID;
    }

    public void setUserID(final Long userID) {
        this.userID = userID;
    }
}
