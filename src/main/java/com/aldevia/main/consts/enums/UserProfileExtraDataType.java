/*
 * Names the kinds of extra profile data, each tied to a fixed int code from 0 to 5 returned by
 * getValue.
 */
package com.aldevia.main.consts.enums;

public enum UserProfileExtraDataType {
    GROUPS(0),
    COACHES(1),
    FACILITIES(2),
    USER_ACTIVE_PACKAGES(3),
    ADDRESS(4),
    USER_SPORT_SUBSCRIPTIONS(5);

    private int value;

    UserProfileExtraDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
