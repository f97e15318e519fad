/*
 * List of video containers that also tracks a current position, moved to the newest element by
 * add.
 */
package com.aldevia.main.models;

import com.aldevia.main.models.session.video.VideoContainer;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayList extends CopyOnWriteArrayList<VideoContainer> {
    private int currentPosition = 0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns null for a position outside the list, such as -1.
     */
    public VideoContainer getCurrentVideo() {
        if (currentPosition < this.size() && currentPosition > -1) {
            return this.get(currentPosition);
        }
        return null;
    }

    @Override
    public boolean add(VideoContainer videoContainer) {
        // The old size is the new element's index; adding to a list of 2 sets the position to 2.
        setCurrentPosition(this.size());
        return super.add(videoContainer);
    }
}
