/*
 * Outcomes of ending a recording session, decoded either from Gson code strings "0" to "7" or from
 * an int through getType, which falls back to Error.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum RecordLoginSessionEndResultType {
    /**
     * Only Error lacks a code string; its value -1 never matches a server code, and getType
     * returns it for unmatched input.
     */
    Error(-1),
    @SerializedName("0") Success(0),
    @SerializedName("1") UserNotAuhtorized(1),
    @SerializedName("2") SessionAlreadyClosed(2),
    @SerializedName("3") LiveStreamVideoPlayerNotFound(3),
    @SerializedName("4") SessionNotFound(4),
    @SerializedName("5") LoginNotFound(5),
    @SerializedName("6") SessiondRemovedTooShort(6),
    @SerializedName("7") SessionEndAlreadyAttempted(7);

    private int value;

    RecordLoginSessionEndResultType(int value) {
        this.value = value;
    }

    /**
     * For example, 6 returns SessiondRemovedTooShort and 8 returns Error.
     */
    public static RecordLoginSessionEndResultType getType(int value) {
        for (RecordLoginSessionEndResultType type : RecordLoginSessionEndResultType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return RecordLoginSessionEndResultType.Error;
    }

    public int getValue() {
        return value;
    }
}
