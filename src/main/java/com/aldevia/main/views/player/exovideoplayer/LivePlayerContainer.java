package com.aldevia.main.views.player.exovideoplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.aldevia.main.models.session.video.VideoContainer;

/**
 * One live camera stream: its player, the video it plays and the stream url.
 */
public class LivePlayerContainer {
    private final SimpleExoPlayer player;
    private VideoContainer videoContainer;
    private final String url;

    public LivePlayerContainer(SimpleExoPlayer player, VideoContainer videoContainer, String url) {
        this.player = player;
        this.videoContainer = videoContainer;
        this.url = url;
    }

    public long getId() {
        return videoContainer.getId();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public VideoContainer getVideoContainer() {
        return videoContainer;
    }

    public void setVideoContainer(VideoContainer videoContainer) {
        this.videoContainer = videoContainer;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Two containers are the same stream when they show the same video from the same url.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LivePlayerContainer)) return false;
        LivePlayerContainer other = (LivePlayerContainer) o;
        return getId() == other.getId()
                && (url == null ? other.url == null : url.equalsIgnoreCase(other.url));
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }
}
