/*
 * Session lifecycle states, exchanged through Gson as codes "0" to "7", each equal to the
 * constant's ordinal.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum SessionStateTypes {
    @SerializedName("0")    Idle,
    @SerializedName("1")    Recording,
    @SerializedName("2")    Stopped,
    @SerializedName("3")    Finished,
    @SerializedName("4")    Retrying,
    @SerializedName("5")    Aborted,
    @SerializedName("6")    Deleted,
    @SerializedName("7")    ToBeDeleted;
}
