/*
 * Enumerates video kinds, each serialized by Gson as the numeric string in its annotation, which
 * getValue parses back into an int. Four kinds carry a localized label and an icon, and three of
 * them allow clip renaming.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum VideoType implements ISimpleEnum {
    @SerializedName("0")   LIVESTREAM,
    @SerializedName("1")   ANALYTICS,
    @SerializedName("2") HIGHLIGHTS(R.string.video_type_highlights, R.drawable.ic_clip_highlights),
    @SerializedName("3") MANUAL(R.string.video_type_manual, R.drawable.ic_clip_manual),
    @SerializedName("4") COACH(R.string.video_type_coach, R.drawable.ic_clip_coach),
    @SerializedName("5") EDITOR(R.string.video_type_edited, R.drawable.ic_clip_edited),
    @SerializedName("6")   REPLAY;


    private String name;

    /**
     * LIVESTREAM, ANALYTICS and REPLAY take this constructor, so their getName returns null and
     * getIcon returns 0.
     */
    VideoType() {}

    private int icon;

    VideoType(int nameId, int icon) {
        // The label is looked up once, when the enum first loads, so app resources must be ready
        // by then.
        this.name = AldeViaApp.getAppResources().getString(nameId);
        this.icon = icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        try {
            return Integer.valueOf(this.getClass().getField(name()).getAnnotation(SerializedName.class).value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return ordinal() - 1;
    }

    public int getIcon() {
        return icon;
    }

    public static boolean isClipRenamingSupported(VideoType videoType){
        switch (videoType) {
            case MANUAL:
            case COACH:
            case EDITOR:
                return true;
            default:
                return false;
        }
    }
}
