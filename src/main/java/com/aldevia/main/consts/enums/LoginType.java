/*
 * Login kinds with Gson codes 0 to 2, whose labels depend on the sport returned by
 * AldeViaUtils.getCurrentSport at the moment the enum class initializes; later sport changes leave
 * the labels as first resolved.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.utils.AldeViaUtils;

public enum LoginType {
    @SerializedName("0")
    Singles(0, AldeViaUtils.getCurrentSport() == SportType.Tennis ? R.string.login_type_singles : R.string.login_type_single_users),

    /**
     * Outside Tennis, Doubles gets the empty-string resource as its label.
     */
    @SerializedName("1")
    Doubles(1, AldeViaUtils.getCurrentSport() == SportType.Tennis ? R.string.login_type_doubles : R.string.empty_string),

    @SerializedName("2")
    Groups(2, getLoginForCurrentSport());

    /**
     * Golf, Tennis, Gymnastics, MartialArts, Dance and Swimming give the groups label; every other
     * sport gives teams.
     */
    private static int getLoginForCurrentSport() {
        switch (AldeViaUtils.getCurrentSport()) {
            case Golf:
            case Tennis:
            case Gymnastics:
            case MartialArts:
            case Dance:
            case Swimming:
                return R.string.groups;
            default:
                return R.string.teams;
        }
    }

    private int value;
    private String name;

    LoginType(int value, int stringId) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
    }

    public String getName() {
        return name;
    }
}
