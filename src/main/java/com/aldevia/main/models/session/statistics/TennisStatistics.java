/*
 * Holds one tennis session's counts and measurements as a Gson-mapped data object. Each annotated
 * field is read from, or written to, the JSON key named in its @SerializedName, and callers read
 * the values back through plain getters. Most fields can't be changed from Java; the five rally
 * and event fields that have setters are the ones other code can overwrite after parsing. No
 * method derives one value from another, so rates such as serves in over serves total are left to
 * callers. Keys missing from the JSON leave their fields at 0, 0.0 or false.
 */
package com.aldevia.main.models.session.statistics;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one runs and leaves every field at its
 * default until Gson assigns it by reflection. That is how private fields with no setters still
 * receive values.
 */
public class TennisStatistics {
    //Serve
    @SerializedName("firstServeTotal")
    private int firstServeTotal;
    /**
     * Pairs with firstServeTotal the way the other In/Total pairs do: 40 total and 26 in lets a
     * caller report 65% in. The class stores both as given and does not check that in stays at or
     * below total.
     */
    @SerializedName("firstServeIn")
    private int firstServeIn;
    @SerializedName("firstServeWin")
    private int firstServeWin;
    @SerializedName("aces")
    private int aces;
    @SerializedName("doubleFaults")
    private int doubleFaults;

    /**
     * Direction counts for first serves. The class keeps them apart from firstServeTotal and does
     * not require them to add up to it.
     */
    @SerializedName("firstServeT")
    private int firstServeT;
    @SerializedName("firstServeWide")
    private int firstServeWide;
    @SerializedName("firstServeBody")
    private int firstServeBody;

    //First serve deep
    @SerializedName("firstServeTDepth")
    private int firstServeTDepth;
    @SerializedName("firstServeWideDepth")
    private int firstServeWideDepth;
    @SerializedName("firstServeBodyDepth")
    private int firstServeBodyDepth;
    //Serve  Max Speed
    @SerializedName("highestFirstServeSpeed")
    private int highestFirstServeSpeed;
    //Serve AVG Speed
    @SerializedName("averageFirstServeSpeed")
    private double averageFirstServeSpeed;
    //Second serve
    @SerializedName("secondServeTotal")
    private int secondServeTotal;
    @SerializedName("secondServeIn")
    private int secondServeIn;
    @SerializedName("secondServeWin")
    private int secondServeWin;

    //Second serve direction
    @SerializedName("secondServeT")
    private int secondServeT;
    @SerializedName("secondServeWide")
    private int secondServeWide;
    @SerializedName("secondServeBody")
    private int secondServeBody;

    @SerializedName("secondServeTDepth")
    private int secondServeTDepth;
    @SerializedName("secondServeWideDepth")
    private int secondServeWideDepth;
    @SerializedName("secondServeBodyDepth")
    private int secondServeBodyDepth;
    //Second serve Max Speed
    @SerializedName("highestSecondServeSpeed")
    private int highestSecondServeSpeed;
    //Second serve AVG Speed
    @SerializedName("averageSecondServeSpeed")
    private double averageSecondServeSpeed;
    // Serve Spin
    @SerializedName("highestFirstServeSpin")
    private int highestFirstServeSpin;
    /**
     * The speed averages are doubles, but the serve, forehand and backhand spin averages are ints.
     * A JSON value with a fraction, such as 1850.5, therefore makes Gson's int parsing throw
     * instead of rounding.
     */
    @SerializedName("averageFirstServeSpin")
    private int averageFirstServeSpin;
    // Second Serve Spin
    @SerializedName("highestSecondServeSpin")
    private int highestSecondServeSpin;
    @SerializedName("averageSecondServeSpin")
    private int averageSecondServeSpin;
    //Forehand
    @SerializedName("forehandTotal")
    private int forehandTotal;
    @SerializedName("forehandIn")
    private int forehandIn;
    @SerializedName("averageForehandSpeed")
    private double averageForehandSpeed;
    @SerializedName("averageForehandSpin")
    private int averageForehandSpin;

    @SerializedName("highestForehandSpeed")
    private int highestForehandSpeed;
    @SerializedName("highestForehandSpin")
    private int highestForehandSpin;
    //Backhand
    @SerializedName("backhandTotal")
    private int backhandTotal;
    @SerializedName("backhandIn")
    private int backhandIn;
    //Backhand Spin
    @SerializedName("averageBackhandSpin")
    private int averageBackhandSpin;
    @SerializedName("highestBackhandSpin")
    private int highestBackhandSpin;

    @SerializedName("averageBackhandSpeed")
    private double averageBackhandSpeed;
    @SerializedName("highestBackhandSpeed")
    private int highestBackhandSpeed;
    //Return
    @SerializedName("returnTotal")
    private int returnTotal;
    @SerializedName("returnIn")
    private int returnIn;
    //Return Spin
    @SerializedName("averageReturnSpin")
    private double averageReturnSpin;
    /**
     * Return spin and speed, highest values included, are doubles, unlike the int highest values
     * for serve, forehand and backhand. A fractional peak is kept here but is rejected by those
     * int fields.
     */
    @SerializedName("highestReturnSpin")
    private double highestReturnSpin;
    //Return Speed
    @SerializedName("averageReturnSpeed")
    private double averageReturnSpeed;
    @SerializedName("highestReturnSpeed")
    private double highestReturnSpeed;
    //Return Statistics
    @SerializedName("returnOutTotal")
    private int returnOutTotal;
    /**
     * Return outcome counts split by out, net, forehand and backhand. Nothing in the class ties
     * them to returnTotal or returnIn.
     */
    @SerializedName("returnNetTotal")
    private int returnNetTotal;
    @SerializedName("returnForehandTotal")
    private int returnForehandTotal;
    @SerializedName("returnBackhandTotal")
    private int returnBackhandTotal;

    // Rallies
    private int rallyCount;
    private int mostFrequentRally;
    private int playerMostFrequentRally;
    private int playerOutEvent;
    private int playerNetEvent;
    @SerializedName("longRally")
    private int longRally;
    /**
     * Rally counts come in long, medium and short bands, each with a win count. For example,
     * longRally 8 and longRallyWin 5 lets a caller show 5 of 8; the class computes no rate itself.
     */
    @SerializedName("longRallyWin")
    private int longRallyWin;
    @SerializedName("mediumRally")
    private int mediumRally;
    @SerializedName("mediumRallyWin")
    private int mediumRallyWin;
    @SerializedName("shortRally")
    private int shortRally;
    @SerializedName("shortRallyWin")
    private int shortRallyWin;

    // Break Point Conversion
    @SerializedName("breakPointConversionTotal")
    private int breakPointConversionTotal;
    /**
     * Stored next to breakPointConversionTotal as a raw count. A ratio is left to callers, who
     * must handle a total of 0.
     */
    @SerializedName("breakPointConversionWin")
    private int breakPointConversionWin;
    // victories
    @SerializedName("totalWinPoints")
    private int totalWinPoints;
    @SerializedName("unforcedError")
    private int unforcedError;
    @SerializedName("maxLongestRallyStrokes")
    private int maxLongestRallyStrokes;

    // session Details
    @SerializedName("calories")
    private int calories ;
    /**
     * The JSON key comes from the annotation string, not the field name. Keep this string exactly
     * as it is when renaming the field, or existing JSON stops matching.
     */
    @SerializedName("millage")
    private double millage;
    /**
     * Identifiers are longs, so JSON ids beyond the int range still fit. An absent key leaves 0.
     */
    @SerializedName("sessionId")
    private long sessionId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("netApproaches")
    private int netApproaches;

    /**
     * An int read from its own key, separate from the boolean isWinner below. The class does not
     * keep the two consistent with each other.
     */
    @SerializedName("win")
    private int win ;

    /**
     * Gson reads and writes this field directly, so the getter being named isWinner() rather than
     * getIsWinner() has no effect on the JSON.
     */
    @SerializedName("isWinner")
    private boolean isWinner;

    //serve ball above net statistics

    @SerializedName("serveBallAboveNetFrom66cmIn")
    private int serveBallAboveNetFrom66cmIn;

    /**
     * Serve counts split into three height bands, each with In and Out. The band limits appear
     * only in the key names, and the class never sorts any value into a band.
     */
    @SerializedName("serveBallAboveNetFrom66cmOut")
    private int serveBallAboveNetFrom66cmOut;

    @SerializedName("serveBallAboveNetFrom33cmTo66cmIn")
    private int serveBallAboveNetFrom33cmTo66cmIn;

    @SerializedName("serveBallAboveNetFrom33cmTo66cmOut")
    private int serveBallAboveNetFrom33cmTo66cmOut;

    @SerializedName("serveBallAboveNetFrom0To33cmIn")
    private int serveBallAboveNetFrom0To33cmIn;

    @SerializedName("serveBallAboveNetFrom0To33cmOut")
    private int serveBallAboveNetFrom0To33cmOut;

    // forehand ball above net statistics

    @SerializedName("forehandBallAboveNetFrom66cmIn")
    private int forehandBallAboveNetFrom66cmIn;

    /**
     * Same six-counter layout as the serve block, under separate keys for the forehand.
     */
    @SerializedName("forehandBallAboveNetFrom66cmOut")
    private int forehandBallAboveNetFrom66cmOut;

    @SerializedName("forehandBallAboveNetFrom33cmTo66cmIn")
    private int forehandBallAboveNetFrom33cmTo66cmIn;

    @SerializedName("forehandBallAboveNetFrom33cmTo66cmOut")
    private int forehandBallAboveNetFrom33cmTo66cmOut;

    @SerializedName("forehandBallAboveNetFrom0To33cmIn")
    private int forehandBallAboveNetFrom0To33cmIn;

    @SerializedName("forehandBallAboveNetFrom0To33cmOut")
    private int forehandBallAboveNetFrom0To33cmOut;

    // backhand ball above net statistics

    @SerializedName("backhandBallAboveNetFrom66cmIn")
    private int backhandBallAboveNetFrom66cmIn;

    /**
     * Same six-counter layout again, for the backhand.
     */
    @SerializedName("backhandBallAboveNetFrom66cmOut")
    private int backhandBallAboveNetFrom66cmOut;

    @SerializedName("backhandBallAboveNetFrom33cmTo66cmIn")
    private int backhandBallAboveNetFrom33cmTo66cmIn;

    @SerializedName("backhandBallAboveNetFrom33cmTo66cmOut")
    private int backhandBallAboveNetFrom33cmTo66cmOut;

    @SerializedName("backhandBallAboveNetFrom0To33cmIn")
    private int backhandBallAboveNetFrom0To33cmIn;

    @SerializedName("backhandBallAboveNetFrom0To33cmOut")
    private int backhandBallAboveNetFrom0To33cmOut;


    /**
     * Each getter returns its field as stored, with no computation and no null case, since every
     * field is a primitive. Parsing {"aces":3} makes getAces() return 3 and every other numeric
     * getter return 0.
     */
    public int getAces() {
        return aces;
    }

    public double getAverageBackhandSpeed() {

        return averageBackhandSpeed;
    }

    public int getAverageBackhandSpin() {
        return averageBackhandSpin;
    }

    /**
     * Returns a double, while the spin averages return ints, matching the field types declared
     * above.
     */
    public double getAverageFirstServeSpeed() {
        return averageFirstServeSpeed;
    }

    public int getAverageFirstServeSpin() {
        return averageFirstServeSpin;
    }

    public double getAverageForehandSpeed() {
        return averageForehandSpeed;
    }

    public int getAverageForehandSpin() {
        return averageForehandSpin;
    }

    public double getAverageReturnSpeed() {
        return averageReturnSpeed;
    }

    /**
     * Unlike the other spin getters, this one returns a double because the return spin field is a
     * double.
     */
    public double getAverageReturnSpin() {
        return averageReturnSpin;
    }

    public double getAverageSecondServeSpeed() {
        return averageSecondServeSpeed;
    }

    public int getAverageSecondServeSpin() {
        return averageSecondServeSpin;
    }

    public int getBackhandBallAboveNetFrom0To33cmIn() {
        return backhandBallAboveNetFrom0To33cmIn;
    }

    public int getBackhandBallAboveNetFrom0To33cmOut() {
        return backhandBallAboveNetFrom0To33cmOut;
    }

    public int getBackhandBallAboveNetFrom33cmTo66cmIn() {
        return backhandBallAboveNetFrom33cmTo66cmIn;
    }

    public int getBackhandBallAboveNetFrom33cmTo66cmOut() {
        return backhandBallAboveNetFrom33cmTo66cmOut;
    }

    public int getBackhandBallAboveNetFrom66cmIn() {
        return backhandBallAboveNetFrom66cmIn;
    }

    public int getBackhandBallAboveNetFrom66cmOut() {
        return backhandBallAboveNetFrom66cmOut;
    }

    public int getBackhandIn() {
        return backhandIn;
    }

    public int getBackhandTotal() {
        return backhandTotal;
    }

    public int getBreakPointConversionTotal() {
        return breakPointConversionTotal;
    }

    public int getBreakPointConversionWin() {
        return breakPointConversionWin;
    }

    public int getCalories() {
        return calories;
    }

    public int getDoubleFaults() {
        return doubleFaults;
    }

    public int getFirstServeBody() {
        return firstServeBody;
    }

    public int getFirstServeBodyDepth() {
        return firstServeBodyDepth;
    }

    public int getFirstServeIn() {
        return firstServeIn;
    }

    public int getFirstServeT() {
        return firstServeT;
    }

    public int getFirstServeTDepth() {
        return firstServeTDepth;
    }

    public int getFirstServeTotal() {
        return firstServeTotal;
    }

    public int getFirstServeWide() {
        return firstServeWide;
    }

    public int getFirstServeWideDepth() {
        return firstServeWideDepth;
    }

    public int getFirstServeWin() {
        return firstServeWin;
    }

    public int getForehandBallAboveNetFrom0To33cmIn() {
        return forehandBallAboveNetFrom0To33cmIn;
    }

    public int getForehandBallAboveNetFrom0To33cmOut() {
        return forehandBallAboveNetFrom0To33cmOut;
    }

    public int getForehandBallAboveNetFrom33cmTo66cmIn() {
        return forehandBallAboveNetFrom33cmTo66cmIn;
    }

    public int getForehandBallAboveNetFrom33cmTo66cmOut() {
        return forehandBallAboveNetFrom33cmTo66cmOut;
    }

    public int getForehandBallAboveNetFrom66cmIn() {
        return forehandBallAboveNetFrom66cmIn;
    }

    public int getForehandBallAboveNetFrom66cmOut() {
        return forehandBallAboveNetFrom66cmOut;
    }

    public int getForehandIn() {
        return forehandIn;
    }

    public int getForehandTotal() {
        return forehandTotal;
    }

    public int getHighestBackhandSpeed() {
        return highestBackhandSpeed;
    }

    public int getHighestBackhandSpin() {
        return highestBackhandSpin;
    }

    public int getHighestFirstServeSpeed() {
        return highestFirstServeSpeed;
    }

    public int getHighestFirstServeSpin() {
        return highestFirstServeSpin;
    }

    public int getHighestForehandSpeed() {
        return highestForehandSpeed;
    }

    public int getHighestForehandSpin() {
        return highestForehandSpin;
    }

    /**
     * Returns a double because the return speed fields are doubles; the other highest-speed
     * getters return ints.
     */
    public double getHighestReturnSpeed() {
        return highestReturnSpeed;
    }

    public double getHighestReturnSpin() {
        return highestReturnSpin;
    }

    public int getHighestSecondServeSpeed() {
        return highestSecondServeSpeed;
    }

    public int getHighestSecondServeSpin() {
        return highestSecondServeSpin;
    }

    /**
     * Returns false both when the JSON said false and when the isWinner key was absent, and
     * callers can't tell the two apart.
     */
    public boolean isWinner() { return isWinner; }

    public int getLongRally() {
        return longRally;
    }

    public int getLongRallyWin() {
        return longRallyWin;
    }

    public int getMaxLongestRallyStrokes() {
        return maxLongestRallyStrokes;
    }

    public int getMediumRally() {
        return mediumRally;
    }

    public int getMediumRallyWin() {
        return mediumRallyWin;
    }

    public double getMillage() {
        return millage;
    }

    public int getNetApproaches() {
        return netApproaches;
    }

    public int getReturnBackhandTotal() {
        return returnBackhandTotal;
    }

    public int getReturnForehandTotal() {
        return returnForehandTotal;
    }

    public int getReturnIn() {
        return returnIn;
    }

    public int getReturnNetTotal() {
        return returnNetTotal;
    }

    public int getReturnOutTotal() {
        return returnOutTotal;
    }

    public int getReturnTotal() {
        return returnTotal;
    }

    public int getSecondServeBody() {
        return secondServeBody;
    }

    public int getSecondServeBodyDepth() {
        return secondServeBodyDepth;
    }

    public int getSecondServeIn() {
        return secondServeIn;
    }

    public int getSecondServeT() {
        return secondServeT;
    }

    public int getSecondServeTDepth() {
        return secondServeTDepth;
    }

    public int getSecondServeTotal() {
        return secondServeTotal;
    }

    public int getSecondServeWide() {
        return secondServeWide;
    }

    public int getSecondServeWideDepth() {
        return secondServeWideDepth;
    }

    public int getSecondServeWin() {
        return secondServeWin;
    }

    public int getServeBallAboveNetFrom0To33cmIn() {
        return serveBallAboveNetFrom0To33cmIn;
    }

    public int getServeBallAboveNetFrom0To33cmOut() {
        return serveBallAboveNetFrom0To33cmOut;
    }

    public int getServeBallAboveNetFrom33cmTo66cmIn() {
        return serveBallAboveNetFrom33cmTo66cmIn;
    }

    public int getServeBallAboveNetFrom33cmTo66cmOut() {
        return serveBallAboveNetFrom33cmTo66cmOut;
    }

    public int getServeBallAboveNetFrom66cmIn() {
        return serveBallAboveNetFrom66cmIn;
    }

    public int getServeBallAboveNetFrom66cmOut() {
        return serveBallAboveNetFrom66cmOut;
    }

    /**
     * Returns 0 when the JSON had no sessionId key, which looks the same as an id of 0.
     */
    public long getSessionId() {
        return sessionId;
    }

    public int getShortRally() {
        return shortRally;
    }

    public int getShortRallyWin() {
        return shortRallyWin;
    }

    public int getTotalWinPoints() {
        return totalWinPoints;
    }

    public int getUnforcedError() {
        return unforcedError;
    }

    public long getUserId() {
        return userId;
    }

    public int getWin() {
        return win;
    }

    /**
     * Reports the parsed rallyCount key, or the value from the most recent setRallyCount call if
     * that came after parsing.
     */
    public int getRallyCount() {
        return rallyCount;
    }

    public int getMostFrequentRally() {
        return mostFrequentRally;
    }

    public int getPlayerMostFrequentRally() {
        return playerMostFrequentRally;
    }

    public int getPlayerOutEvent() {
        return playerOutEvent;
    }

    public int getPlayerNetEvent() {
        return playerNetEvent;
    }

    /**
     * Accepts any int, including negatives, with no check. A later Gson serialization writes out
     * whatever value was set here.
     */
    public void setRallyCount(int rallyCount) {
        this.rallyCount = rallyCount;
    }

    /**
     * Stores the value as given. Nothing compares it with playerMostFrequentRally or rallyCount.
     */
    public void setMostFrequentRally(int mostFrequentRally) {
        this.mostFrequentRally = mostFrequentRally;
    }

    /**
     * Stores the value as given, independent of mostFrequentRally.
     */
    public void setPlayerMostFrequentRally(int playerMostFrequentRally) {
        this.playerMostFrequentRally = playerMostFrequentRally;
    }

    /**
     * None of the setters reads another field, so they can be called in any order and each only
     * replaces its own value.
     */
    public void setPlayerNetEvent(int playerNetEvent) {
        this.playerNetEvent = playerNetEvent;
    }

    /**
     * Like setPlayerNetEvent, overwrites any value Gson parsed for this field, with no check on
     * sign or size.
     */
    public void setPlayerOutEvent(int playerOutEvent) {
        this.playerOutEvent = playerOutEvent;
    }
}
