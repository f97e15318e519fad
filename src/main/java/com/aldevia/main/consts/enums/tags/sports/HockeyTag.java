/*
 * Defines the hockey tags, each with a Gson id string, a localized name and abbreviation, and a
 * colour resource, all resolved once when the enum loads. The one- and two-argument constructors
 * both take the abbreviation from R.string.empty_string, and the one-argument form also fixes the
 * colour at tag_009.
 */
package com.aldevia.main.consts.enums.tags.sports;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;

public enum HockeyTag implements IDisplayEnum {

    /**
     * Bookmark has id 0 and is the constant that TagTypeWrapper.getBookMark wraps for hockey.
     */
    @SerializedName("0")
    Bookmark(R.string.bookmark),

    @SerializedName("1")
    Penalty(R.string.hockey_tag_abbr_penalty, R.string.hockey_tag_penalty, R.color.tag_ee),

    @SerializedName("2")
    Goal(R.string.hockey_tag_abbr_goal, R.string.hockey_tag_goal, R.color.tag_88),

    /**
     * Integer.valueOf accepts the sign, so Period's getValue is -3. Ids 3, 4, 11 and 13 belong to
     * no constant, so lookups for them return null.
     */
    @SerializedName("-3")
    Period(R.string.hockey_tag_period, R.color.tag_009),

    /**
     * From here on, id and ordinal differ: Shot has ordinal 4 but id 5, and PressingOff has
     * ordinal 14 but id 17.
     */
    @SerializedName("5")
    Shot(R.string.hockey_tag_abbr_shot, R.string.hockey_tag_shot, R.color.tag_ff),

    @SerializedName("6")
    Faceoff(R.string.hockey_tag_abbr_faceoff, R.string.hockey_tag_faceoff, R.color.tag_11),

    @SerializedName("7")
    Save(R.string.hockey_tag_abbr_save, R.string.hockey_tag_save, R.color.tag_009),

    @SerializedName("8")
    Powerplay(R.string.hockey_tag_abbr_power_play, R.string.hockey_tag_power_play, R.color.tag_ff),

    @SerializedName("9")
    BreakOut(R.string.hockey_tag_abbr_break_out, R.string.hockey_tag_break_out, R.color.tag_99),

    @SerializedName("10")
    Turnover(R.string.hockey_tag_abbr_turnover, R.string.hockey_tag_turnover, R.color.tag_ff),

    @SerializedName("12")
    Regroup(R.string.hockey_tag_abbr_regroup, R.string.hockey_tag_regroup, R.color.tag_009),

    @SerializedName("14")
    Rush(R.string.hockey_tag_abbr_rush, R.string.hockey_tag_rush, R.color.tag_ff),

    @SerializedName("15")
    PressingDeff(R.string.hockey_tag_abbr_pressing_def, R.string.hockey_tag_pressing_def, R.color.tag_88),

    @SerializedName("16")
    PressingMid(R.string.hockey_tag_abbr_pressing_mid, R.string.hockey_tag_pressing_mid, R.color.tag_88),

    @SerializedName("17")
    PressingOff(R.string.hockey_tag_abbr_pressing_off, R.string.hockey_tag_pressing_off, R.color.tag_88);

    private String abbreviation;
    private String displayName;
    private int res;

    HockeyTag(int nameResourceId) {
        this(R.string.empty_string, nameResourceId, R.color.tag_009);
    }

    HockeyTag(int nameResourceId, int res) {
        this(R.string.empty_string, nameResourceId, res);
    }

    /**
     * Fields are set only here; the shorter constructors always delegate to this one.
     */
    HockeyTag(int abbreviationResId, int nameResourceId, int res) {
        this.abbreviation = AldeViaApp.Companion.getContext().getString(abbreviationResId);
        this.displayName = AldeViaApp.Companion.getContext().getString(nameResourceId);
        this.res = res;
    }

    @Override
    public int getResource() {
        return res;
    }

    @Override
    public String getAbbreviation() {
        return abbreviation;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getValue() {
        try {
            // Parses the Gson annotation found by reflection; the ordinal is the result only when
            // the field lookup throws.
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }
}
