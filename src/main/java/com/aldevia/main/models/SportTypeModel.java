/*
 * Plain bean holding a sport's index, name, icon and placeholder, set through the setters or
 * copied from a SportType value by convertFromSportType, which the SportType constructor calls.
 */
package com.aldevia.main.models;

import com.aldevia.main.consts.enums.SportType;

@Deprecated
public class SportTypeModel {
    private int index;
    private String sportName;
    /**
     * Boxed, so icon and placeholder stay null when the bean is built with the empty constructor.
     */
    private Integer icon;
    private Integer placeHolder;

    public SportTypeModel() {
    }

    public SportTypeModel(SportType sportType) {
        convertFromSportType(sportType);
    }

    public SportTypeModel(int index, String sportName, Integer icon, Integer placeholder) {
        this.index = index;
        this.sportName = sportName;
        this.icon = icon;
        this.placeHolder = placeholder;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public Integer getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(Integer placeHolder) {
        this.placeHolder = placeHolder;
    }

    /**
     * Overwrites all four fields from the given value; a null argument throws a
     * NullPointerException.
     */
    public void convertFromSportType(SportType sportType) {
        this.index = sportType.getValue();
        this.sportName = sportType.getName();
        this.icon = sportType.getIcon();
        this.placeHolder = sportType.getPlaceholder();
    }
}
