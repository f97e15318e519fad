/*
 * Maps month numbers 0 to 12 to localized names, with 0 standing for all months. Names are
 * resolved from string resources when the enum class is first initialized. allNames and allValues
 * produce parallel arrays indexed by declaration order.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum MonthsTypes {
    All(0, R.string.month_all_months),
    January(1, R.string.month_january),
    February(2, R.string.month_february),
    March(3, R.string.month_march),
    April(4, R.string.month_april),
    May(5, R.string.month_may),
    June(6, R.string.month_june),
    July(7, R.string.month_july),
    August(8, R.string.month_august),
    September(9, R.string.month_september),
    October(10, R.string.month_october),
    November(11, R.string.month_november),
    December(12, R.string.month_december);

    private int value;
    private String name;

    /**
     * The display string is looked up once per constant here, so it stays in whatever locale was
     * active at class initialization.
     */
    MonthsTypes(int value, int nameResId) {
        this.value = value;
        name = AldeViaApp.Companion.getContext().getString(nameResId);
    }

    public static String[] allNames() {
        String result[] = new String[MonthsTypes.values().length];

        for(int i = 0; i < MonthsTypes.values().length; i++){
            result[i] = MonthsTypes.values()[i].getName();
        }

        return result;

    }

    public static int[] allValues() {
        // one entry per constant, in the same order as allNames()
        int result[] = new int[MonthsTypes.values().length];

        for(int i = 0; i < MonthsTypes.values().length; i++){
            result[i] = MonthsTypes.values()[i].getValue();
        }

        return result;

    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the thirteen constants; any number outside 0 to 12, such as 13 or -1,
     * falls back to All rather than null.
     */
    public static MonthsTypes getEnum(int value) {
        for (MonthsTypes MonthsType : MonthsTypes.values()) {
            if (MonthsType.getValue() == value) {
                return MonthsType;
            }
        }

        return All;
    }

    public String getName() {
        return name;
    }
}
