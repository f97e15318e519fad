/*
 * Result codes of a record login request, readable from Gson code strings or from an int via
 * getRecordLoginResult, with Error as the local fallback.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum RecordLoginResultType {
    Error(-1),
    @SerializedName("0") SuccessfullyStartedLogin(0),
    @SerializedName("1") SuccessfullyJoined (1),
    @SerializedName("2") StationIsLocked (2),
    @SerializedName("3") CourtOccupied (3),
    @SerializedName("4") MismatchLoginJoin (4),
    @SerializedName("5") OccupiedByClubAdmin(5),
    @SerializedName("6") StationNotFound(6),
    @SerializedName("7") StationNotActive(7),
    @SerializedName("8") AnotherSessionIsOngoing(8);

    private int value;

    RecordLoginResultType(int value) {
        this.value = value;
    }

    /**
     * For example, 8 returns AnotherSessionIsOngoing, while 9 or any other unlisted value returns
     * Error.
     */
    public static RecordLoginResultType getRecordLoginResult(int value) {
        for (RecordLoginResultType recordLoginResultType : RecordLoginResultType.values()) {
            if (recordLoginResultType.getValue() == value) {
                return recordLoginResultType;
            }
        }

        return Error;
    }

    public int getValue() {
        return value;
    }
}
