/*
 * User roles whose numeric codes, the powers of two from 1 to 128, live only in their
 * @SerializedName annotations.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.utils.StringUtils;

public enum UserType implements ISimpleEnum {
    @SerializedName("1")
    Player,
    @SerializedName("2")
    Follower,
    @SerializedName("4")
    Coach,
    @SerializedName("8")
    Admin,
    @SerializedName("16")
    Doubles,
    @SerializedName("32")
    Group,
    @SerializedName("64")
    ClubManager,
    @SerializedName("128")
    Umpire;

    /**
     * Matches against getValue(), so any code that is not one of the eight listed, such as 3,
     * returns Player.
     */
    public static UserType getType(int value) {
        UserType[] types = UserType.values();
        for (UserType t : types) {
            if (t.getValue() == value) {
                return t;
            }
        }

        return Player;
    }

    @Override
    public int getValue() {
        // The value is read from the constant's @SerializedName annotation
        try {
            // Reflection finds the public field for this constant and parses its annotation text,
            // so Coach yields 4. If the field is not found, the ordinal is returned instead.
            return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }


    @Override
    public String getName() {
        return StringUtils.capitalSplit(this.name());
    };
}
