/*
 * Gson writes and reads these activity states as the quoted codes "1" through "4", not by constant
 * name.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum MultiStationActivityType {
    @SerializedName("1") NoActivity,
    @SerializedName("2") LoginGoing,
    @SerializedName("3") SessionGoing,
    @SerializedName("4") AutodirectorKeeping;
}
