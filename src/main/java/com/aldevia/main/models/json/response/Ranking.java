/*
 * Holds one rank entry for a user, keeping the current rank as text together with the highest rank
 * seen through setCurrentRank.
 */
package com.aldevia.main.models.json.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.RankType;
import com.aldevia.main.web.AldeViaApi;

public class Ranking {
    /**
     * Filled from AldeViaApi.getAldeViaUserId() when the object is built, and replaced by the
     * UserId value if the JSON has one.
     */
    @SerializedName("UserId")
    private long playerID = AldeViaApi.getAldeViaUserId();

    @SerializedName("TypeId")
    private RankType rankType;

    @SerializedName("CurrentRank")
    private String currentRank;

    @SerializedName("HighestRank")
    private String highestRank = "";

    public RankType getRankType() {
        return rankType;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    /**
     * Blank input becomes "0". highestRank then moves only when it is empty or numerically below
     * the new value. For example, highest "3" with current "5" gives "5", while current "2" keeps
     * "3".
     */
    public void setCurrentRank(String currentRank) {
        if (TextUtils.isEmpty(currentRank)) {
            currentRank = "0";
        }
        this.currentRank = currentRank;

        // Float.valueOf throws NumberFormatException for non-numeric text, and by then currentRank
        // has already been stored.
        if(TextUtils.isEmpty(highestRank) || Float.valueOf(currentRank) > Float.valueOf(highestRank)){
            highestRank = currentRank;
        }
    }
}
