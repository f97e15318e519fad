/*
 * Supplies the single fallback tag, Bookmark, which TagTypeWrapper uses for sports without their
 * own tag enum. It has Gson value "0", a localized name, abbreviation "B" and a blue colour
 * resource.
 */
package com.aldevia.main.consts.enums.tags;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;

public enum DefaultTag implements IDisplayEnum {

    @SerializedName("0")
    Bookmark(R.string.bookmark);

    private String displayName;

    DefaultTag(int nameResourceId) {
        this.displayName = AldeViaApp.Companion.getContext().getString(nameResourceId);
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getValue() {
        try {
            // Parses the constant's Gson annotation, read by reflection, giving 0 for Bookmark;
            // ordinal() is only reached if the field lookup throws.
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal();
    }

    @Override
    public String getAbbreviation() {
        return "B";
    }

    @Override
    public int getResource() {
        return R.color.base_blue;
    }
}
