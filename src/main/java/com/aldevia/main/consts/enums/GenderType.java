/*
 * Gender filter options with a code, a Gson wire string equal to that code, and a label resolved
 * when the class loads. Declaration order differs from the codes, so there are two kinds of
 * lookup: by code with a fallback to All, and by list position.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum GenderType implements ISimpleEnum{
    @SerializedName("-1")
    All(-1, R.string.gender_all),
    @SerializedName("1")
    Male(1, R.string.gender_male),
    @SerializedName("0")
    Female(0, R.string.gender_female);

    private int value;
    private String name;

    GenderType(int value, int stringId) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
    }

    public static String[] allNames() {
        String[] names = new String[GenderType.values().length];
        for (int i = 0; i < GenderType.values().length; i++)
            names[i] = GenderType.values()[i].getName();
        return names;
    }

    public static int[] allValues() {
        int[] values = new int[GenderType.values().length];
        for (int i = 0; i < values.length; i++)
            values[i] = GenderType.values()[i].getValue();
        return values;
    }

    public static GenderType getEnumByValue(int value) {
        for (GenderType item : GenderType.values()) {
            if (item.getValue() == value)
                return item;
        }
        return All;
    }

    /**
     * Position is declaration order, not code: getEnumByPos(2) is Female with code 0, while
     * getEnumByValue(2) falls back to All; a position outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static GenderType getEnumByPos(int pos) {
        return GenderType.values()[pos];
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }
}
