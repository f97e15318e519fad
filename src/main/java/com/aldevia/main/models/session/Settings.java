/*
 * One VOD settings record: the pay type (JSON key vodType), a hidden flag and the change time that
 * SessionVOD2 uses to pick the newest record.
 */
package com.aldevia.main.models.session;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.VODPayType;

import java.util.Date;

public class Settings {
    @SerializedName("isVODHidden")
    private boolean isVODHidden;

    @SerializedName("vodType")
    private VODPayType vodPayType;

    @SerializedName("changeTimeUTC")
    private Date changeTimeUTC;

    public boolean isVODHidden() {
        return isVODHidden;
    }

    public VODPayType getVodPayType() {
        return vodPayType;
    }

    public Date getChangeTimeUTC() {
        return changeTimeUTC;
    }
}
