/*
 * Holds a session's clip list for stepping forward and backward through it with wrap-around, and
 * records which clips were renamed or removed. Rename and remove events go in through the setters.
 * They pass through mapping LiveData that writes the clip id into renamedClips or removedClips,
 * and they are read back through getRenamedClip and getRemovedClip. getChangedData then packs
 * whatever was recorded into a Bundle.
 */
package com.aldevia.main.viewmodel.session;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.viewmodel.LoadingViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class SessionClipsViewModel extends LoadingViewModel {

    private MutableLiveData<List<VideoContainer>> clips = new MutableLiveData<>();
    private MutableLiveData<VideoContainer> removedClip = new MutableLiveData<>();
    private MutableLiveData<VideoContainer> renamedClip = new MutableLiveData<>();

    private MutableLiveData<VideoContainer> currentClip = new MutableLiveData<>();

    /**
     * Maps each clip id to its latest title, so renaming the same id a second time overwrites the
     * first entry.
     */
    private Map<Long, String> renamedClips;
    private Set<Long> removedClips;

    /**
     * Transformations.map runs its function only while the returned LiveData has an active
     * observer, so a rename is recorded in renamedClips only if something observes getRenamedClip
     * when setRenamedClip is called.
     */
    private LiveData<VideoContainer> mRenamedClip = Transformations.map(renamedClip, new Function1<VideoContainer, VideoContainer>(){
        @Override
        public VideoContainer invoke(VideoContainer videoContainer) {
            renamedClips.put(videoContainer.getId(), videoContainer.getTitle());
            return videoContainer;
        }
    });
    /**
     * Same rule as the rename mapping: a removal lands in removedClips only while getRemovedClip
     * is observed.
     */
    private LiveData<VideoContainer> mRemovedClip = Transformations.map(removedClip, new Function1<VideoContainer, VideoContainer>(){
        @Override
        public VideoContainer invoke(VideoContainer videoContainer) {
            removedClips.add(videoContainer.getId());
            return videoContainer;
        }
    });

    public SessionClipsViewModel(){
        super();
        renamedClips = new HashMap<>();
        removedClips = new HashSet<>();
    }

    public LiveData<List<VideoContainer>> getClips() {
        return clips;
    }

    public void setClips(List<VideoContainer> clips) {
        this.clips.setValue(clips);
    }

    /**
     * Each collection is added only when it is non-empty, so a session with no edits yields an
     * empty Bundle; HashMap and HashSet both satisfy the Serializable cast.
     */
    public Bundle getChangedData() {
        Bundle bundle = new Bundle();
        if (!renamedClips.isEmpty()) {
            bundle.putSerializable("session_clips_renmed_", (Serializable) renamedClips);
        }
        if (!removedClips.isEmpty()) {
            bundle.putSerializable("session_clips_removed_", (Serializable) removedClips);
        }
        return bundle;
    }

    /**
     * Wraps around: with three clips and current at index 2, position + 1 = 3 exceeds 2, so index
     * 0 is returned. This assumes clips has been set and is non-empty.
     */
    public VideoContainer getNextClip(VideoContainer current) {
        VideoContainer next;
        int position = getCurrentVideoPosition(current);
        List<VideoContainer> list = getClips().getValue();
        int listLength = list.size();
        if (position + 1 > listLength - 1) {
            next = list.get(0);
        } else {
            next = list.get(position + 1);
        }
        // postValue delivers to observers on a later main-thread pass, while the returned clip is
        // available to the caller at once.
        currentClip.postValue(next);
        return next;
    }

    public VideoContainer getPrevClip(VideoContainer current) {
        VideoContainer next;
        int index = getCurrentVideoPosition(current);
        List<VideoContainer> list = getClips().getValue();
        int listLength = list.size();
        // Index 0 wraps to the last clip: with four clips, index - 1 = -1, so index 3 is chosen.
        next = list.get((index - 1 < 0) ? listLength - 1 : index - 1);
        currentClip.postValue(next);
        return list.get((index - 1 < 0) ? listLength - 1 : index - 1);
    }


    // search for the current video - if found - return its index in the list
    public int getCurrentVideoPosition(VideoContainer current) {
        List<VideoContainer> list = getClips().getValue();
        for (int i = 0; i < list.size(); i++) {
            if (current.getId() == list.get(i).getId()) {
                return i; // we found it!
            }
        }
        // Clips are matched by id only, and an id not in the list falls back to 0, the first clip,
        // rather than to a not-found marker.
        return 0;
    }

    public LiveData<VideoContainer> getRemovedClip() {
        return mRemovedClip;
    }

    public void setRemovedClip(VideoContainer video) {
        this.removedClip.setValue(video);
    }

    public LiveData<VideoContainer> getRenamedClip() {
        return mRenamedClip;
    }

    public void setRenamedClip(VideoContainer video) {
        this.renamedClip.setValue(video);
    }


}
