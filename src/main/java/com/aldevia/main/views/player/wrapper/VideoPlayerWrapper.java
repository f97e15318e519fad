/*
 * Adapts a VideoPlayer to the IExtendedPlayer interface through the generic PlayerWrapper base,
 * which holds the wrapped player in mPlayer and the listener in mCallback. Most methods forward
 * straight to mPlayer. init is the one place that links the two: it converts the player's listener
 * events into mCallback calls. setPlayer can replace the wrapped instance during playback without
 * losing the position.
 */
package com.aldevia.main.views.player.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;

import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.views.player.IExtendedPlayer;
import com.aldevia.main.views.player.IExtendedVideoPlaybackCallback;
import com.aldevia.main.views.player.base.PlayerWrapper;
import com.aldevia.main.views.player.exovideoplayer.ControlsBuilder;
import com.aldevia.main.views.player.exovideoplayer.PlaybackListener;
import com.aldevia.main.views.player.exovideoplayer.VideoPlayer;

public class VideoPlayerWrapper extends PlayerWrapper<VideoPlayer> implements IExtendedPlayer {

    public VideoPlayerWrapper(VideoPlayer player){
        super(player);
    }

    // Swaps the underlying player, carrying the current position over to the new one.
    public void setPlayer(VideoPlayer player) {
        // Calls equals on the argument, so a null player throws NullPointerException. Passing the
        // instance already held changes nothing.
        if (!player.equals(mPlayer)) {
            long currentTime = 0;
            // mPlayer can be null here. In that case the new player starts at 0.
            if(mPlayer != null) {
                // The position must be read before mPlayer is reassigned, since getCurrentTime
                // asks mPlayer, which is still the old player at this point.
                currentTime = getCurrentTime();
                mPlayer.releaseMedia();
            }
            mPlayer = player;
            // For example, if the old player was at 42000, the new player is given a start time of
            // 42000.
            mPlayer.setStartTime(currentTime);
        }
    }

    @Override
    public void setStartTime(long startTime) {
        mPlayer.setStartTime(startTime);
    }

    @Override
    public void goToLive() {
        mPlayer.goToLive();
    }

    @Override
    public void init(Activity activity) {
        // Listeners are attached only if a callback is already set when init runs. A callback
        // assigned after init receives no events unless init is called again.
        if (mCallback != null) {
            // Each override first calls the PlaybackListener base method, then forwards the event.
            // mCallback is checked again inside every handler because it may become null after
            // wiring.
            mPlayer.setPlaybackListener(new PlaybackListener() {
                @Override
                public void onStart(long currentTime) {
                    super.onStart(currentTime);
                    if (mCallback != null)
                        mCallback.onPlaying();
                }

                @Override
                public void onPause(long currentTime) {
                    super.onPause(currentTime);
                    if (mCallback != null)
                        mCallback.onPaused();
                }

                @Override
                public void onStop(long currentTime) {
                    // onStop, onSeekEnd and onRewind pass their time value to the callback. The
                    // start, pause, seek-start and buffering events drop it.
                    super.onStop(currentTime);
                    if (mCallback != null)
                        mCallback.onStopped(currentTime);
                }

                @Override
                public void onSeekStart(long currentTime) {
                    super.onSeekStart(currentTime);
                    if (mCallback != null)
                        mCallback.onSeekStart();
                }

                @Override
                public void onPlaybackModeChanged(DVRMode newMode) {
                    super.onPlaybackModeChanged(newMode);
                    if (mCallback != null)
                        mCallback.onPlaybackModeChanged(newMode);
                }

                @Override
                public void onSeekEnd(long currentTime) {
                    super.onSeekEnd(currentTime);
                    if (mCallback != null)
                        mCallback.onSeekEnded(currentTime);
                }

                @Override
                public void onBufferingStart(long currentTime) {
                    super.onBufferingStart(currentTime);
                    if (mCallback != null)
                        mCallback.onBufferingStarted();
                }

                @Override
                public void onBufferingEnd(long currentTime) {
                    super.onBufferingEnd(currentTime);
                    if (mCallback != null)
                        mCallback.onBufferingEnded();
                }

                @Override
                public void onSurfaceTextureUpdated(final Bitmap croppedBitmap) {
                    super.onSurfaceTextureUpdated(croppedBitmap);
                    if (mCallback != null){
                        mCallback.onSurfaceTextureUpdated(croppedBitmap);
                    }
                }

                @Override
                public void frameByFrameScrollingStarted() {
                    super.frameByFrameScrollingStarted();
                    if (mCallback != null){
                        mCallback.frameByFrameScrollingStarted();
                    }
                }

                @Override
                public void onRewind(long consumedTime) {
                    super.onRewind(consumedTime);
                    if (mCallback != null){
                        mCallback.onRewind(consumedTime);
                    }
                }

                @Override
                public void onNextClip() {
                    super.onNextClip();
                    if (mCallback != null){
                        mCallback.onNextClip();
                    }
                }

                @Override
                public void onPrevClip() {
                    super.onPrevClip();
                    if (mCallback != null){
                        mCallback.onPrevClip();
                    }
                }
            });
            // Errors from the player reach the callback only through this listener. No error
            // details are passed on.
            mPlayer.setOnErrorListener(new VideoPlayer.OnErrorListener() {
                @Override
                public void onError() {
                    if (mCallback != null)
                        mCallback.onError();
                }
            });
            // The opening listener is registered only when the callback implements
            // IExtendedVideoPlaybackCallback. That check is what makes the cast inside the handler
            // valid.
            if (mCallback instanceof IExtendedVideoPlaybackCallback) {
                mPlayer.setOnOpenningListener(new VideoPlayer.OnOpeningListener() {
                    @Override
                    public void onOpeningStarted() {
                        if (mCallback != null)
                            ((IExtendedVideoPlaybackCallback) mCallback).onMediaOpening();
                    }
                });
            }
        }
        // The base init runs last in every case, whether or not listeners were wired.
        super.init(activity);
    }
    
    /**
     * Exposes the wrapped player directly, so callers can use VideoPlayer methods the interface
     * does not offer.
     */
    public VideoPlayer getExoPlayer(){
        return mPlayer;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public boolean isWorking() {
        return mPlayer.isWorking();
    }

    @Override
    public void load(String uri) {
        // The base class handles the uri first. The player then starts playback of that same uri.
        super.load(uri);
        mPlayer.startPlayback(uri);
    }

    @Override
    public void play() {
        mPlayer.play();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void seekTo(long position) {
        // The position is stored as the start time as well as being sought to, so the player's
        // start time and its actual position agree.
        mPlayer.setStartTime(position);
        mPlayer.seekTo(position);
    }

    @Override
    public long getCurrentTime() {
        // Reports the player's position in the same units that seekTo and setStartTime accept.
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public void setVolume(float volume) {
        // Converts a 0–1 fraction to an integer percent. 0.5 becomes 50, and because the cast
        // truncates, 0.333 becomes 33.
        int newVolume = (int) (volume * 100);
        mPlayer.setVolume(newVolume);
    }

    @Override
    public float getSpeed() {
        return mPlayer.getCurrentSpeed();
    }

    @Override
    public void setSpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    @Override
    public void setTimeOffset(long timeOffset) {
        mPlayer.setTimeOffset(timeOffset);
    }

    @Override
    public void showControls() {
        mPlayer.showControls();
    }

    @Override
    public void hideControls() {
        mPlayer.hideControls();
    }

    /**
     * Not an interface method, so it is only reachable through a VideoPlayerWrapper reference.
     */
    public void setPlayWhenReady(boolean play) {
        mPlayer.setPlayWhenReady(play);
    }

    @Override
    public void release() {
        // The player's finalize is called explicitly to free its resources before the base release
        // runs.
        mPlayer.finalize();
        super.release();
    }

    @Override
    public int[] getSizeOfVideo() {
        return mPlayer.getVideoSize();
    }

    @Override
    public TextureView getTextureView() {
        return mPlayer.getTextureView();
    }

    @Override
    public void setupControls(ControlsBuilder builder) {
        mPlayer.setUpControls(builder);
    }

    @Override
    public void setupControls(View v, ControlsBuilder builder) {
        mPlayer.setUpControls(v, builder);
    }

    @Override
    public void allowLoader(boolean action) {
        mPlayer.setShowLoader(action);
    }

    @Override
    public View getDisplay() {
        return mPlayer.getDisplayView();
    }

    @Override
    public void restartVidOut() {
        mPlayer.restartOutputIfNecessary();
    }

    @Override
    public void mute() {
        // With a value of 0, the conversion in setVolume gives the player volume 0.
        setVolume(0);
    }

    @Override
    public void unmute() {
        // A value of 1 becomes 100, so unmuting always restores full volume rather than any
        // earlier level.
        setVolume(1);
    }

    @Override
    public <T> void addTimeCallback(T callback, long callAt, final String callbackId) {
        // The generic callback is cast to VideoPlayer.OnTimeUpdatedListener. Any other type throws
        // ClassCastException here. callAt and callbackId are passed through unchanged.
        mPlayer.addOnTimeListener((VideoPlayer.OnTimeUpdatedListener)callback, callAt, callbackId);
    }

    @Override
    public void toggleControls(boolean isFullscreenMode) {
        // The fullscreen flag is handed to the player, which decides how controls toggle in each
        // mode.
        mPlayer.toggleControls(isFullscreenMode);
    }

    @Override
    public void lockControls(boolean lockControls) {
        mPlayer.lockControls(lockControls);
    }

    @Override
    public View representAsView() {
        return null;
    }

    @Override
    public void setUpVtt(String tumbnailsPath) {
        // The thumbnails path is passed to the player as is.
        mPlayer.setUpVtt(tumbnailsPath);
    }

    @Override
    public void setVideoFPS(Double fps) {
        mPlayer.setVideoFPS(fps);
    }

    @Override
    public void setIsLiveStream(boolean isLive) {
        // The live flag is forwarded under the player's setIsLiveStreaming name.
        mPlayer.setIsLiveStreaming(isLive);
    }

    @Override
    public void setVideoDelay(long videoDelay) {
        mPlayer.setVideoDelay(videoDelay);
    }
    
    @Override
    public void setLiveRtOffset(Long offset){
        // The offset is a boxed Long and is passed as is, so a null value reaches the player.
        mPlayer.setLiveRtOffset(offset);
    }
}
