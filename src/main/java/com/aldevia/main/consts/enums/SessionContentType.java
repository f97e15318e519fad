/*
 * Content filters with localized labels resolved once at enum initialization. The int value and
 * the label serve the ISimpleEnum and ISimpleName contracts, and getNameToDisplay returns the same
 * label as getName.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.interfaces.ISimpleName;

import java.util.ArrayList;

public enum SessionContentType  implements ISimpleEnum, ISimpleName {
    AllActivities(0, R.string.content_type_all_activities),
    Clips(1, R.string.content_type_clips),
    VOD(2, R.string.content_type_vod),
    Manual(3, R.string.content_type_manual),
    MyBroadcasts(4, R.string.content_type_my_broadcasts),
    StatsOnly(5, R.string.content_type_stats_only);

    private int value;
    private String name;

    SessionContentType(int value, int nameResId) {
        this.value = value;
        name = AldeViaApp.Companion.getContext().getString(nameResId);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Builds a new list on each call, in declaration order, so index 0 holds the AllActivities
     * label.
     */
    public static ArrayList<String> getAllTypeNames() {
        ArrayList<String> result = new ArrayList<>();

        for (SessionContentType type : SessionContentType.values()) {
            result.add(type.getName());
        }

        return result;
    }

    /**
     * Counts the constants, six, no matter which constant it is called on.
     */
    public int getSize() {
        return SessionContentType.values().length;
    }

    @Override
    public String getNameToDisplay() {
        return getName();
    }
}
