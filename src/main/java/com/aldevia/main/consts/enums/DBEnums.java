/*
 * Gives seven constants fixed integer codes 0 to 6, equal to their declaration positions.
 */
package com.aldevia.main.consts.enums;

public enum  DBEnums {
    Cities(0),
    Countries(1),
    TennisRankingTypes(2),
    Facilities(3),
    Surfaces(4),
    Racquets(5),
    Shoes(6);

    private int value;

    DBEnums(int value) {
        this.value = value;
    };

    public int getValue() {
        return value;
    }
}
