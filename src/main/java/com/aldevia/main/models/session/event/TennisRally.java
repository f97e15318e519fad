/*
 * Holds one rally record read from JSON by Gson: its stroke count, time span, rally type and the
 * id of a user. Like TennisEvent, it needs setupPlayer with the session's users before
 * getPrimaryPlayer returns anything, and it supplies a fixed display type.
 */
package com.aldevia.main.models.session.event;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.models.IUser;

import java.util.List;

import timber.log.Timber;

public class TennisRally implements ISessionEvent {


    @SerializedName("strokes")
    public int strokes;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;

    @SerializedName("type")
    public RallyType type;

    @SerializedName("userId")
    public long userId;
    private IUser primaryUser;

    /**
     * Timestamps are returned exactly as parsed.
     */
    @Override
    public long getStartTimeWOffset() {
        return startTime;
    }

    @Override
    public long getEndTimeWOffset() {
        return endTime;
    }

    /**
     * Always 0, with a warning logged on each call.
     */
    @Override
    public long getId() {
        Timber.w("You're trying to access field, but it looks like getter's always 0");
        return 0;
    }

    @Override
    public IUser getPrimaryPlayer() {
        return primaryUser;
    }

    /**
     * Builds a new display object on every call, always labelled R, colored blue, with value 0.
     */
    @Override
    public IDisplayEnum getType() {
        return new IDisplayEnum() {
            @Override
            public String getAbbreviation() {
                return "R";
            }

            @Override
            public String getName() {
                return "R";
            }

            @Override
            public int getResource() {
                return R.color.base_blue;
            }

            @Override
            public int getValue() {
                return 0;
            }
        };
    }

    /**
     * The first user whose id equals userId wins; otherwise primaryUser is left unchanged.
     */
    @Override
    public <U extends IUser> void setupPlayer(List<U> users) {
        for (U user : users) {
            if(user.getId() == userId){
                primaryUser = user;
                break;
            }
        }
    }


    public int getNumberStrikesInPattern(){
        return strokes;
    }

    public RallyType getRallyType(){
        return type;
    }

    /**
     * Returns the same userId that setupPlayer matches against, so this id and the primary player
     * refer to one user.
     */
    public long getPlayerWinId(){
        return userId;
    }

    public enum RallyType {
        @SerializedName("0")
        NO_CHANGE,
        @SerializedName("1")
        RALLY,
        @SerializedName("2")
        SERVE_FOREHAND
    }

}
