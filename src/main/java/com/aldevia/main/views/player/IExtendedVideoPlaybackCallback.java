/*
 * Adds a media-opening event to the base playback callback contract.
 */
package com.aldevia.main.views.player;

import com.aldevia.main.views.player.base.IVideoPlaybackCallback;

public interface IExtendedVideoPlaybackCallback extends IVideoPlaybackCallback {
    void onMediaOpening();
}
