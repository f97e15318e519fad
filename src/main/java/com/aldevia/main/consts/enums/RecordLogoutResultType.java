/*
 * Logout outcomes read from Gson codes "0" and "1"; getType maps an int to a constant and returns
 * Error, value -1, for anything else, such as 2.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum RecordLogoutResultType {
    Error(-1),
    @SerializedName("0") Success(0),
    @SerializedName("1") UserNotAuhtorized(1);

    private int value;

    RecordLogoutResultType(int value) {
        this.value = value;
    }

    public static RecordLogoutResultType getType(int value) {
        for (RecordLogoutResultType type : RecordLogoutResultType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return RecordLogoutResultType.Error;
    }

    public int getValue() {
        return value;
    }
}
