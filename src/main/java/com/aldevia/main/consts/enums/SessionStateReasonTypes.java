/*
 * Reasons attached to a session state change, serialized by Gson as codes "0" to "12" in
 * declaration order. The trailing comma after QaPurgeScript is permitted in a Java enum constant
 * list.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum SessionStateReasonTypes
{
    @SerializedName("0")    UserRequest,
    @SerializedName("1")    RecordDurationLimit,
    @SerializedName("2")    InactivityTimeout,
    @SerializedName("3")    Timeout,
    @SerializedName("4")    RecordingError,
    @SerializedName("5")    NextSessionStarted,
    @SerializedName("6")    ClubAdminControl,
    @SerializedName("7")    RecordingStarted,
    @SerializedName("8")    SessionProductUploaded,
    @SerializedName("9")    ZombieSession,
    @SerializedName("10")   AllRecordingsStarted,
    @SerializedName("11")   PatchedByScript,
    @SerializedName("12")   QaPurgeScript,
}
