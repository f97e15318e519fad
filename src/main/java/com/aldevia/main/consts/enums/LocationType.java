/*
 * Location scope filter with codes 0 to 3, matching Gson wire strings, and labels loaded once when
 * the class initializes. Because codes equal declaration positions, allNames()[i] and
 * allValues()[i] describe the same constant, and getEnum turns a stored code back into a constant.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum LocationType implements ISimpleEnum{

    @SerializedName("0")
    All(0, R.string.location_type_all),
    @SerializedName("1")
    MyClub(1, R.string.location_type_my_club),
    @SerializedName("2")
    MyCity(2, R.string.location_type_my_city),
    @SerializedName("3")
    MyCountry(3, R.string.location_type_my_country);

    private int value;
    private String name;

    LocationType(int value, int stringId) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
    }

    public static String[] allNames() {
        String[] names = new String[LocationType.values().length];
        for (int i = 0; i < LocationType.values().length; i++)
            names[i] = LocationType.values()[i].getName();
        return names;
    }

    public static int[] allValues() {
        int[] values = new int[LocationType.values().length];
        for (int i = 0; i < values.length; i++)
            values[i] = LocationType.values()[i].getValue();
        return values;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search; unknown codes such as 7 or -1 return All, so the result is never null.
     */
    public static LocationType getEnum(int value) {
        for (LocationType item : LocationType.values()) {
            if (item.getValue() == value)
                return item;
        }
        return All;
    }

    public String getName() {
        return name;
    }
}
