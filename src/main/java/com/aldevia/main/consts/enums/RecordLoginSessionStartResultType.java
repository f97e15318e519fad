/*
 * Outcomes of starting a recording session; each int value equals its Gson code. There is no
 * lookup method or fallback constant, so Gson turns an unlisted code into null.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum RecordLoginSessionStartResultType {
    @SerializedName("0") Success(0),
    @SerializedName("1") UserNotAuhtorized(1),
    @SerializedName("2") LoginIsClosed(2),
    @SerializedName("3") AnotherSessionIsOngoing(3),
    @SerializedName("4") LiveStreamVideoPlayerNotFound(4),
    @SerializedName("5") StationNotFound(5),
    @SerializedName("6") LoginNotFound(6),
    @SerializedName("7") StationNotActive(7);

    private int value;

    RecordLoginSessionStartResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
