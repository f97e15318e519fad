/*
 * Two login kinds that Gson reads from the wire strings "1" and "2".
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;

public enum CarryLoginType {
    @SerializedName("1")
    ClubAdminLogin,
    @SerializedName("2")
    QRLogin
}
