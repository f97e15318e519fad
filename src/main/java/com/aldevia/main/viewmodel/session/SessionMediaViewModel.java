/*
 * Adds the session's media to the session info model and turns it into the clip list that getClips
 * exposes. Media and the facility-patched archive summary are paired and merged through
 * VideoFactory into mediaAndLocalClips. That list is then paired with the viewing timelines, and
 * mReadyClips stamps each clip's viewing progress, collects coaching-tab clips and drives the
 * new-clip count. Local edits such as rename, add and remove change mediaAndLocalClips, which runs
 * the same chain again. loadMedia issues the media request and the timeline request together.
 */
package com.aldevia.main.viewmodel.session;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.models.json.response.VideoTimeLine;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class SessionMediaViewModel extends SessionInfoViewModel {

    private MutableLiveData<VideoFactory> clipsFactory = new MutableLiveData<>();
    /**
     * Stops a second remote load from starting while one is in flight; it is set before the
     * request and cleared in onAnyResult.
     */
    private AtomicBoolean loadingMedia = new AtomicBoolean(false);
    private MutableLiveData<FullSessionMedia> sessionMedia = new MutableLiveData<>();
    private MutableLiveData<List<VideoTimeLine>> clipTimes = new MutableLiveData<>();

    /**
     * Working clip list, fed by the merged media stream set up in the constructor and by the local
     * edit methods.
     */
    private MediatorLiveData<List<VideoContainer>> mediaAndLocalClips = new MediatorLiveData<>();

    private PairedMediatorLiveData<List<VideoTimeLine>, List<VideoContainer>> timedVideos =
            new PairedMediatorLiveData<>(clipTimes, mediaAndLocalClips);


    private MutableLiveData<List<VideoContainer>> readyClips = new MutableLiveData<>();

    // clips to feed the Coaching Tab.
    private MutableLiveData<List<VideoContainer>> coachingTabClips = new MutableLiveData<>();

    /**
     * The input list is copied, but the clip objects are shared, so setViewingProgress also
     * changes the clips held in mediaAndLocalClips. The same readyClips is always returned, so
     * switchMap never changes source, and nothing is set until both timelines and clips are
     * present.
     */
    private LiveData<List<VideoContainer>> mReadyClips = Transformations.switchMap(
            timedVideos, new Function1<Pair<List<VideoTimeLine>, List<VideoContainer>>, LiveData<List<VideoContainer>>>() {
        @Override
        public LiveData<List<VideoContainer>> invoke(Pair<List<VideoTimeLine>, List<VideoContainer>> pair) {
            if (pair.second != null && pair.first != null) {
                List<VideoContainer> clips = new CopyOnWriteArrayList<>(pair.second);
                List<VideoContainer> coachingClips = new ArrayList<>();

                List<VideoTimeLine> timeLines = pair.first;

                for (int i = 0; i < clips.size(); i++) {
                    VideoContainer clip = clips.get(i);
                    for (VideoTimeLine tl : timeLines) {
                        if (clip.getId() == tl.getVideoId() && clip.getType() == tl.getVideoType()) {
                            // Math.max keeps matched progress at 1 or more, so a timeline at
                            // position 0 gives 1; a clip matches only when both its id and its
                            // type agree.
                            clip.setViewingProgress(Math.max(tl.getTimeLinePosition(), 1L));
                            clips.set(i, clip); // replace the recorded clip with the updated one
                        }
                    }
                    if (clip.isCoachingTabClip()) {
                        coachingClips.add(clip);
                    }
                }

                // Coaching clips also stay in the full list, so coachingTabClips is a filtered
                // subset of readyClips.
                coachingTabClips.setValue(coachingClips);
                readyClips.setValue(clips);
            }
            return readyClips;
        }
    }
    );

    private MediatorLiveData<Integer> newClipsCount = new MediatorLiveData<>();

    /**
     * sessionSummary is the parent's joined summary, so clips are merged only after the
     * facility-patched summary exists.
     */
    private PairedMediatorLiveData<FullSessionMedia, SessionArchiveSummary> sessionMedias = new PairedMediatorLiveData<>(sessionMedia, sessionSummary);

    public SessionMediaViewModel(Session Session) {
        super(Session);

        // The switchMap below always returns this one holder, so it never changes source and emits
        // only when media and summary are both present.
        MutableLiveData<List<VideoContainer>> lastClips = new MutableLiveData<>();

        // update the main clips factory when media or facility settings have loaded
        mediaAndLocalClips.addSource(
                Transformations.distinctUntilChanged(
                        Transformations.switchMap(sessionMedias, pair -> {
                            if (pair.first != null && pair.second != null) {
                                List<VideoContainer> clips = mergeData(pair.first, pair.second);
                                lastClips.setValue(clips);
                            }
                            return lastClips;
                        })),
                clips -> mediaAndLocalClips.setValue(clips));

        // Counts new clips, leaving out coaching-tab clips when the coaching tab is available:
        // three new clips, one of them a coaching clip, give 2 for any user type except
        // ClubManager and 3 for a ClubManager.
        newClipsCount.addSource(Transformations.map(mReadyClips, clips -> {
            int count = 0;
            for (VideoContainer clip : clips) {
                if (clip.isNew()) {
                    if (!isCoachingTabAvailable() || !clip.isCoachingTabClip()) {
                        count++;
                    }
                }
            }
            return count;
        }), newCount -> newClipsCount.setValue(newCount));
    }

    /**
     * Also publishes the factory through clipsFactory, so getClipsFactory reflects the latest
     * merge.
     */
    private List<VideoContainer> mergeData(FullSessionMedia media, SessionArchiveSummary summary) {
        VideoFactory factory = VideoFactory.getSessionInstance(media, sessionInfo.getValue(), summary);
        clipsFactory.setValue(factory);
        return factory.extractClips();
    }

    public LiveData<VideoFactory> getClipsFactory() {
        return clipsFactory;
    }

    public LiveData<List<VideoContainer>> getClips() {
        return mReadyClips;
    }

    public LiveData<List<VideoContainer>> getCoachingTabClips() {
        return coachingTabClips;
    }


    public void renameClip(final VideoContainer item, String newName) {
        // The local list changes only after the server accepts the new description.
        RequestPerformer.putClipDescription(item.getId(), item.getType(), newName, SessionMediaViewModel.this, new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                List<VideoContainer> clips = mediaAndLocalClips.getValue();
                if (clips != null && !clips.isEmpty()) {
                    item.setDescription(newName);
                    // If the id is not found, the loop ends with index equal to the size and no
                    // slot is replaced; the list is still set again so observers run, because item
                    // was already updated in place.
                    int index;
                    for (index = 0; index < clips.size(); index++) {
                        if (clips.get(index).getId() == item.getId()) {
                            break;
                        }
                    }
                    if (index < clips.size()) {
                        clips.set(index, item);
                    }
                    mediaAndLocalClips.setValue(clips);
                }
                super.onSuccess(result);
            }
        });
    }

    /**
     * Requires mediaAndLocalClips to already hold a list; the video goes in at index 0 and the
     * same list is set again to notify observers.
     */
    public void addVideoToTop(VideoContainer video) {
        List<VideoContainer> currentClips = mediaAndLocalClips.getValue();
        currentClips.add(0, video);
        mediaAndLocalClips.setValue(currentClips);
    }

    /**
     * Works on a copy of the list and then publishes it; each clip whose id is a key in the map
     * takes that key's description.
     */
    public void renamedClips(Map<Long, String> renamedClips) {
        List<VideoContainer> currentClips = mediaAndLocalClips.getValue();
        if (currentClips != null) {
            currentClips = new CopyOnWriteArrayList<>(currentClips);
            for (int i = 0; i < currentClips.size(); i++) {
                VideoContainer clip = currentClips.get(i);
                for (Long id : renamedClips.keySet()) {
                    if (id == clip.getId()) {
                        clip.setDescription(renamedClips.get(id));
                        currentClips.set(i, clip); // replace the recorded clip with the updated one
                    }
                }
            }
            mediaAndLocalClips.setValue(currentClips);
        }
    }

    public void removeClip(VideoContainer video) {
        // The event is sent before the lookup, so it fires even when the clip is not in the list.
        Analytics.sendFBEvent("delete_clip");

        List<VideoContainer> currentClips = mediaAndLocalClips.getValue();
        if (currentClips != null) {
            // remove matches by equals, and observers are notified only when a clip was actually
            // removed.
            boolean removed = currentClips.remove(video);
            if (removed) {
                mediaAndLocalClips.setValue(currentClips);
            }
        }
    }

    public void removedClips(Set<Long> removedClips) {
        List<VideoContainer> currentClips = mediaAndLocalClips.getValue();
        if (currentClips != null) {
            // Copying into a CopyOnWriteArrayList lets the for-each remove while it walks, because
            // the loop iterates a snapshot taken when it began.
            currentClips = new CopyOnWriteArrayList<>(currentClips);
            for (VideoContainer video : currentClips) {
                for (Long id : removedClips) {
                    if (id == video.getId()) {
                        currentClips.remove(video);
                    }
                }
            }
            mediaAndLocalClips.setValue(currentClips);
        }
    }

    public LiveData<FullSessionMedia> getSessionMedia() {
        return sessionMedia;
    }

    public void loadMedia() {
        loadMedia(false);
    }

    public void loadMedia(boolean forceRemote) {
        loadMedia(forceRemote, false);
    }

    public void loadMedia(boolean forceRemote, boolean detached) {
        // A remote load starts when there is no media and none is loading, or whenever forceRemote
        // is true, even if a load is already running.
        if ((sessionMedia.getValue() == null && !loadingMedia.get()) || forceRemote) {
            Timber.d("Loading info from remote");

            loadingMedia.set(true);

            // detached passes null instead of this model as the request's owner argument, and
            // sessionInfo must hold a session here.
            RequestPerformer.getFullSessionMedia(sessionInfo.getValue().getId(), sessionInfo.getValue().getSessionOrigin(), sessionInfo.getValue().getSport(), detached ? null : this, new RequestListener<FullSessionMedia>() {
                        @Override
                        public void onSuccess(FullSessionMedia sessionMedia) {
                            super.onSuccess(sessionMedia);
                            SessionMediaViewModel.this.sessionMedia.setValue(sessionMedia);
                            // When the summary is already ready, the clips are merged and pushed
                            // straight into mediaAndLocalClips as well as through the paired
                            // chain.
                            if (sessionSummary.getValue() != null) {
                                List<VideoContainer> clips = mergeData(sessionMedia, sessionSummary.getValue());
                                mediaAndLocalClips.setValue(clips);
                            }
                        }

                        @Override
                        public void onAnyResult(FullSessionMedia result) {
                            super.onAnyResult(result);
                            // Cleared on every outcome, so a failed request does not block later
                            // loads.
                            loadingMedia.set(false);
                        }
                    }
            );

            // Timelines are requested with every remote media load, and the ready clip list waits
            // for both results.
            fetchTimelines();
        } else {
            Timber.d("Loading info from memory");
        }
    }

    public void fetchTimelines() {
        RequestPerformer.getVideoTimeLineHistory(null, new RequestListener<List<VideoTimeLine>>() {
            @Override
            public void onAnyResult(List<VideoTimeLine> result) {
                // A null result becomes an empty list, so the timeline half of the pair is set and
                // ready clips can still emit.
                if (result == null) {
                    result = new ArrayList<>();
                }
                clipTimes.setValue(result);
            }
        });
    }

    public LiveData<Integer> getNewClipsCount() {
        return newClipsCount;
    }

    public int getNewClipsBadge() {
        // Returns 0 until the first count has been computed.
        return newClipsCount.getValue() == null ? 0 : newClipsCount.getValue();
    }

    public boolean isCoachingTabAvailable() {
        UserType type = AldeViaUtils.getCurrentProfile().getUserType();
        // Every user type except ClubManager has the coaching tab.
        return type != UserType.ClubManager;
    }
}
