/*
 * Lists the visibility levels a tag can have, each with a localized label and an icon resource,
 * exposed through the ISimpleEnum name and value. The three levels with @SerializedName codes are
 * the ones read from tag JSON, and getSelectiveValues offers just those for picking, while ALL has
 * no icon and counts as empty.
 */
package com.aldevia.main.models.session.event;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ISimpleEnum;

public enum EventVisibility implements ISimpleEnum {
    /**
     * Labels are read from the application context once, when the enum class initializes, so the
     * enum must not be touched before that context exists.
     */
    ALL(AldeViaApp.Companion.getContext().getString(R.string.tagging_visibility_all)),
    @SerializedName("1") PRIVATE(AldeViaApp.Companion.getContext().getString(R.string.tagging_visibility_private), R.drawable.ic_tag_private),
    @SerializedName("2") COACHES(AldeViaApp.Companion.getContext().getString(R.string.tagging_visibility_coach), R.drawable.ic_tagging_coach),
    @SerializedName("0") PUBLIC(AldeViaApp.Companion.getContext().getString(R.string.tagging_visibility_public), R.drawable.ic_tagging_team);

    private String shortName;
    private String detailedName;
    private int iconRes;
    private final boolean empty;

    EventVisibility(String name, int icon) {
        detailedName = "";
        shortName = name;
        iconRes = icon;
        empty = icon == R.color.transparent;
    }

    EventVisibility(String name) {
        iconRes = R.color.transparent;
        shortName = detailedName = name;
        empty = true;
    }

    public String getShortName() {
        return shortName;
    }

    public String getDetailedName() {
        return detailedName;
    }

    public int getIconRes(){
        return iconRes;
    }

    @Override
    public String getName() {
        return shortName;
    }

    @Override
    public int getValue() {
        // The value is the ordinal, not the JSON code: ALL 0, PRIVATE 1, COACHES 2, PUBLIC 3.
        return ordinal();
    }

    public boolean isEmpty() {
        return empty;
    }

    public static EventVisibility[] getSelectiveValues() {
        return new EventVisibility[]{PRIVATE, COACHES, PUBLIC};
    }


}
