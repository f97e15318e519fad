/*
 * Defines the tennis tags: a bookmark, four score-update events and seven shot outcomes. Each has
 * a Gson id string, a localized name and abbreviation, and a colour resource, all resolved once
 * when the enum loads.
 */
package com.aldevia.main.consts.enums.tags.sports;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;

public enum TennisTag implements IDisplayEnum {

    @SerializedName("0")
    Bookmark(R.string.tennis_tag_bookmark),

    /**
     * The score-update constants are in values() but not in TagTypeWrapper's curated tennis list.
     * fromComplex therefore finds them by id, while supportedById returns null for ids 11 to 14.
     */
    @SerializedName("11")
    ScoreUpdatePoint(R.string.tennis_scoreboard_wins_the_point),

    @SerializedName("12")
    ScoreUpdateGame(R.string.tennis_scoreboard_wins_game_d),

    @SerializedName("13")
    ScoreUpdateSet(R.string.tennis_scoreboard_wins_set_d),

    @SerializedName("14")
    ScoreUpdateMatch(R.string.tennis_scoreboard_wins_the_match),

    /**
     * Ids jump from 14 to 18, so Winner has ordinal 5 and id 18.
     */
    @SerializedName("18")
    Winner(R.string.tennis_offline_tag_abbr_wn, R.string.tennis_offline_tag_winner, R.color.tag_88),

    @SerializedName("19")
    Ace(R.string.tennis_offline_tag_abbr_ac, R.string.tennis_offline_tag_ace, R.color.tag_99),

    @SerializedName("20")
    DoubleFault(R.string.tennis_offline_tag_abbr_df, R.string.tennis_offline_tag_double_fault, R.color.tag_f0),

    @SerializedName("21")
    UnforcedError(R.string.tennis_offline_tag_abbr_ue, R.string.tennis_offline_tag_unforced_error, R.color.tag_ee),

    @SerializedName("22")
    ForcedError(R.string.tennis_offline_tag_abbr_fe, R.string.tennis_offline_tag_forced_error, R.color.tag_00a),

    @SerializedName("23")
    FirstServe(R.string.tennis_offline_tag_abbr_fs, R.string.tennis_offline_tag_1st_serve, R.color.tag_ff),

    @SerializedName("24")
    SecondServe(R.string.tennis_offline_tag_abbr_ss, R.string.tennis_offline_tag_2dn_serve, R.color.tag_cf);

    private String abbreviation;
    private String displayName;
    private int res;

    /**
     * Bookmark and the score-update constants take this constructor, which gives them colour
     * tag_009 and an abbreviation from R.string.empty_string.
     */
    TennisTag(int nameResourceId) {
        this(R.string.empty_string, nameResourceId, R.color.tag_009);
    }

    TennisTag(int abbreviationResId, int nameResourceId, int res) {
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
            // Parses the annotation read by reflection, so SecondServe gives 24; ordinal() is
            // reached only when the field lookup throws.
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }
}
