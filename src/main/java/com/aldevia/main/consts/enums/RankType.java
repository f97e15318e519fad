/*
 * Ranking systems exchanged through Gson as codes "1" to "8", which are offset by one from their
 * ordinals.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum RankType {
    @SerializedName("1")ATP,
    @SerializedName("2") WTA,
    @SerializedName("3") ITF,
    @SerializedName("4") UTR,
    @SerializedName("5") ITN,
    @SerializedName("6") USTA,
    @SerializedName("7") NTRP,
    @SerializedName("8") ITA;

    /**
     * Returns raw constant names in declaration order, such as "ATP" at index 0, not the
     * serialized codes.
     */
    public static String[] names() {
        String result[] = new String[RankType.values().length];

        for(int i = 0; i < RankType.values().length; i++){
            result[i] = RankType.values()[i].name();
        }

        return result;

    }
}
