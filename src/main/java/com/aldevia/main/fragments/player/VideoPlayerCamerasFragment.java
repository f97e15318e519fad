/*
 * Shows a session's camera videos in a horizontal list and decides which one the activity-wide
 * player view model plays. Each list the cameras view model emits is filtered, coach and manual
 * uploads start watching their upload work, initVideoList builds a fresh adapter, and
 * globalCheckVideosAvailable decides between local facility URLs and remote playback. That check
 * either calls update directly or starts a background task that probes local URLs and calls update
 * when it finishes. update filters the list, applies any pending deep link and may start playback.
 * Between onResume and onPause, each Wi-Fi or connectivity broadcast reruns the availability check
 * on the shared videos list.
 */
package com.aldevia.main.fragments.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.WorkInfo;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.SessionCamerasAdapter;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.FragmentSessionVideosBinding;
import com.aldevia.main.fragments.session.BaseSessionInfoFragment;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel;
import com.aldevia.main.web.uploading.workers.WorkerUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VideoPlayerCamerasFragment extends BaseSessionInfoFragment<FragmentSessionVideosBinding> {

    /**
     * Rebuilt by every initVideoList call and still null until the first non-empty list arrives,
     * so update and the upload observers rely on initVideoList having run first.
     */
    private SessionCamerasAdapter adapter;

    // you have to keep a reference of your receiver anywhere you like (e.g in your activity)
    private BroadcastReceiver networkStateChangeReceiver;
    /**
     * Holds the filtered containers of the latest emission. It is cleared and refilled on each
     * change, and its container objects are shared with IsFileExistTask's snapshot.
     */
    private List<VideoContainer> videos = new ArrayList<>();

    private VideoPlayerCamerasViewModel camerasModel;
    private AzureUploadingViewModel uploadingViewModel;


    /**
     * Lazily fetches the uploading view model scoped to the activity, so every fragment of that
     * activity sees the same upload work state.
     */
    private AzureUploadingViewModel getUploadingModel() {
        if (uploadingViewModel == null)
        {
            uploadingViewModel = ViewModelProviders.of(getActivity()).get(AzureUploadingViewModel.class);
        }
        return uploadingViewModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_videos;
    }


    @Override
    protected void init(Bundle savedState) {
        super.init(savedState);

        // With prefetch off, a view cache of zero and no item animator, items are bound only when
        // they come on screen, are not reused from the cache, and change without animation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(false);

        binding.rvActivityVideosList.setLayoutManager(layoutManager);
        binding.rvActivityVideosList.setItemViewCacheSize(0);
        binding.rvActivityVideosList.setItemAnimator(null);

        // Scoped to the activity like the player model, so the camera list survives this
        // fragment's view being recreated.
        camerasModel = ViewModelProviders.of(getActivity()).get(VideoPlayerCamerasViewModel.class);
        camerasModel.getAvailableCameras().observe(getViewLifecycleOwner(), new Observer<List<VideoContainer>>() {
            @Override
            public void onChanged( List<VideoContainer> videoContainers) {
                VideoContainer oldVideoContainer = getPlayerViewModel().getVideo().getValue();

                // Playback is forced when nothing is playing yet or the playing container is no
                // longer in the new list, as judged by equals.
                forceAutoPlay = (oldVideoContainer == null || !videoContainers.contains(oldVideoContainer));
                videos.clear();
                for (int i = 0; i < videoContainers.size(); i++) {
                    // Prefers the facility HLS URL when it is non-empty and contains ".m3u8",
                    // otherwise the plain facility URL, otherwise an empty string.
                    String hlsFileFacilityUrl = !TextUtils.isEmpty(videoContainers.get(i).getVideoFileFacilityHlsUrl()) && (videoContainers.get(i).getVideoFileFacilityHlsUrl().contains(".m3u8")) ?
                            videoContainers.get(i).getVideoFileFacilityHlsUrl() : !TextUtils.isEmpty(videoContainers.get(i).getVideoFileFacilityUrl()) ? videoContainers.get(i).getVideoFileFacilityUrl() : "";
                // A camera whose type, taken from that URL, is FullResolution4K is kept only when
                // it is on the cloud; every other camera is kept.
                if (CourtCameraType.get(CourtCameraType.getCameraTypeIndexFromUrl(hlsFileFacilityUrl)) != CourtCameraType.FullResolution4K
                        || videoContainers.get(i).isOnCloud() ) {
                    videos.add(videoContainers.get(i));
                }
                }

                for (VideoContainer video : videos) {
                    // Coach and manual videos without a positive id are uploads still in progress,
                    // so each one gets an observer on the upload work registered for its video
                    // URL.
                    if ((video.getType() == VideoType.COACH || video.getType() == VideoType.MANUAL)
                            && video.getId() < 1) {
                        LiveData<List<WorkInfo>> workStatus = getUploadingModel().getSavedWorkForPath(video.getVideoUrl());
                        workStatus.observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                            @Override
                            public void onChanged(List<WorkInfo> workInfos) {
                                // A registered work id above zero gives the video its id and tells
                                // the adapter which item got registered.
                                final long regWorkId = WorkerUtils.getRegisteredWorkId(workInfos);
                                if (regWorkId > 0) {
                                    video.setVideoId(regWorkId);
                                    adapter.onVideoRegistered(video.getVideoUrl(), regWorkId);
                                }
                                // Once a finished id appears, the video takes it, the adapter is
                                // told, and the observer removes itself so later work updates are
                                // ignored.
                                final long finishedWorkId = WorkerUtils.getFinishedWorkId(workInfos);
                                if (finishedWorkId > 0) {
                                    video.setVideoId(finishedWorkId);
                                    adapter.onVideoUploadingFinished(finishedWorkId);
                                    workStatus.removeObserver(this);
                                }
                            }
                        });
                    }
                }
            // The adapter must exist before the availability check, because that check ends in
            // update, which uses it.
            initVideoList();
            globalCheckVideosAvailable();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new receiver is registered on each resume and dropped on pause, so network broadcasts
        // only reach a visible fragment.
        registerConnectionReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterConnectionReceiver();
    }

    /**
     * For ANALYTICS videos, probes each facility URL with an HTTP HEAD request off the main thread
     * and marks the video for local playback when one answers 200.
     */
    private class IsFileExistTask extends AsyncTask<Void, Void, Void> {
        // Copy taken on the main thread when the task is created; the background loop reads only this.
        private final List<VideoContainer> snapshot = new ArrayList<>(videos);

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (VideoContainer video : snapshot) {
                if (video.getType() == VideoType.ANALYTICS) {
                    // The HLS URL is tried first and the plain URL only if the HLS probe fails.
                    // When neither answers, local playback is switched off for that video.
                    if (isLocalVideoExists(video.getVideoFileFacilityHlsUrl())) {
                        video.forceUseLocalVideo(true);
                        video.setPriorityLocalUrl(video.getVideoFileFacilityHlsUrl());
                    } else if (isLocalVideoExists(video.getVideoFileFacilityUrl())) {
                        video.forceUseLocalVideo(true);
                        video.setPriorityLocalUrl(video.getVideoFileFacilityUrl());
                    } else {
                        video.forceUseLocalVideo(false);
                        Timber.d("local video is empty url");
                    }
                }
            }
            return null;
        }


        /**
         * Returns true only for an HTTP 200 answer. An empty URL, any other status or any
         * exception gives false.
         */
        private boolean isLocalVideoExists(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            try {
                // This static setting turns off redirect following for HttpURLConnection in the
                // whole process, so a redirect status is not 200 and counts as missing.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection con =
                        (HttpURLConnection) new URL(url).openConnection();
                con.setRequestMethod("HEAD");
                con.setReadTimeout(27400);
                Timber.d("local video " + new URL(url).toString() + " " + (con.getResponseCode() == HttpURLConnection.HTTP_OK));
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                Timber.d("local video check exception");
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() != null) {
                // The snapshot holds the same container objects as videos, so the local flags set
                // in the background show up here. The activity check skips the update if the
                // fragment was detached while the probes ran.
                update(getAvailableVideos(videos));
            }
        }
    }

    private void disallowUsingLocalVideo() {
        for (int i = 0; i < videos.size(); i++) {
            videos.get(i).forceUseLocalVideo(false);
        }
    }

    /**
     * True as soon as any container has a facility or facility HLS URL. An empty list gives false.
     */
    private boolean isLocalUrlContains(List<VideoContainer> videoContainers) {
        boolean isExist = false;
        for (VideoContainer videoContainer : videoContainers) {
            if (!TextUtils.isEmpty(videoContainer.getVideoFileFacilityUrl())
                    || !TextUtils.isEmpty(videoContainer.getVideoFileFacilityHlsUrl())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * The first non-empty Wi-Fi name serves as the target network for every video. An empty string
     * is returned when none has one.
     */
    private String getFirstWifiName(List<VideoContainer> videoContainers) {
        for (VideoContainer videoContainer : videoContainers) {
            if (!TextUtils.isEmpty(videoContainer.getWifiName())) {
                return videoContainer.getWifiName();
            }
        }
        return "";
    }

    private void initVideoList() {
        // On an empty list the previous adapter, or null, stays in place.
        if (videos == null || videos.isEmpty() )
            return;
        ArrayList<VideoContainer> listToDisplay = new ArrayList<>();
        for (VideoContainer video : videos) {
            video.setSoundEnabled(false);
        }
        listToDisplay.addAll(videos);
        adapter = new SessionCamerasAdapter(getActivity(), listToDisplay);

        // A null click restores the highlight to the video already playing. A fake replay video
        // does nothing, and clicking the playing video only reselects it.
        adapter.setOnItemClickListener(video -> {
            if (video == null) {
                if (getPlayerViewModel().getVideo().getValue() != null) {
                    adapter.select(getPlayerViewModel().getVideo().getValue());
                }
                return;
            }


            if (!(video.getType() == VideoType.REPLAY && video.getIsFakeVideo())) {
                VideoContainer newPlayedVideo = getPlayerViewModel().getVideo().getValue();
                if (newPlayedVideo != null && newPlayedVideo.equals(video)) {
                    adapter.select(newPlayedVideo);
                } else {
                    Analytics.sendFBEvent("camera_changed");
                    Long oldExpectedTsForPlayer = getPlayerViewModel().getVideo().getValue() != null ? getPlayerViewModel().getVideo().getValue().getVideoOffset() : 0L;
                    Long currentVideoPosition = getPlayerViewModel().getVideoTime().getValue();
                    if (currentVideoPosition != null && (video.getType() == VideoType.ANALYTICS || video.getType() == VideoType.REPLAY)) {
                        // The new video starts at the old player position minus the old video's
                        // offset, and a negative result becomes 100. For example, position 5000
                        // with offset 2000 requests 3000, and position 1000 with offset 2000
                        // requests 100.
                        Long diff = currentVideoPosition - oldExpectedTsForPlayer;
                        Long reqTimeInVideoWithNewOffset = diff < 0 ? 100 : diff;
                        getPlayerViewModel().setReqVideoTime(reqTimeInVideoWithNewOffset);
                    }
                    // setVideo may return a different instance from the one clicked, so the
                    // adapter row whose original URL, or else video URL, matches is replaced with
                    // it.
                    newPlayedVideo = getPlayerViewModel().setVideo(video);
                    if (newPlayedVideo != null) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            String url = adapter.getItemAt(i).getOriginalURL() != null ? adapter.getItemAt(i).getOriginalURL() : adapter.getItem(i).getVideoUrl();
                            String url2 = newPlayedVideo.getOriginalURL() != null ? newPlayedVideo.getOriginalURL() : newPlayedVideo.getVideoUrl();
                            if (url.equals(url2)) {
                                adapter.updateAt(newPlayedVideo, i);
                                return;
                            }
                        }
                    }
                }
            }
        });
        // Keeps the adapter highlight in step with whatever video the player model switches to,
        // including changes made outside this list.
        getPlayerViewModel().getVideo().observe(getViewLifecycleOwner(), video -> {
            if (video != null) {
                adapter.select(video);
            }
        });

        binding.rvActivityVideosList.setAdapter(adapter);
        // When the adapter's first selection equals the playing video, the player model is given
        // the adapter's instance of it.
        if (getPlayerViewModel().getVideo().getValue() != null && !adapter.getSelection().isEmpty() && adapter.getSelection().get(0).equals(getPlayerViewModel().getVideo().getValue())) {
            getPlayerViewModel().setVideo(adapter.getSelection().get(0));
        }
    }

    private void globalCheckVideosAvailable() {
        if (videos != null && videos.size() > 0) {
            if (isLocalUrlContains(videos)) {
                // Below API 27 permission counts as granted. From API 27 up it needs coarse
                // location permission, which the platform requires before it reports the connected
                // Wi-Fi name, and a result of 1 means granted.
                boolean permissionGranted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                        || PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.LOCATION_COARSE, getString(R.string.permission_wifi_station), true) == 1;
                if (isStationGo) {
                    //video from station: force local playback
                    for (int i = 0; i < videos.size(); i++) {
                        if (!TextUtils.isEmpty(videos.get(i).getVideoFileFacilityHlsUrl())) {
                            videos.get(i).forceUseLocalVideo(true);
                            videos.get(i).setPriorityLocalUrl(videos.get(i).getVideoFileFacilityHlsUrl());
                        } else if (!TextUtils.isEmpty(videos.get(i).getVideoFileFacilityUrl())) {
                            videos.get(i).forceUseLocalVideo(true);
                            videos.get(i).setPriorityLocalUrl(videos.get(i).getVideoFileFacilityUrl());
                        } else {
                            videos.get(i).forceUseLocalVideo(false);
                            Timber.d("local video is empty url");
                        }
                    }
                } else if (permissionGranted) {
                    // The return skips the direct update below, because the task calls update
                    // itself after probing.
                    if (WirelessManager.isWifiConnectedToTargetSSID(getFirstWifiName(videos))) {
                        IsFileExistTask fileExistTask = new IsFileExistTask();
                        fileExistTask.execute();
                        return;
                    }
                }
            }
            // Without station mode, and when no probe task started, every local flag is cleared so
            // only remote playback is used.
            if (!isStationGo) {
                disallowUsingLocalVideo();
            }
            update(getAvailableVideos(videos));
        }
    }

    private void update(List<VideoContainer> videoContainers) {
        // An already selected item keeps its position only if it is still playable. Otherwise a
        // deep link or the first available item decides.
        adapter.update(videoContainers, true);
        int selectedPosition = -1;
        if (!adapter.getSelection().isEmpty()
                && adapter.getSelection().get(0).isVideoAvailable()) {
            selectedPosition = adapter.getItemPosition(adapter.getSelection().get(0));
        }
        String playVideo = DeeplinkingUtils.getDeepLink("VIDEOFILE");
        if (!TextUtils.isEmpty(playVideo)) {
            for (VideoContainer videoContainer : videoContainers) {
                // A deep link matches when the video URL contains its value, or when the value is
                // all digits and equals the id. For example, "42" matches the video with id 42.
                if (videoContainer.getVideoUrl().contains(playVideo)
                    || TextUtils.isDigitsOnly(playVideo) && videoContainer.getId() == Long.valueOf(playVideo)) {
                    selectedPosition = videoContainers.indexOf(videoContainer);
                    String from = DeeplinkingUtils.getDeepLink("START_POSITION");
                    // A shared video's link names no start position: it plays from the start.
                    if (from != null) getPlayerViewModel().setReqVideoTime(Long.valueOf(from));
                    // Both links are cleared once matched, so later updates do not jump back to
                    // the linked video.
                    DeeplinkingUtils.clearDeepLink("START_POSITION");
                    DeeplinkingUtils.clearDeepLink("VIDEOFILE");
                    Timber.d("Playing video from deeplink: %s", playVideo);
                    break;
                }
            }
            if (selectedPosition == -1) {
                Timber.d("No video found for deeplink: %s", playVideo);
            }
        } else if (selectedPosition == -1) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) != null && adapter.getItem(i).isVideoAvailable()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // A position of -1, meaning nothing matched, becomes the first item.
        selectedPosition = Math.max(selectedPosition, 0);
        // Playback starts only when nothing is playing. It also needs a position past the first,
        // no current video or a pending forced autoplay. The force flag is then cleared, so it
        // fires once per list change.
        if (adapter.getItemCount() > 0 && (selectedPosition > 0 || getPlayerViewModel().getVideo().getValue() == null || (forceAutoPlay == true)) && (getPlayerViewModel().getIsPlaying().getValue() == false)) {
            forceAutoPlay = false;
            adapter.invokeItemListener(selectedPosition);
        }
    }
    //drop analytics videos that can't be played locally or from the cloud
    private List<VideoContainer> getAvailableVideos(List<VideoContainer> videoContainers) {
        List<VideoContainer> tempList = new ArrayList<>();
        for (VideoContainer videoContainer : videoContainers) {
            // Non-analytics videos are always kept. An analytics video with a remote copy is kept,
            // and one not flagged for local playback is kept too.
            if (videoContainer.getType() == VideoType.ANALYTICS) {
                if (videoContainer.isRemoteVideoAvailable()) {
                    tempList.add(videoContainer);
                } else if (videoContainer.shouldUseLocalVideo()) {  // CHeck local version if no cloud one
                    boolean permissionGranted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                            || PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.LOCATION_COARSE, false) == 1;
                    // A locally flagged video is kept in station mode when it has a local URL.
                    // Otherwise it is kept only with permission and a connection to the target
                    // Wi-Fi.
                    if (isStationGo && !TextUtils.isEmpty(videoContainer.getPriorityLocalUrl())) {
                        tempList.add(videoContainer);
                    } else if (permissionGranted) {
                        if (WirelessManager.isWifiConnectedToTargetSSID(getFirstWifiName(videoContainers))) {
                            tempList.add(videoContainer);
                        }
                    }
                } else {
                    tempList.add(videoContainer);
                }
            } else {
                tempList.add(videoContainer);
            }
        }

        // The filtered list is also published to the cameras view model, so other observers see
        // the same displayable set.
        camerasModel.setDisplayableCameras(tempList);
        return tempList;
    }

    private void registerConnectionReceiver() {
        networkStateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every Wi-Fi state or connectivity change reruns the whole availability check,
                // which can start another probe task.
                globalCheckVideosAvailable();
            }
        };
        IntentFilter filter = new IntentFilter();

        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // API 33 added the registerReceiver overload that takes an export flag. Older versions use
        // the two-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            getContext().registerReceiver((networkStateChangeReceiver), filter,
                    Context.RECEIVER_EXPORTED);
        }else{
            getContext().registerReceiver((networkStateChangeReceiver), filter);
        }
    }

    public void unregisterConnectionReceiver() {
        // The null check lets this run safely when no receiver is registered, and clearing the
        // field prevents a double unregister.
        if (networkStateChangeReceiver != null) {
            getContext().unregisterReceiver(networkStateChangeReceiver);
            networkStateChangeReceiver = null;
        }
    }

    /**
     * Starts true so the first list received plays a video. It is set again when the playing video
     * drops out of the list.
     */
    boolean forceAutoPlay = true;
    /**
     * When true, local facility URLs are used directly, with no Wi-Fi or probe check, and local
     * flags are not cleared.
     */
    boolean isStationGo = false;
}
