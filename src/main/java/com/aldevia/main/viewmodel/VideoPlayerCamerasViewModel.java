/*
 * Keeps the camera lists for a video player. The updateCameras overloads, updateSessionCameras and
 * updateClips each turn their input into a list of VideoContainer and push it into newCameras,
 * which availableCameras mirrors as a fresh copy. selectedCameras tracks what the user picked, and
 * callers set displayableCameras directly. The overloads fed from replays or a play list use
 * postValue and so may run off the main thread; the other updaters use setValue and must run on
 * it.
 */
package com.aldevia.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.VideoPlayList;
import com.aldevia.main.models.session.video.ReplayVideo;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * ViewModel to manage cameras displayed in the video player
 * Holds both available clips, and selected, that user currently is with
 */
public class VideoPlayerCamerasViewModel extends ViewModel {
    /**
     * Raw input, read only by the availableCameras mapping.
     */
    private MutableLiveData<List<VideoContainer>> newCameras = new MutableLiveData<>();
    private MutableLiveData<List<VideoContainer>> selectedCameras = new MutableLiveData<>(new ArrayList<VideoContainer>());
    /**
     * Transformations.map runs this function only while availableCameras has an active observer.
     */
    private LiveData<List<VideoContainer>> availableCameras =
            Transformations.map(newCameras, new Function1<List<VideoContainer>, List<VideoContainer>>() {
                @Override
                public List<VideoContainer> invoke(List<VideoContainer> videoContainers) {
                    ArrayList<VideoContainer> toAppend = new ArrayList<>();
                    if (availableCameras.getValue() != null) {
                        for (VideoContainer c : videoContainers) {
                            if (c.getType() == VideoType.REPLAY) {
                                for (VideoContainer existing : availableCameras.getValue()) {
                                    if (!c.getVideoUrl().equalsIgnoreCase(existing.getVideoUrl())) {
                                        toAppend.add(c);
                                        break;
                                    }
                                }
                            } else {
                                break;
                            }

                        }
                    }
                    // Observers get a new ArrayList copied from the incoming list, so later
                    // changes to the caller's list do not reach them.
                    return new ArrayList<>(videoContainers);
                }
            });
    private MutableLiveData<List<VideoContainer>> displayableCameras = new MutableLiveData<>();


    public LiveData<List<VideoContainer>> getAvailableCameras() {
        return availableCameras;
    }

    public void updateCameras(List<ReplayVideo> replayVideos) {
        newCameras.postValue(new VideoFactory(replayVideos).extractReplays());
    }

    public void updateCameras(List<BroadcastInfo> broadcastInfoItem, BroadcastInfo mReplayInfo) {
        newCameras.setValue(new VideoFactory(broadcastInfoItem, mReplayInfo).extractBroadcast());
    }

    public void updateCameras(VideoPlayList videoPlayList) {
        // Passes the play list's full range, from 0 to size, which the mapping then copies.
        newCameras.postValue(videoPlayList.subList(0, videoPlayList.size()));
    }

    public void addSelection(VideoContainer videoContainer) {
        // Appends to the current list in place and posts that same list object, so anyone already
        // holding the list sees the change before observers are notified.
        final List<VideoContainer> videosToLoad = selectedCameras.getValue();
        videosToLoad.add(videoContainer);
        selectedCameras.postValue(videosToLoad);
    }

    public void setSelection(VideoContainer videoContainer) {
        final List<VideoContainer> videosToLoad = new ArrayList<>();
        videosToLoad.add(videoContainer);
        // The old list is cleared in place, then replaced by a new one-element list; nothing
        // happens if the current value is null.
        if (selectedCameras.getValue() != null) {
            selectedCameras.getValue().clear();
            selectedCameras.setValue(videosToLoad);
        }
    }

    public MutableLiveData<List<VideoContainer>> getSelectedCameras() {
        return selectedCameras;
    }


    public void updateSessionCameras(VideoFactory mVideoFactory) {
        newCameras.setValue(mVideoFactory.extractVideos());
    }

    public void updateClips(List<VideoContainer> clips) {
        newCameras.setValue(clips);
    }

    public MutableLiveData<List<VideoContainer>> getDisplayableCameras() {
        return displayableCameras;
    }

    public void setDisplayableCameras(List<VideoContainer> displayableCameras) {
        this.displayableCameras.setValue(displayableCameras);
    }

}
