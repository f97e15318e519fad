/*
 * Describes a video by id, URL, type and cloud flag; the preview URL and share link are
 * deprecated.
 */
package com.aldevia.main.interfaces;

import com.aldevia.main.consts.enums.VideoType;

public interface IVideo {

    long getId();

    String getVideoUrl();

    @Deprecated
    String getPreviewUrl();

    @Deprecated
    String getShareLink();

    boolean isOnCloud();

    VideoType getType();
}
