/*
 * Defines the basketball tags, each with a Gson id string, a localized name and abbreviation, and
 * a colour resource. Three chained constructors fill in defaults: the one-argument form sets
 * colour tag_009, and the shorter forms take the abbreviation from R.string.empty_string. All
 * strings are resolved once, when the enum loads. getValue turns the annotation into the numeric
 * id that the TagTypeWrapper lookups match on.
 */
package com.aldevia.main.consts.enums.tags.sports;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;

public enum BasketballTag implements IDisplayEnum {

    /**
     * Ids start at 1 here, so a constant's id is not its ordinal; Shot1PtMiss has ordinal 0 and id
     * 1.
     */
    @SerializedName("1")
    Shot1PtMiss(R.string.basketball_tag_abbr_1m, R.string.basketball_tag_fta, R.color.tag_ee),

    @SerializedName("2")
    Shot2PtMiss(R.string.basketball_tag_abbr_2m, R.string.basketball_tag_2pt_fga, R.color.tag_ee),

    @SerializedName("3")
    Shot3PtMiss(R.string.basketball_tag_abbr_3m, R.string.basketball_tag_3pt_fga, R.color.tag_ee),

    @SerializedName("4")
    Shot1PtMake(R.string.basketball_tag_abbr_1p, R.string.basketball_tag_ft, R.color.tag_88),

    @SerializedName("5")
    Shot2PtMake(R.string.basketball_tag_abbr_2p, R.string.basketball_tag_2pt_fg, R.color.tag_88),

    @SerializedName("6")
    Shot3PtMake(R.string.basketball_tag_abbr_3p, R.string.basketball_tag_3pt_fg, R.color.tag_88),

    /**
     * The deprecated constants use the one-argument constructor and stay in values().
     * TagTypeWrapper.fromComplex can therefore still resolve ids 7 to 9, 12, 20, 22 and 23, while
     * the curated supported list omits them.
     */
    @SerializedName("7")
    @Deprecated
    Shot1Pt(R.string.basketball_tag_shot_1pt_throw),

    @SerializedName("8")
    @Deprecated
    Shot2Pt(R.string.basketball_tag_shot_2pt_throw),

    @SerializedName("9")
    @Deprecated
    Shot3Pt(R.string.basketball_tag_shot_3pt_throw),

    @SerializedName("10")
    ReboundOff(R.string.basketball_tag_abbr_off_rebound, R.string.basketball_tag_off_rebound, R.color.tag_88),

    @SerializedName("11")
    ReboundDeff(R.string.basketball_tag_abbr_def_rebound, R.string.basketball_tag_def_rebound, R.color.tag_88),

    @SerializedName("12")
    @Deprecated
    Rebound(R.string.basketball_tag_rebound),

    @SerializedName("13")
    Assist(R.string.basketball_tag_abbr_assist, R.string.basketball_tag_assist, R.color.tag_ff),

    @SerializedName("14")
    Foul(R.string.basketball_tag_abbr_foul, R.string.basketball_tag_foul, R.color.tag_ee),

    @SerializedName("15")
    Substitute(R.string.basketball_tag_abbr_sabstitute, R.string.basketball_tag_sabstitute, R.color.tag_009),

    @SerializedName("16")
    Turnover(R.string.basketball_tag_abbr_turnover, R.string.basketball_tag_turnover, R.color.tag_ff),

    @SerializedName("17")
    Block(R.string.basketball_tag_abbr_block, R.string.basketball_tag_block, R.color.tag_ff),

    @SerializedName("18")
    Steal(R.string.basketball_tag_abbr_steal, R.string.basketball_tag_steal, R.color.tag_009),

    @SerializedName("19")
    Timeout(R.string.basketball_tag_abbr_timeout, R.string.basketball_tag_timeout, R.color.tag_88),

    @SerializedName("20")
    @Deprecated
    Shot(R.string.basketball_tag_shot),

    @SerializedName("21")
    Undefined(R.string.basketball_tag_undefined),

    @SerializedName("22")
    @Deprecated
    ShotMiss(R.string.basketball_tag_shot_miss),

    @SerializedName("23")
    @Deprecated
    ShotMake(R.string.basketball_tag_shot_make),

    /**
     * Bookmark has id 24 here, against 0 in DefaultTag, HockeyTag and TennisTag and 11 in
     * SoccerTag, so a bookmark id only has meaning together with its sport.
     */
    @SerializedName("24")
    Bookmark(R.string.bookmark),

    @SerializedName("25")
    TipOff(R.string.basketball_tag_abbr_tip_off, R.string.basketball_tag_tip_off, R.color.tag_009),

    @SerializedName("26")
    GameEnd(R.string.basketball_tag_abbr_ge, R.string.basketball_tag_g_end, R.color.tag_009),

    /**
     * Period passes a name and a colour, so it takes the two-argument constructor and gets its
     * abbreviation from R.string.empty_string.
     */
    @SerializedName("27")
    Period(R.string.basketball_tag_quarter, R.color.tag_009);

    private String displayName;
    private String abbreviation;
    private int resId;

    BasketballTag(int nameResourceId) {
        this(nameResourceId, R.color.tag_009);
    }

    BasketballTag(int nameResourceId, int resId) {
        this(R.string.empty_string, nameResourceId, resId);
    }

    BasketballTag(int abbreviationResId, int nameResourceId, int resId) {
        this.abbreviation = AldeViaApp.Companion.getContext().getString(abbreviationResId);
        this.displayName = AldeViaApp.Companion.getContext().getString(nameResourceId);
        this.resId = resId;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getValue() {
        try {
            // Parses this constant's Gson annotation, read by reflection, so Shot2PtMake gives 5
            // rather than its ordinal 4; the ordinal is returned only if the field lookup throws.
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }

    @Override
    public int getResource() {
        return resId;
    }

    @Override
    public String getAbbreviation() {
        return abbreviation;
    }
}
