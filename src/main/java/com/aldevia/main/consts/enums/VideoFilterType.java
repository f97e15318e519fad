/*
 * Video filter choices, each pairing a numeric code and a localized label with a layout resource.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.util.Arrays;

public enum VideoFilterType implements ISimpleEnum {
    /**
     * All uses -1 as its layout, so callers of getLayout must check for it before using the value
     * as a layout resource.
     */
    All(0, R.string.video_filter_all, -1),
    Stroke(1, R.string.video_filter_strokes, R.layout.filter_video_stroke),
    Serve(2, R.string.video_filter_serves, R.layout.filter_video_serve),
    Return(3, R.string.video_filter_returns, R.layout.filter_video_return),
    Rally(4, R.string.video_filter_rallies, R.layout.filter_video_rally);

    private int value;
    private String name;
    private int layout;

    VideoFilterType(int value, int name, int layout) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(name);
        this.layout = layout;
    }

    /**
     * Returns every constant, All included, in declaration order as a new array the caller may
     * change.
     */
    public static VideoFilterType[] getEventFilterTypes() {
        return Arrays.copyOf(values(), values().length);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getLayout() {
        return layout;
    }
}
