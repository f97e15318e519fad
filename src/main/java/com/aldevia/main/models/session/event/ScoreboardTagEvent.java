/*
 * Extends a tag event with scoreboard data: the set and game numbers plus a list of per-point
 * score tags, each itself a full TagEvent with its own scoring flags and labels. Gson maps it all
 * from JSON, taking either camelCase or PascalCase keys; absent numbers stay 0 and absent flags
 * stay false. Readers get the score list through getScoreTags, which never returns null.
 */
package com.aldevia.main.models.session.event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScoreboardTagEvent extends TagEvent {

    /**
     * Both key spellings are accepted when reading; the camelCase value is the name Gson writes.
     */
    @SerializedName(alternate = "SetNumber", value = "setNumber")
    private int setNumber;

    @SerializedName(alternate = "GameNumber", value = "gameNumber")
    private int gameNumber;

    @SerializedName(alternate = "ScoreTags", value = "scoreTags")
    private List<ScoreTag> scoreTags;


    public int getSetNumber() {
        return setNumber;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    /**
     * Creates and stores an empty list on first call when the JSON had none, so callers can
     * iterate or add without a null check; the returned list is the stored one, so changes to it
     * persist.
     */
    public List<ScoreTag> getScoreTags() {
        if(scoreTags == null)
            scoreTags = new ArrayList<>();
        return scoreTags;
    }


    /**
     * One scored point within the game; because it extends TagEvent it also carries times, type
     * and users, and the flags below describe the point's situation as received.
     */
    public static class ScoreTag extends TagEvent {
        @SerializedName(alternate = "Score", value = "score")
        private int score;

        @SerializedName(alternate = "IsGamePoint", value = "isGamePoint")
        private boolean isGamePoint;

        @SerializedName(alternate = "IsAdvantage", value = "isAdvantage")
        private boolean isAdvantage;

        @SerializedName(alternate = "IsSuperTieBreak", value = "isSuperTieBreak")
        private boolean isSuperTieBreak;

        @SerializedName(alternate = "IsSetPoint", value = "isSetPoint")
        private boolean isSetPoint;

        @SerializedName(alternate = "IsWinner", value = "isWinner")
        private boolean isWinner;

        @SerializedName(alternate = "IsTieBreak", value = "isTieBreak")
        private boolean isTieBreak;

        @SerializedName(alternate = "IsMatchPoint", value = "isMatchPoint")
        private boolean isMatchPoint;

        @SerializedName(alternate = "IsDecisivePoint", value = "isDecisivePoint")
        private boolean isDecisivePoint;

        @SerializedName(alternate = "IsBreakPoint", value = "isBreakPoint")
        private boolean isBreakPoint;

        @SerializedName(alternate = "IsDeuce", value = "isDeuce")
        private boolean isDeuce;

        @SerializedName(alternate = "IsPressurePoint", value = "isPressurePoint")
        private boolean isPressurePoint;

        @SerializedName(alternate = "IsServer", value = "isServer")
        private boolean isServer;

        @SerializedName(alternate = "PlayerLabel", value = "playerLabel")
        private TagPlayerLabel playerLabel;

        @SerializedName(alternate = "TeamLabel", value = "teamLabel")
        private TagTeamLabel teamLabel;

        /**
         * Scoring team and player are given here by label id only; compare with TagTeamLabel.getId
         * or TagPlayerLabel.getId to resolve them.
         */
        @SerializedName(alternate = "ScoringTeamLabelId", value = "scoringTeamLabelId")
        private long scoringTeamLabelId;

        @SerializedName(alternate = "ScoringPlayerLabelId", value = "scoringPlayerLabelId")
        private long scoringPlayerLabelId;

        /**
         * Running totals received with the point; 0 when the JSON omits them.
         */
        @SerializedName(alternate = "GamesWon", value = "gamesWon")
        private int gamesWon;

        @SerializedName(alternate = "SetsWon", value = "setsWon")
        private int setsWon;

        @SerializedName(alternate = "SessionTagId", value = "sessionTagId")
        private long sessionTagId;

        public int getGamesWon() {
            return gamesWon;
        }

        public boolean isAdvantage() {
            return isAdvantage;
        }

        public boolean isBreakPoint() {
            return isBreakPoint;
        }

        public boolean isDecisivePoint() {
            return isDecisivePoint;
        }

        public boolean isDeuce() {
            return isDeuce;
        }

        public boolean isGamePoint() {
            return isGamePoint;
        }

        public boolean isMatchPoint() {
            return isMatchPoint;
        }

        public boolean isSetPoint() {
            return isSetPoint;
        }

        public boolean isWinner() {
            return isWinner;
        }

        public int getSetsWon() {
            return setsWon;
        }

        public int getScore() {
            return score;
        }

        public long getScoringTeamLabelId() {
            return scoringTeamLabelId;
        }

        /**
         * Returns this point's teamLabel field instead of the inherited actionTeamLabel, so code
         * reading team labels through TagEvent sees the scoring point's team.
         */
        @Override
        public TagTeamLabel getTeamLabel() {
            return teamLabel;
        }

        public boolean isServer() {
            return isServer;
        }

        public TagPlayerLabel getPlayerLabel() {
            return playerLabel;
        }
    }
}
