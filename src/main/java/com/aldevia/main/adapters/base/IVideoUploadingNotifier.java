package com.aldevia.main.adapters.base;

/**
 * Enables notifying clients on video uploading as being attempted and finished.
 * Can be used for example for showing loading UI that a video is being uploaded
 */
public interface IVideoUploadingNotifier {

    /**
     * As opposed to {@link #onVideoUploadingFinished(long)} the uploading is most probably still in progress
     */
    public void onVideoRegistered(String videoName, long videoId);

    /**
     * Called when uploading of the video with this id has finished.
     */
    public void onVideoUploadingFinished(long videoId);

}
