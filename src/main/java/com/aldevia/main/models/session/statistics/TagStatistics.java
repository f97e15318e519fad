/*
 * Carries match counters for one player or team label within a tag session, filled from JSON by
 * Gson using the @SerializedName keys. Most counters come as played/won pairs for points, games,
 * service and return games and points, break points and set points, and any ratio is left to the
 * caller. tagSessionId, playerLabelId and teamLabelId tie the row to its session and labels. There
 * are no setters, so values can only come from deserialization.
 */
package com.aldevia.main.models.session.statistics;

import com.google.gson.annotations.SerializedName;

public class TagStatistics {

    /**
     * All counters are primitives, so a key missing from the JSON leaves 0, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("gamesPlayed")
    private int gamesPlayed;

    @SerializedName("gamesWithDeuce")
    private int gamesWithDeuce;

    @SerializedName("gamesWon")
    private int gamesWon;

    /**
     * A single maximum, not a played/won pair, so it cannot be combined with the other counters
     * into a rate.
     */
    @SerializedName("highestWinStreak")
    private int highestWinStreak;

    /**
     * The row's own id, separate from tagSessionId, which groups several rows under one tag
     * session.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("playerLabelId")
    private long playerLabelId;

    /**
     * To turn a pair into a rate, divide won by played as doubles: 12 won of 20 played gives 0.6.
     * With 0 played, int division throws ArithmeticException and double division gives NaN.
     */
    @SerializedName("pointsPlayed")
    private int pointsPlayed;

    @SerializedName("pointsWon")
    private int pointsWon;

    @SerializedName("returnBreakPointsPlayed")
    private int returnBreakPointsPlayed;

    @SerializedName("returnBreakPointsWon")
    private int returnBreakPointsWon;

    @SerializedName("returnGamesPlayed")
    private int returnGamesPlayed;

    @SerializedName("returnGamesWon")
    private int returnGamesWon;

    /**
     * Counts return games won among games that reached deuce, so it is a subset of gamesWithDeuce.
     */
    @SerializedName("returnGamesWonInGamesWithDeuce")
    private int returnGamesWonInGamesWithDeuce;

    @SerializedName("returnPointsPlayed")
    private int returnPointsPlayed;

    @SerializedName("returnPointsWon")
    private int returnPointsWon;

    @SerializedName("serviceBreakPointsPlayed")
    private int serviceBreakPointsPlayed;

    @SerializedName("serviceBreakPointsWon")
    private int serviceBreakPointsWon;

    @SerializedName("serviceGamesPlayed")
    private int serviceGamesPlayed;

    @SerializedName("serviceGamesWon")
    private int serviceGamesWon;

    @SerializedName("serviceGamesWonInGamesWithDeuce")
    private int serviceGamesWonInGamesWithDeuce;

    @SerializedName("servicePointsPlayed")
    private int servicePointsPlayed;

    @SerializedName("servicePointsWon")
    private int servicePointsWon;

    /**
     * Together with id and the label ids, this lets the same labels have separate rows for each
     * set.
     */
    @SerializedName("setNumber")
    private int setNumber;

    @SerializedName("setPointsPlayed")
    private int setPointsPlayed;

    @SerializedName("setPointsWon")
    private int setPointsWon;

    @SerializedName("tagSessionId")
    private long tagSessionId;

    @SerializedName("teamLabelId")
    private long teamLabelId;

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGamesWithDeuce() {
        return gamesWithDeuce;
    }

    public int getGamesWon() {
        return gamesWon;
    }

    public int getHighestWinStreak() {
        return highestWinStreak;
    }

    public long getId() {
        return id;
    }

    public long getPlayerLabelId() {
        return playerLabelId;
    }

    public int getPointsPlayed() {
        return pointsPlayed;
    }

    public int getPointsWon() {
        return pointsWon;
    }

    public int getReturnBreakPointsPlayed() {
        return returnBreakPointsPlayed;
    }

    public int getReturnBreakPointsWon() {
        return returnBreakPointsWon;
    }

    public int getReturnGamesPlayed() {
        return returnGamesPlayed;
    }

    public int getReturnGamesWon() {
        return returnGamesWon;
    }

    public int getReturnGamesWonInGamesWithDeuce() {
        return returnGamesWonInGamesWithDeuce;
    }

    public int getReturnPointsPlayed() {
        return returnPointsPlayed;
    }

    public int getReturnPointsWon() {
        return returnPointsWon;
    }

    public int getServiceBreakPointsPlayed() {
        return serviceBreakPointsPlayed;
    }

    public int getServiceBreakPointsWon() {
        return serviceBreakPointsWon;
    }

    public int getServiceGamesPlayed() {
        return serviceGamesPlayed;
    }

    public int getServiceGamesWon() {
        return serviceGamesWon;
    }

    public int getServiceGamesWonInGamesWithDeuce() {
        return serviceGamesWonInGamesWithDeuce;
    }

    public int getServicePointsPlayed() {
        return servicePointsPlayed;
    }

    public int getServicePointsWon() {
        return servicePointsWon;
    }

    public int getSetNumber() {
        return setNumber;
    }

    public int getSetPointsPlayed() {
        return setPointsPlayed;
    }

    public int getSetPointsWon() {
        return setPointsWon;
    }

    public long getTagSessionId() {
        return tagSessionId;
    }

    public long getTeamLabelId() {
        return teamLabelId;
    }
}
