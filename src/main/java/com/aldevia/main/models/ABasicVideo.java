/*
 * Supplies fixed IVideo defaults of id 0, no preview URL, no share link and on-cloud true, leaving
 * the video URL and type to subclasses.
 */
package com.aldevia.main.models;

import com.aldevia.main.interfaces.IVideo;

public abstract class ABasicVideo implements IVideo {

    //region class: IVideo
    @Override
    public long getId() {
        return 0L;
    }

    @Override
    public String getPreviewUrl() {
        return null;
    }

    @Override
    public String getShareLink() {
        return null;
    }

    @Override
    public boolean isOnCloud() {
        return true;
    }
    //endregion
}
