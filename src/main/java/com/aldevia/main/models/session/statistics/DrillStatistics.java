/*
 * Holds the results of one drill for a user and session, filled from JSON by Gson through the
 * @SerializedName keys. The outer object carries totals, streaks, speeds and scores. strokeScores
 * holds one DrillStrokesScores entry per stroke breakdown, and SelectedDrillType records the
 * drill's settings, with its enums read from numeric codes. Only score has a setter; every other
 * field keeps whatever deserialization gave it and is read through getters.
 */
package com.aldevia.main.models.session.statistics;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.session.event.TennisEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrillStatistics {

    @SerializedName("userId")
    private long userId;

    @SerializedName("score")
    private int score;

    @SerializedName("avgSpeedOfStrokesInArea")
    private double avgSpeedOfStrokesInArea;

    @SerializedName("longestPointsStreak")
    private int longestPointsStreak;

    @SerializedName("playerNumStrokes")
    private int playerNumStrokes;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("selectedDrillType")
    private SelectedDrillType selectedDrillType;

    @SerializedName("timeToReachGoal")
    private Date timeToReachGoal;

    @SerializedName("longestStreak")
    private int longestStreak;

    @SerializedName("fastestSpeedOfStrokesInArea")
    private double fastestSpeedOfStrokesInArea;

    @SerializedName("aldeViaScore")
    private double aldeViaScore;

    @SerializedName("playerNumStrokesInCourt")
    private int playerNumStrokesInCourt;

    @SerializedName("strokeScores")
    private List<DrillStrokesScores> strokeScores;

    @SerializedName("playerNumStrokesInArea")
    private int playerNumStrokesInArea;

    /**
     * Gson uses this no-arg constructor before it sets fields, so when the JSON has no
     * strokeScores key the list stays empty rather than null.
     */
    public DrillStatistics() {
        strokeScores = new ArrayList<>();
    }

    /**
     * This is the only mutator, so score is the one value a caller can replace after
     * deserialization.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public double getAvgSpeedOfStrokesInArea() {
        return avgSpeedOfStrokesInArea;
    }

    public double getFastestSpeedOfStrokesInArea() {
        return fastestSpeedOfStrokesInArea;
    }

    public int getLongestPointsStreak() {
        return longestPointsStreak;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public double getAldeViaScore() {
        return aldeViaScore;
    }

    public int getPlayerNumStrokes() {
        return playerNumStrokes;
    }

    public int getPlayerNumStrokesInArea() {
        return playerNumStrokesInArea;
    }

    public int getPlayerNumStrokesInCourt() {
        return playerNumStrokesInCourt;
    }

    public int getScore() {
        return score;
    }

    public SelectedDrillType getSelectedDrillType() {
        return selectedDrillType;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<DrillStatistics.DrillStrokesScores> getStrokeScores() {
        return strokeScores;
    }

    public Date getTimeToReachGoal() {
        return timeToReachGoal;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * One breakdown row of strokeScores: how many strokes of a type were hit, their average and
     * top speed, and a score. isStrokesOnReturn separates strokes hit on a return from the others.
     */
    public static class DrillStrokesScores {

        @SerializedName("avgStrokeSpeed")
        private double avgStrokeSpeed;

        @SerializedName("isStrokesOnReturn")
        private boolean isStrokesOnReturn;

        @SerializedName("maxStrokeSpeed")
        private double maxStrokeSpeed;

        @SerializedName("numOfStrokes")
        private int numOfStrokes;

        @SerializedName("strokeScore")
        private int strokeScore;

        @SerializedName("strokesType")
        private TennisEvent.StrokeType strokesType;

        public double getAvgStrokeSpeed() {
            return avgStrokeSpeed;
        }

        /**
         * The key and the field keep the "is" prefix, so the JSON key is "isStrokesOnReturn", not
         * "strokesOnReturn".
         */
        public boolean isStrokesOnReturn() {
            return isStrokesOnReturn;
        }

        public double getMaxStrokeSpeed() {
            return maxStrokeSpeed;
        }

        public int getNumOfStrokes() {
            return numOfStrokes;
        }

        public int getStrokeScore() {
            return strokeScore;
        }

        public TennisEvent.StrokeType getStrokesType() {
            return strokesType;
        }
    }

    /**
     * The settings the drill was run with: which shot, direction and court area count, and a
     * minimum speed, all nested under "selectedDrillType" in the outer JSON.
     */
    public static class SelectedDrillType {

        public enum DrillHittingDirectionType {
            @SerializedName("-1") UNDEFINED,
            @SerializedName("0") ANY,
            @SerializedName("1") DEUCE,
            @SerializedName("2") ADVANTAGE,
        }

        public enum DrillHitAreType {
            @SerializedName("-1") UNDEFINED,
            @SerializedName("0") SINGLES_ENTIRE_AREA,
            @SerializedName("1") DOUBLES_ENTIRE_AREA,
            @SerializedName("2") DRILL_HIT_ARE_TYPE,
            @SerializedName("3") COURT_DEEP,
        }

        /**
         * The code, not the declaration order, decides the mapping: BACKHAND is the third constant
         * but has code 1. Constants may be reordered freely, but changing a string changes how
         * stored data is read.
         */
        public enum DrillShotType {
            @SerializedName("-1") UNDEFINED,
            @SerializedName("0") ANY_STROKE,
            @SerializedName("1") BACKHAND,
            @SerializedName("2") FOREHAND,
            @SerializedName("3") BACKHAND_CROSS,
            @SerializedName("4") BACKHAND_LINE,
            @SerializedName("5") FOREHAND_CROSS,
            @SerializedName("6") FOREHAND_LINE,
            @SerializedName("7") FOREHAND_INSIDE_IN,
            @SerializedName("8") FOREHAND_INSIDE_OUT,
            @SerializedName("9") FEEDING,
            @SerializedName("10") BALL_MACHINE,
            @SerializedName("11") VOLLEY,
            @SerializedName("12") ANY_SERVE,
            @SerializedName("12") FIRST_SERVE,
            @SerializedName("13") SECOND_SERVE,
            @SerializedName("14") RETURN_ANY_SERVE,
            @SerializedName("15") RETURN_BACKHAND,
            @SerializedName("16") RETURN_FOREHAND,
        }

        @SerializedName("userId")
        private long userId;

        @SerializedName("minimalSpeedAllowed")
        private double minimalSpeedAllowed;

        /**
         * The key string keeps this exact spelling, so renaming the Java field is harmless, but
         * editing the string stops existing JSON from filling it.
         */
        @SerializedName("alloweDrillHittingDirectionsType")
        private DrillHittingDirectionType alloweDrillHittingDirectionsType;

        @SerializedName("allowedDrillHitAreaType")
        private DrillHitAreType allowedDrillHitAreaType;

        @SerializedName("selectedDrillShotType")
        private DrillShotType selectedDrillShotType;

        public DrillHittingDirectionType getAlloweDrillHittingDirectionsType() {
            return alloweDrillHittingDirectionsType;
        }

        public DrillHitAreType getAllowedDrillHitAreaType() {
            return allowedDrillHitAreaType;
        }

        public double getMinimalSpeedAllowed() {
            return minimalSpeedAllowed;
        }

        public DrillShotType getSelectedDrillShotType() {
            return selectedDrillShotType;
        }

        public long getUserId() {
            return userId;
        }
    }
}
