/*
 * Holds one score entry for a user in a session, read from JSON by Gson, tied to a set by setId
 * and setNumber. scoreType says whether the value is a set score, a tie-break or base-line points.
 */
package com.aldevia.main.models.session.statistics;

import com.google.gson.annotations.SerializedName;

public class TennisScore {

    /**
     * The JSON sends the numeric codes 0 to 2; Gson matches them through these names, so they must
     * not change.
     */
    public enum ScoreType {
        @SerializedName("0") SET,
        @SerializedName("1") TIE_BREAK,
        @SerializedName("2") BASE_LINE_POINTS,
    }

    @SerializedName("id")
    private long id;

    @SerializedName("score")
    private int score;

    @SerializedName("scoreType")
    private ScoreType scoreType;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("setId")
    private long setId;

    @SerializedName("setNumber")
    private int setNumber;

    @SerializedName("userId")
    private long userId;

    public long getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public ScoreType getScoreType() {
        return scoreType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getSetId() {
        return setId;
    }

    public int getSetNumber() {
        return setNumber;
    }

    public long getUserId() {
        return userId;
    }
}
