/*
 * Profile update scopes, serialized by Gson as the codes "0", "1" and "2".
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum ProfileUpdateFilter {
    @SerializedName("0") ALL,
    @SerializedName("1") PERSONAL,
    @SerializedName("2") SPORT;
}
