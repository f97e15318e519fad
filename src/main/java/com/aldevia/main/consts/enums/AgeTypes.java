/*
 * Defines the age-group filter options, each with a numeric code, a localized label and an age
 * range derived from the code. Codes 0 to 9 equal the declaration positions, so allNames and
 * allValues produce parallel arrays that a picker can index together. getEnum maps a stored code
 * back to a constant and defaults to All. The range is filled once in the constructor by initAge,
 * while getName looks labels up from resources on each call.
 */
package com.aldevia.main.consts.enums;

import android.content.res.Resources;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum AgeTypes {
    All(0, R.string.age_types_all),
    Less10(1, R.string.age_types_less_10),
    Less12(2, R.string.age_types_less_12),
    Less14(3, R.string.age_types_less_14),
    Less16(4, R.string.age_types_less_16),
    Less18(5, R.string.age_types_less_18),
    Between18_35(6, R.string.age_types_between_18_35),
    More35(7, R.string.age_types_more_35),
    More45(8, R.string.age_types_more_45),
    More55(9, R.string.age_types_more_55);

    /**
     * getEnum returns the first constant whose code matches, so a duplicate code would make the
     * later constant unreachable from a stored code.
     */
    private int value;
    /**
     * Resolved once when the enum class is first loaded; getName only falls back to it for codes
     * outside 0 to 9.
     */
    private String name;
    private int minAge = 0;
    /**
     * 0 here covers both All and the three More* groups, so maxAge alone cannot tell an upper
     * bound of 0 from no upper bound; minAge distinguishes them, since only All has both values at
     * 0.
     */
    private int maxAge = 0;

    AgeTypes(int value, int stringId) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
        // Must run after value is assigned, because initAge switches on it.
        initAge();
    }

    public static String[] allNames() {
        String[] names = new String[AgeTypes.values().length];
        for (int i = 0; i < AgeTypes.values().length; i++)
            names[i] = AgeTypes.values()[i].getName();
        return names;
    }

    public static int[] allValues() {
        int[] values = new int[AgeTypes.values().length];
        for (int i = 0; i < values.length; i++)
            values[i] = AgeTypes.values()[i].getValue();
        return values;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search by code; an unknown code such as 12 yields All, so this never returns null.
     */
    public static AgeTypes getEnum(int value) {
        for (AgeTypes item : AgeTypes.values()) {
            if (item.getValue() == value)
                return item;
        }
        return All;
    }

    /**
     * Example: Between18_35 has code 6 and gets minAge 18, maxAge 35; More45 has code 8 and gets
     * minAge 45, maxAge 0.
     */
    private void initAge() {
        switch (value) {
            case 0:
                minAge = 0;
                maxAge = 0;
                break;
            case 1:
                minAge = 0;
                maxAge = 10;
                break;
            case 2:
                minAge = 0;
                maxAge = 12;
                break;
            case 3:
                minAge = 0;
                maxAge = 14;
                break;
            case 4:
                minAge = 0;
                maxAge = 16;
                break;
            case 5:
                minAge = 0;
                maxAge = 18;
                break;
            case 6:
                minAge = 18;
                maxAge = 35;
                break;
            case 7:
                minAge = 35;
                maxAge = 0;
                break;
            case 8:
                minAge = 45;
                maxAge = 0;
                break;
            case 9:
                minAge = 55;
                maxAge = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Rereads the string resource on every call, so the label follows the current resource
     * configuration rather than the one cached in name at class load.
     */
    public String getName() {
        Resources res = AldeViaApp.Companion.getContext().getResources();
        switch (value) {
            case 0:
                return res.getString(R.string.age_types_all);
            case 1:
                return res.getString(R.string.age_types_less_10);
            case 2:
                return res.getString(R.string.age_types_less_12);
            case 3:
                return res.getString(R.string.age_types_less_14);
            case 4:
                return res.getString(R.string.age_types_less_16);
            case 5:
                return res.getString(R.string.age_types_less_18);
            case 6:
                return res.getString(R.string.age_types_between_18_35);
            case 7:
                return res.getString(R.string.age_types_more_35);
            case 8:
                return res.getString(R.string.age_types_more_45);
            case 9:
                return res.getString(R.string.age_types_more_55);
            default:
                return name;
        }
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }
}
