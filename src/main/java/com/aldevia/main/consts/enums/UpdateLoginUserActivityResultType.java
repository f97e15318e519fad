/*
 * Maps numeric result codes of a login-user update to named outcomes, read from JSON through
 * @SerializedName or from an int through getType.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum UpdateLoginUserActivityResultType {
    Error(-1),
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    UserLoggedOut(1),
    @SerializedName("2")
    LoginEnded(2),
    @SerializedName("3")
    LoginNotFound(3),
    @SerializedName("4")
    UserNotInLogin(4);

    private int value;

    UpdateLoginUserActivityResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UpdateLoginUserActivityResultType getType(int value) {
        UpdateLoginUserActivityResultType[] types = UpdateLoginUserActivityResultType.values();
        for (UpdateLoginUserActivityResultType t : types) {
            if (t.getValue() == value) {
                return t;
            }
        }

        return Error;
    }
}
