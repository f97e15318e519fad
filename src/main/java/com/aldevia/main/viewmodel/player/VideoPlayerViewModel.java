/*
 * Holds a video player's shared state as LiveData. This covers the current video and its
 * resolutions, current and requested playback time, speed, duration, offset, sound, errors,
 * selected videos, and the display surface and player wrapper. Views push player events in through
 * the setters and observe the request LiveData (pause, play, seek time, sound switch) to drive the
 * player. The time, pause, play and sound setters use postValue and may run on any thread. The
 * rest use setValue and must run on the main thread.
 */
package com.aldevia.main.viewmodel.player;

import android.view.TextureView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.models.session.video.Resolution;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.LiveDataHelper;
import com.aldevia.main.viewmodel.LoadingViewModel;
import com.aldevia.main.views.player.wrapper.VideoPlayerWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class VideoPlayerViewModel extends LoadingViewModel {

    private MutableLiveData<TextureView> playerDisplay;
    private MutableLiveData<VideoPlayerWrapper> playerInstance;

    private MutableLiveData<VideoContainer> curVideoMutable;
    private MutableLiveData<Long> curVideoTime;
    private MutableLiveData<Long> reqVideoTime;
    private MutableLiveData<Float> curVideoSpeed;
    private MutableLiveData<Long> duration;
    private MutableLiveData<List<Resolution>> curResolutions;

    private MutableLiveData<Boolean> allowAutoPlay;

    private MutableLiveData<Long> pauseRequest;
    private MutableLiveData<Long> playRequest;
    private MutableLiveData<VideoContainer> switchSoundVideo;
    private MutableLiveData<Boolean> isSoundOn;
    private MutableLiveData<Long> offset;
    private MutableLiveData<Long> error;

    private MutableLiveData<List<VideoContainer>> selectedVideos;
    private LiveData<Boolean> isVideoAvailable;

    public VideoPlayerViewModel() {
        this.allowAutoPlay = new MutableLiveData<>(true);
        this.curVideoTime = new MutableLiveData<>();
        this.reqVideoTime = new MutableLiveData<>();
        this.duration = new MutableLiveData<>();
        this.curVideoSpeed = new MutableLiveData<>();
        this.curVideoMutable = new MutableLiveData<>();
        this.selectedVideos = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.offset = new MutableLiveData<>();
        this.curResolutions = new MutableLiveData<>();
        this.pauseRequest = new MutableLiveData<>();
        this.playRequest = new MutableLiveData<>();
        this.switchSoundVideo = new MutableLiveData<>();
        this.isSoundOn = new MutableLiveData<>(true);

        this.playerDisplay = new MutableLiveData<>();
        this.playerInstance = new MutableLiveData<>();

        // The mapping reports true when LiveDataHelper.getVersion gives -1 for curVideoMutable.
        // When it gives a higher value, it reports true only for a non-null, non-archived video.
        // For example, an archived video or a null set after a real video yields false.
        this.isVideoAvailable = Transformations.map(curVideoMutable, new Function1<VideoContainer, Boolean>() {
            @Override
            public Boolean invoke(VideoContainer videoContainer) {

                return (LiveDataHelper.getVersion(curVideoMutable) > -1 && videoContainer != null && !videoContainer.isArchived())
                        || LiveDataHelper.getVersion(curVideoMutable) == -1;
            }
        });
    }

    public LiveData<TextureView> getPlayerDisplay() {
        return playerDisplay;
    }

    public void setPlayerDisplay(TextureView playerDisplay) {
        this.playerDisplay.setValue(playerDisplay);
    }

    public LiveData<VideoContainer> getVideo() {
        return curVideoMutable;
    }

    public LiveData<Boolean> getIsVideoAvailable() {
        return isVideoAvailable;
    }

    public VideoContainer setVideo(VideoContainer video) {
        // Switching to a video with a different id resets the requested time to 0. The same id
        // keeps the position, and switching from or to null resets nothing. The previous video is
        // returned to the caller.
        VideoContainer oldVideo = this.curVideoMutable.getValue();
        if (oldVideo != null && video != null) {
            if (oldVideo.getId() != video.getId()) {
                this.reqVideoTime.setValue(0L);
            }
        }
        this.curVideoMutable.setValue(video);
        if (video != null) {
            // Resolutions are refreshed only for a non-null video. Setting null leaves the old
            // list in place.
            this.curResolutions.setValue(video.getResolutions());
        }

        return oldVideo;
    }

    public VideoContainer getCurrentVideo() {
        return curVideoMutable.getValue();
    }

    public LiveData<Long> getVideoTime() {
        return curVideoTime;
    }

    public long getVideoTimeMs() {
        // An unset time reads as 0.
        return getVideoTime().getValue() == null ? 0L : getVideoTime().getValue();
    }

    public void setVideoTime(long time) {
        // postValue delivers later on the main thread, so getVideoTimeMs called right after may
        // still return the old value.
        curVideoTime.postValue(time);
    }

    public LiveData<Long> getReqVideoTime() {
        return reqVideoTime;
    }

    public void setReqVideoTime(long time) {
        reqVideoTime.setValue(time);
    }

    public LiveData<Float> getCurVideoSpeed() {
        return curVideoSpeed;
    }

    public void setCurrentVideoSpeed(float speed) {
        this.curVideoSpeed.setValue(speed);
    }

    public LiveData<List<Resolution>> getResolutions() {
        return curResolutions;
    }

    public void setVideoResolution(int index) {
        // The resolution list and the current video must be set and the index must be in range.
        // Otherwise the call throws a NullPointerException or IndexOutOfBoundsException.
        Resolution selected = curResolutions.getValue().get(index);

        VideoContainer curVideo = curVideoMutable.getValue();

        // The index is stored even when there is no original URL.
        curVideo.setCurrentResolutionIndex(index);

        // The URL is rebuilt from the original each time, so size suffixes never pile up.
        String stream = curVideo.getOriginalURL();

        if (stream != null) {
            // A 0x0 resolution leaves the original URL unchanged.
            if (selected.getWidth() == 0 && selected.getHeight() == 0) {
                Timber.d("Resolution with empty dimensions. Skipping");
            } else {
                // Insert "_<width>x<height>" before the ".mp4" extension
                stream = stream.substring(0, stream.indexOf(".mp4")) + "_" + selected.getWidth() + "x" + selected.getHeight() + stream.substring(stream.indexOf(".mp4"));
                Timber.d("Changing video resolution: %s", stream);
            }
            curVideo.setVideoURL(stream);
            // The same object is passed back in, so the ids match and the requested time is not
            // reset. Video and resolutions are re-emitted, so observers see the new URL.
            setVideo(curVideo);
        }
    }

    public void requestPause() {
        // Each request carries its time and is posted, so it can be issued from any thread.
        pauseRequest.postValue(System.currentTimeMillis());
    }

    public LiveData<Long> getPauseRequest() {
        return pauseRequest;
    }

    public void requestPlay() {
        playRequest.postValue(System.currentTimeMillis());
    }

    public LiveData<Long> getPlayRequest() {
        return playRequest;
    }

    public void requestSwitchSound(VideoContainer container) {
        // The container is posted for observers of updateSoundInVideoRequest.
        switchSoundVideo.postValue(container);
    }

    public LiveData<VideoContainer> updateSoundInVideoRequest() {
        return switchSoundVideo;
    }

    public void setIsSoundOn(boolean isOn) {
        isSoundOn.postValue(isOn);
    }

    public LiveData<Boolean> getIsSoundOn() {
        return isSoundOn;
    }

    public LiveData<Long> getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset.setValue(offset);
    }

    public long getDuration() {
        // An unset duration reads as 0.
        return duration.getValue() != null ? duration.getValue() : 0L;
    }

    public void setDuration(long duration) {
        this.duration.setValue(duration);
    }

    public LiveData<Long> getObservableDuration() {
        return duration;
    }

    public void error() {
        // error holds the time of the last error, or null once resolved. The subclass also clears
        // it whenever the playing state is set.
        error.setValue(System.currentTimeMillis());
    }

    public void resolveError() {
        error.setValue(null);
    }

    public LiveData<Long> getError() {
        return error;
    }

    public MutableLiveData<VideoPlayerWrapper> getPlayerInstance() {
        return playerInstance;
    }

    public void setPlayerInstance(VideoPlayerWrapper playerInstance) {
        this.playerInstance.setValue(playerInstance);
    }

    public MutableLiveData<Boolean> getAllowAutoPlay() {
        return allowAutoPlay;
    }

    public void setAllowAutoPlay(boolean allow) {
        // allowAutoPlay starts true. The value is unboxed to compare, and an equal value is
        // skipped.
        if (allowAutoPlay.getValue() != allow) {
            allowAutoPlay.setValue(allow);
        }
    }

    public MutableLiveData<List<VideoContainer>> getSelectedVideos() {
        return selectedVideos;
    }

    public void setSelectedVideos(VideoContainer video) {
        // A single video is wrapped in a one-item list. A null video gives a list holding one
        // null.
        List<VideoContainer> singleItemList = new ArrayList<>();
        singleItemList.add(video);
        setSelectedVideos(singleItemList);
    }

    public void setSelectedVideos(List<VideoContainer> videos) {
        this.selectedVideos.setValue(videos);
    }

}
