/*
 * Lists three stroke kinds with numeric codes and localized names, which are resolved once when
 * the class loads. allNames and allValues expose them as parallel arrays in declaration order.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum StrokeType implements ISimpleEnum {
    @SerializedName("0")
    Serves(0, R.string.stroke_type_serves),
    @SerializedName("1")
    Forehand(1, R.string.stroke_type_forehand),
    @SerializedName("2")
    Backhand(2, R.string.stroke_type_backhand);

    private int value;

    private String name;

    StrokeType(int value, int name) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(name);
    }


    /**
     * Entry i holds the name of values()[i], so allNames()[i] and allValues()[i] describe the same
     * stroke.
     */
    public static String[] allNames() {
        String[] res = new String[StrokeType.values().length];
        for (int i = 0; i < StrokeType.values().length; i++) {
            res[i] = StrokeType.values()[i].getName();
        }
        return res;
    }

    public static int[] allValues() {
        // The array is as long as values(), so every constant is included. With the
        // current three constants it returns {0, 1, 2}, matching allNames() by index.
        int res[] = new int[StrokeType.values().length];
        for (int i = 0; i < StrokeType.values().length; i++) {
            res[i] = StrokeType.values()[i].getValue();
        }
        return res;
    }

    @Override
    public int getValue() {
        return value;
    }


    @Override
    public String getName() {
        return name;
    }


    /**
     * Linear lookup by code. Any code other than 0, 1 or 2, such as 5, falls back to Serves
     * instead of null.
     */
    public static StrokeType getEnum(int value) {
        for (StrokeType enu : StrokeType.values()) {
            if (enu.getValue() == value) {
                return enu;
            }
        }
        return StrokeType.Serves;
    }
}
