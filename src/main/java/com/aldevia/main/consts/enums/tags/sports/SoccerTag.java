/*
 * Defines the soccer tags, which TagTypeWrapper also uses for AldeViaGo and Futsal. Each has a
 * Gson id string, a localized name and abbreviation, and a colour resource, all resolved once when
 * the enum loads.
 */
package com.aldevia.main.consts.enums.tags.sports;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;

public enum SoccerTag implements IDisplayEnum {

    /**
     * Ids match ordinals from Goal through CardRed (0 to 8), and no constant has id 9.
     */
    @SerializedName("0")
    Goal(R.string.soccer_tag_abbr_goal, R.string.soccer_tag_goal, R.color.tag_88),

    @SerializedName("1")
    Assist(R.string.soccer_tag_abbr_assist, R.string.soccer_tag_assist, R.color.tag_ff),

    @SerializedName("2")
    Foul(R.string.soccer_tag_abbr_foul, R.string.soccer_tag_foul, R.color.tag_ee),

    @SerializedName("3")
    PenaltyKickMake(R.string.soccer_tag_abbr_p_kick_in, R.string.soccer_tag_p_kick_in, R.color.tag_ee),

    @SerializedName("4")
    PenaltyKickMiss(R.string.soccer_tag_abbr_p_kick_out, R.string.soccer_tag_p_kick_out, R.color.tag_ee),

    @SerializedName("5")
    Corner(R.string.soccer_tag_abbr_corner, R.string.soccer_tag_corner, R.color.tag_00a),

    @SerializedName("6")
    FreeKick(R.string.soccer_tag_abbr_free_kick, R.string.soccer_tag_free_kick, R.color.tag_11),

    @SerializedName("7")
    CardYellow(R.string.soccer_tag_abbr_yellow_card, R.string.soccer_tag_yellow_card, R.color.tag_cf),

    @SerializedName("8")
    CardRed(R.string.soccer_tag_abbr_red_card, R.string.soccer_tag_red_card, R.color.tag_ee),

    /**
     * From GoalMiss on, the id runs one ahead of the ordinal: GoalMiss has ordinal 9 and id 10.
     */
    @SerializedName("10")
    GoalMiss(R.string.soccer_tag_abbr_goal_attempt, R.string.soccer_tag_goal_attempt, R.color.tag_99),

    /**
     * Only Bookmark uses the one-argument constructor, which gives it colour tag_009 and an
     * abbreviation from R.string.empty_string; its id is 11.
     */
    @SerializedName("11")
    Bookmark(R.string.bookmark),

    @SerializedName("12")
    Pass(R.string.soccer_tag_abbr_pass, R.string.soccer_tag_pass, R.color.tag_00a),

    @SerializedName("13")
    IncompletePass(R.string.soccer_tag_abbr_incomplete_pass, R.string.soccer_tag_incomplete_pass, R.color.tag_11);

    private String displayName;
    private String abbreviation;
    private int res;

    SoccerTag(int nameResourceId) {
        this(R.string.empty_string, nameResourceId, R.color.tag_009);
    }

    /**
     * All fields are set here, once; the one-argument form delegates with defaults.
     */
    SoccerTag(int abbreviationResId, int nameResourceId, int res) {
        this.abbreviation = AldeViaApp.Companion.getContext().getString(abbreviationResId);
        this.displayName = AldeViaApp.Companion.getContext().getString(nameResourceId);
        this.res = res;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getValue() {
        try {
            // Parses the annotation read by reflection, so Pass returns 12 rather than its ordinal
            // 11; ordinal() is the result only if the lookup throws.
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }

    @Override
    public int getResource() {
        return res;
    }

    @Override
    public String getAbbreviation() {
        return abbreviation;
    }
}
