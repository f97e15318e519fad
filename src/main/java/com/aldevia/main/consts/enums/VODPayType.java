/*
 * Video-on-demand pay modes, each with an index and two localized names that are resolved once at
 * class load. getTypeByName turns a text label back into a mode.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum VODPayType {
    @SerializedName("0")
    VOD_OFF(0, R.string.vod_pay_type_name_off, R.string.vod_pay_type_secondary_name_off),
    @SerializedName("1")
    PREMIUM(1, R.string.vod_pay_type_name_premium, R.string.vod_pay_type_secondary_name_premium),
    @SerializedName("2")
    FREE(2, R.string.vod_pay_type_name_free, R.string.vod_pay_type_secondary_name_free);


    int typeIndex;
    String name;
    String secondaryName;

    VODPayType(int index, int typeName, int secondaryTypeName) {
        typeIndex = index;
        name = AldeViaApp.Companion.getContext().getString(typeName);
        secondaryName = AldeViaApp.Companion.getContext().getString(secondaryTypeName);
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return typeIndex;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    /**
     * Compares type, ignoring case, with each mode's name and then its secondary name, in
     * declaration order. A null type never matches, because equalsIgnoreCase(null) is false, so it
     * returns VOD_OFF like any unmatched text.
     */
    public static VODPayType getTypeByName(String type) {

        for (VODPayType temp : VODPayType.values()) {
            if (temp.getName().equalsIgnoreCase(type) || temp.getSecondaryName().equalsIgnoreCase(type)) {
                return temp;
            }
        }

        return VOD_OFF;

    }
}
