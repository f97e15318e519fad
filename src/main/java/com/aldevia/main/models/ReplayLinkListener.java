/*
 * Collects replay video entries announced over SignalR and serves them to the UI as a camera grid.
 * One instance registers a broadcast receiver and a SignalRService event listener, and both feed
 * onSignalREventReceived. That handler turns live and session replay events into ReplayVideo
 * objects, drops repeats of a camera type and passes the raw event on to the ReplayVideoListener.
 * prepareCamerasInfo fetches the facility cameras, which are used to name received videos and to
 * build placeholder cells; the getters then slot received videos into those cells by camera id.
 * Live videos sit in a static list shared by any instance, while full videos and path strings
 * belong to the instance.
 */
package com.aldevia.main.models;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent;
import com.aldevia.common.communication.signalr.signalrevents.SessionReplayEvent;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.models.json.response.FacilityCameraInfo;
import com.aldevia.main.models.session.video.ReplayVideo;
import com.aldevia.main.utils.LoaderManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRReceiver;
import com.aldevia.main.web.feed.signalr.SignalRService;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ReplayLinkListener {
    /**
     * Static, so a new instance made by instance() after remove() still sees this list; only
     * removeAllLinks empties it.
     */
    private static List<ReplayVideo> replayVideos = new ArrayList<>();
    private List<String> smbLiveVideoPathes = new ArrayList<>();
    private List<String> smbFullVideoPathes = new ArrayList<>();
    private List<ReplayVideo> fullReplayVideos = new ArrayList<>();
    private ReplayVideoListener listener;
    private Long stationId;
    private String contextId = null;
    private ReplayVideo.ReplayVideoType lastReceivedType = null;

    private FacilityCameraInfo facilityCamerasInfo;

    /**
     * Broadcast path into the same handler as the SignalRService listener, so an event is treated
     * the same whichever way it arrives.
     */
    private SignalRReceiver updatesReceiver = new SignalRReceiver() {
        @Override
        protected <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent event, T data) {
            return onSignalREventReceived(event, data);
        }
    };

    public static boolean isSmarttrackerBlocked;


    /**
     * Flips the static flag, so the change is seen through every instance.
     */
    public void toggleSmarttrackerBlock(){
        isSmarttrackerBlocked = !isSmarttrackerBlocked;
    }
    /**
     * Starts at 0, and session replay events are dropped unless their session id equals this
     * value, so setSessionId or setReplayVideo has to run first.
     */
    private long sessionId;

    public interface ReplayVideoListener {
        void liveVideoReceived(InstantReplayEvent replayVideo);

        void fullVideoReceived(SessionReplayEvent replayVideo);

        void sessionEnd();
    }

    public interface CamerasReadyListener {
        void camerasInfoReady();
    }

    private static ReplayLinkListener sInstance;

    private ReplayVideo lastReceivedLiveReplay;

    /**
     * Private so instances come only from instance(); building one starts the SignalR service and
     * registers the receiver.
     */
    private ReplayLinkListener() {
        startSignalRReceiver();
    }

    /**
     * Creates the instance on first call; after remove() has set it to null, the next call builds
     * a new one and registers the receiver again.
     */
    public static ReplayLinkListener instance() {
        if (sInstance == null) {
            sInstance = new ReplayLinkListener();
        }
        return sInstance;
    }

    public void setListener(ReplayVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Also clears every collected video and path, not only the callback.
     */
    public void removeListener() {
        removeAllLinks();
        listener = null;
    }

    private void startSignalRReceiver() {
        IntentFilter filter = SignalRServiceBuilder
                .with(AldeViaApp.Companion.getContext().getApplicationContext(), SignalRHub.LOGIN)
                .start();

        // From API level 33 a runtime receiver must declare whether other apps may send to it;
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            AldeViaApp.Companion.getContext().registerReceiver(updatesReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AldeViaApp.Companion.getContext().registerReceiver(updatesReceiver, filter);
        }

        SignalRService.setEventListener(new SignalRService.EventListener() {
            @Override
            public <T extends BaseSignalREvent> boolean onEventReceived(SignalREvent event, T data) {
                return onSignalREventReceived(event, data);
            }
        });
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this should run once per instance.
     */
    public void remove() {
        removeAllLinks();
        AldeViaUtils.clearDummyReplayVideos();
        SignalRService.setEventListener(null);
        AldeViaApp.Companion.getContext().unregisterReceiver(updatesReceiver);
        sInstance = null;
    }

    /**
     * Returns true for a stop acknowledgement and for an accepted live or session replay; every
     * rejected or other event returns false.
     */
    protected boolean onSignalREventReceived(SignalREvent event, Object data) {
        switch (event) {
            case LOGIN_LIVE_REPLAY:
                InstantReplayEvent liveReplayEvent = (InstantReplayEvent) data;
                lastReceivedType = ReplayVideo.ReplayVideoType.LIVE_VIDEO;
                // Context and station ids are stored before any check, so they change even when
                // the video is rejected below.
                contextId = liveReplayEvent.getContextId();
                stationId = liveReplayEvent.getStationId();

                String pathToSmbVideo = prepareSmbLink(liveReplayEvent.getPath());
                Timber.d("path to smb video: " + pathToSmbVideo);
                ReplayVideo liveVideo = new ReplayVideo();
                liveVideo.setVideoPath(pathToSmbVideo);
                liveVideo.setCameraType(CourtCameraType.getCameraTypeFromUrl(pathToSmbVideo));
                liveVideo.setReplayType(ReplayVideo.ReplayVideoType.LIVE_VIDEO);
                liveVideo.setCameraFPS(liveReplayEvent.getCameraFPS());
                liveVideo.setCameraId(liveReplayEvent.getCameraId());
                liveVideo.setSessionId(liveReplayEvent.getSessionId());
                // The offset is set only when both times are positive; a session start of 5000 and
                // a capture start of 3000 give an offset of 2000.
                if (liveReplayEvent.getSessionStartTime() > 0 &&
                        liveReplayEvent.getCapturingStartTime() > 0) {
                    liveVideo.setTimeOffset(liveReplayEvent.getSessionStartTime() - liveReplayEvent.getCapturingStartTime());
                }

                // 4K streams are never listed, and the loop below keeps at most one live video per
                // camera type; a second event for a type already present returns false without
                // notifying anyone.
                if (liveVideo.getCameraType() == CourtCameraType.FullResolution4K) {
                    return false;
                }
                for (ReplayVideo liveReplayVideo : replayVideos) {
                    if (liveVideo.getCameraType() == liveReplayVideo.getCameraType()) {
                        return false;
                    }
                }
                if (!replayVideos.contains(liveVideo)) {
                    lastReceivedLiveReplay = liveVideo;
                    replayVideos.add(liveVideo);
                    Timber.d("replayVideos.add() - " + replayVideos.size() + " " + liveVideo.getVideoUrl() + " | " + replayVideos + " instance - " + instance());
                    smbLiveVideoPathes.add(liveVideo.getVideoUrl());
                }
                // Adds camera name, order and live offset only if camera info has already been
                // fetched; otherwise the video keeps just what the event carried.
                replayVideos = compoundWithCameraInfo(replayVideos);

                Timber.d("replayVideos after compound - " + replayVideos.size() + " " + liveVideo.getVideoUrl() + " | " + replayVideos + " instance - " + instance());

                if (listener != null) {
                    // The listener gets the raw event, not the ReplayVideo built above; the list
                    // is read through getReplayVideos.
                    listener.liveVideoReceived((InstantReplayEvent) data);
                }
                LoaderManager.getInstance().requestHideLoader();
                return true;
            case LOGIN_SESSION_REPLAY:
                SessionReplayEvent fullSessionEvent = (SessionReplayEvent) data;
                // Events for any other session are ignored, including all of them while sessionId
                // is still 0.
                if (sessionId != fullSessionEvent.getSessionId()) {
                    return false;
                }
                lastReceivedType = ReplayVideo.ReplayVideoType.FULL_VIDEO;

                String pathToFullSessionSmbVideo = prepareSmbLink(fullSessionEvent.getPath());
                Timber.d("path to smb fullVideo: " + pathToFullSessionSmbVideo);
                ReplayVideo fullVideo = new ReplayVideo();
                fullVideo.setVideoPath(pathToFullSessionSmbVideo);
                fullVideo.setCameraType(CourtCameraType.getCameraTypeFromUrl(pathToFullSessionSmbVideo));
                fullVideo.setReplayType(ReplayVideo.ReplayVideoType.FULL_VIDEO);

                if (fullVideo.getCameraType() == CourtCameraType.FullResolution4K) {
                    return false;
                }
                for (ReplayVideo fullReplayVideo : fullReplayVideos) {
                    if (fullVideo.getCameraType() == fullReplayVideo.getCameraType()) {
                        return false;
                    }
                }
                if (!fullReplayVideos.contains(fullVideo)) {
                    fullReplayVideos.add(fullVideo);
                    smbFullVideoPathes.add(fullVideo.getVideoUrl());
                }
                fullReplayVideos = compoundWithCameraInfo(fullReplayVideos);

                if (listener != null) {
                    listener.fullVideoReceived((SessionReplayEvent) data);
                }
                LoaderManager.getInstance().requestHideLoader();
                return true;
            // Only notifies; the collected videos stay until one of the remove methods runs.
            case LOGIN_STOP_ACK:
                if (listener != null) {
                    listener.sessionEnd();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Adds a video directly, skipping the 4K and per-type checks and the camera-info merge, and
     * records no path in the live path list. The Long sessionId is unboxed, so null throws a
     * NullPointerException.
     */
    public void setReplayVideo(ReplayVideo replayVideo, Long stationId, Long sessionId) {
        this.lastReceivedType = ReplayVideo.ReplayVideoType.LIVE_VIDEO;
        this.stationId = stationId;
        setSessionId(sessionId);
        if (!replayVideos.contains(replayVideo)) {
            lastReceivedLiveReplay = replayVideo;
            replayVideos.add(replayVideo);
            Timber.d("replayVideos.add() - " + replayVideos.size() + " " + replayVideo.getVideoUrl() + " | " + replayVideos + " instance - " + instance());
        }
    }

    public ReplayVideo getLastReceivedReplay() {
        return lastReceivedLiveReplay;
    }

    /**
     * Changes the given videos in place, copying name, order and live offset from the camera with
     * the same id. Videos without a camera id are skipped.
     */
    private List<ReplayVideo> compoundWithCameraInfo(List<ReplayVideo> videos) {
        // Leaves the list as it is when it is empty or before prepareCamerasInfo has stored camera
        // info. Each camera is checked against every video, so a video takes the values of the
        // camera whose id it carries.
        if (!videos.isEmpty() && facilityCamerasInfo != null) {
            List<FacilityCameraInfo.FacilityCamera> facilityCameras = facilityCamerasInfo.getFacilityCameras();
            for (FacilityCameraInfo.FacilityCamera camera : facilityCameras) {
                for (int i = 0; i < videos.size(); i++) {
                    ReplayVideo videoPath = videos.get(i);
                    if (videoPath.getCameraId() != null && camera.getId() == videoPath.getCameraId().longValue()) {
                        videoPath.setCameraName(camera.getName());
                        videoPath.setCameraOrder(camera.getOrder());
                        videoPath.setLiveRtOffset(facilityCamerasInfo.getLiveRtOffsetMilSec());
                        if (camera.getType() != CourtCameraType.Spare78) {
                            videos.set(i, videoPath);
                        }
                    }
                }
            }
        }
        return videos;
    }

    /**
     * Returns the placeholder grid with received live videos in their slots, not the raw list.
     */
    public List<ReplayVideo> getReplayVideos() {
        Timber.d("getReplayVideos replayVideos - " + replayVideos.size() + " | " + replayVideos + " instance - " + instance());

        return getCompoundVideosWithAllCameras(replayVideos);
    }



    /**
     * Replaces dummy camera entries with received videos of the same camera.
     *
     * @return List of videos, with empty cells.
     */
    public List<ReplayVideo> getCompoundVideosWithAllCameras(List<ReplayVideo> videosWithoutEmptyCells) {
        // Slot j holds the placeholder of the j-th camera, and a received video with the same
        // camera id takes its place and is marked real. With placeholders for cameras 1, 2 and 3
        // and one video for camera 2, the result is placeholder 1, the video, placeholder 3. The
        // contains check keeps one video from filling two slots.
        List<ReplayVideo> dummyVideos = new ArrayList<ReplayVideo>(OSUtils.deepCopy(AldeViaUtils.getDummyReplayVideos()));
        for (int j = 0; j < AldeViaUtils.getDummyReplayVideos().size(); j++) {
            ReplayVideo dummyVideo = dummyVideos.get(j);
            for (ReplayVideo video : videosWithoutEmptyCells) {
                if (video.getCameraId() != null && video.getCameraId().equals(dummyVideo.getCameraId())) {
                    if (!dummyVideos.contains(video)) {
                        video.setFake(false);
                        dummyVideos.set(j, video);
                    }
                }
            }
        }
        // There are no placeholders before camera info arrives, so the received videos are
        // returned as they are.
        if (dummyVideos.isEmpty()) {
            dummyVideos.addAll(videosWithoutEmptyCells);
        }
        return dummyVideos;
    }


    /**
     * Returns the internal list itself, so a caller that changes it changes this object's state.
     */
    public List<String> getFullVideoLinks() {
        return smbFullVideoPathes;
    }

    public List<ReplayVideo> getFullReplayVideos() {
        return getCompoundVideosWithAllCameras(fullReplayVideos);
    }

    /**
     * Clears only the path strings; the live ReplayVideo list is kept.
     */
    public void removeLiveVideoLinks() {
        smbLiveVideoPathes.clear();
    }

    public void removeFullVideoLinks() {
        smbFullVideoPathes.clear();
        fullReplayVideos.clear();
    }

    public void removeAllLinks() {
        smbLiveVideoPathes.clear();
        smbFullVideoPathes.clear();
        replayVideos.clear();
        Timber.d("replayVideos clear -  instance - " + instance());
        fullReplayVideos.clear();
    }

    /**
     * stationId is a Long unboxed here, so this throws a NullPointerException until a live event
     * or setReplayVideo has set it.
     */
    public long getReplayStationId() {
        return stationId;
    }

    public String getReplayContextId() {
        return contextId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public ReplayVideo.ReplayVideoType getLastReceivedReplayType() {
        return lastReceivedType;
    }

    /**
     * Fetches the facility's camera sets and keeps the one whose related mobile station matches,
     * without Spare78 cameras, for naming videos and building placeholders. If several match, the
     * last one wins. The callback runs on success even when nothing matched, and earlier camera
     * info then stays in place.
     */
    public void prepareCamerasInfo(final long facilityID, final long relatedMobileStationID, final CamerasReadyListener listener) {
        RequestPerformer.getFacilityCamerasInfo(facilityID, null, new RequestListener<List<FacilityCameraInfo>>() {
            @Override
            public void onSuccess(List<FacilityCameraInfo> body) {
                super.onSuccess(body);
                for (FacilityCameraInfo camerasInfo :
                        body) {
                    if (camerasInfo.getRelatedMobileStationId() == relatedMobileStationID) {
                        List<FacilityCameraInfo.FacilityCamera> facilityCamerasList = new ArrayList<>();
                        for (FacilityCameraInfo.FacilityCamera facilityCamera : camerasInfo.getFacilityCameras()) {
                            if (facilityCamera.getType() != CourtCameraType.Spare78) {
                                facilityCamerasList.add(facilityCamera);
                            }
                        }
                        camerasInfo.setFacilityCameras(facilityCamerasList);

                        facilityCamerasInfo = camerasInfo;
                        setCamerasInfoToDummyCameras(facilityCamerasInfo);
                    }
                }
                // Runs after the matching entry is stored, so this callback sees the new camera
                // info and dummy cells.
                if (listener != null) {
                    listener.camerasInfoReady();
                }
            }
        });
    }

    /**
     * Builds one LIVE_VIDEO placeholder per camera with an empty path and the camera's id, order,
     * name and offset, stored where getCompoundVideosWithAllCameras reads it.
     */
    private void setCamerasInfoToDummyCameras(FacilityCameraInfo facilityCamerasInfo) {
        List<ReplayVideo> dummyVideos = new ArrayList<>();
        for (FacilityCameraInfo.FacilityCamera camera : facilityCamerasInfo.getFacilityCameras()) {
            ReplayVideo dummyVideo = new ReplayVideo();
            dummyVideo.setVideoPath("");
            dummyVideo.setCameraType(camera.getType());
            dummyVideo.setReplayType(ReplayVideo.ReplayVideoType.LIVE_VIDEO);
            dummyVideo.setCameraId(camera.getId());
            dummyVideo.setCameraOrder(camera.getOrder());
            dummyVideo.setCameraName(camera.getName());
            dummyVideo.setLiveRtOffset(facilityCamerasInfo.getLiveRtOffsetMilSec());
            dummyVideos.add(dummyVideo);
        }
        AldeViaUtils.setDummyReplayVideos(OSUtils.deepCopy(dummyVideos));
    }

    /**
     * Returns the path unchanged.
     */
    private String prepareSmbLink(String localVideoLink) {
        return localVideoLink;
    }
}
