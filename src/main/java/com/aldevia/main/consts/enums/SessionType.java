/*
 * Session categories, each with a numeric value and a label resolved from resources at enum
 * initialization. allNames and allValues build parallel arrays, and getEnum converts a stored
 * value back to a constant.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum SessionType implements ISimpleEnum {
    @SerializedName("0")Serves(0, R.string.session_type_serves),
    @SerializedName("1")Matches(1, R.string.session_type_matches),
    @SerializedName("2")Practices(2, R.string.session_type_practices);

    private int value;
    private String name;

    /**
     * For each constant, the value repeats its Gson code string, 0 to 2.
     */
    SessionType(int value, int nameResId) {
        this.value = value;
        name = AldeViaApp.Companion.getContext().getString(nameResId);
    }

    public static String[] allNames() {
        String result[] = new String[SessionType.values().length];

        for(int i = 0; i < SessionType.values().length; i++){
            result[i] = SessionType.values()[i].getName();
        }

        return result;

    }

    public static int[] allValues() {
        // one entry per constant, in the same order as allNames()
        int result[] = new int[SessionType.values().length];

        for(int i = 0; i < SessionType.values().length; i++){
            result[i] = SessionType.values()[i].getValue();
        }


        return result;

    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Unmatched values, such as 3 or -1, fall back to Serves rather than null. The loop variable
     * shadows the type name only inside the loop, so the final return still refers to the enum
     * constant.
     */
    public static SessionType getEnum(int value) {
        for (SessionType SessionType : SessionType.values()) {
            if (SessionType.getValue() == value) {
                return SessionType;
            }
        }

        return SessionType.Serves;
    }

    @Override
    public String getName() {
        return name;
    }
}
