/*
 * Runs a live-broadcast player screen. LiveData observers on three activity-scoped view models
 * choose the video to play. launchBroadcastPlayer then creates or updates the PlayerManager stored
 * in LiveStreamDetailsViewModel and reconciles the LivePlayerAdapter grid with that manager's
 * player containers. Camera mode picks either one player with sound or a two-column multi-camera
 * grid, and the grid is gated by a premium-stream check. The user's play/pause choice is stored as
 * the UI view model's play-when-ready value, so pause, resume and configuration changes can
 * restore it. Controls and toolbar fade in on tap and are hidden again by a runnable posted on
 * mainHandler, while orientation changes re-anchor the camera list container with ConstraintSets.
 */
package com.aldevia.main.fragments.player;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.live.LivePlayerAdapter;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.consts.enums.LiveStreamType;
import com.aldevia.main.databinding.FragmentVideoPlayerLiveBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.LiveStreamDetailsViewModel;
import com.aldevia.main.viewmodel.VideoPlayerLiveCamerasViewModel;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.views.player.exovideoplayer.LivePlayerContainer;
import com.aldevia.main.views.player.exovideoplayer.PlayerManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Fragment hosting the live players, their overlay controls and a toolbar whose camera-change and
 * share items come back through onToolbarItemClick.
 */
public class VideoPlayerLiveFragment extends DataBinderFragment<FragmentVideoPlayerLiveBinding>
        implements AToolbarActivity.ToolbarItemClick {

    /**
     * Not owned by this fragment: launchBroadcastPlayer re-reads it from
     * LiveStreamDetailsViewModel on every launch, and it stays null until a first launch creates
     * one, which is why the lifecycle and observer code checks it for null.
     */
    private PlayerManager playerManager;
    /**
     * Flipped by the tap listener and set by toggleVisuals, so each tap shows hidden controls or
     * hides shown ones.
     */
    private boolean isControlsVisible = true;

    private LiveStreamDetailsViewModel liveStreamViewModel;
    private VideoPlayerLiveCamerasViewModel camerasViewModel;
    private VideoPlayerUIViewModel playerViewModel;

    /**
     * Posted on mainHandler to hide the controls after a delay; toggleVisuals removes it before
     * re-posting, so only the latest hide stays pending.
     */
    private Runnable togglerRunnable = () -> toggleVisuals(false);
    private View.OnClickListener playerCntrlLayoutClickListener = v -> toggleVisuals(!isControlsVisible);

    /**
     * Time in milliseconds of the last launch that ran to the end. The initial 0 makes the first
     * call pass the one-second throttle, because the difference from the current time is huge.
     */
    private long playerLaunchTime = 0;

    /**
     * Starts empty in init and is then reconciled item by item in updatePlayersAdapter, not
     * replaced wholesale, so unchanged players keep their rows.
     */
    private LivePlayerAdapter playerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_player_live;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Binds the orientation helper to the host activity; the full-screen button later reaches
        // it through OrientationHelper.getInstance().
        OrientationHelper.bind((AppCompatActivity) getActivity());

        initObservers();
        initCameras();
        // In landscape the camera list starts closed and the players take the screen.
        if (OSUtils.isLandscape()) {
            getPlayerModel().setCamerasActive(false);
        }

        binding.toolbarMain.tvToolbarTitle.setVisibility(View.VISIBLE);
        getCamerasViewModel().setCamerasMode(getCamerasViewModel().getCameraMode().getValue());
        binding.toolbarMain.setListener(this);

        // Records the choice in play-when-ready as well as toggling playback, so onResume and
        // onConfigurationChanged restore the same state. Does nothing before a PlayerManager
        // exists.
        binding.icPlayPause.setOnClickListener(v -> {
            if (playerManager != null) {
                if (playerManager.isPlaying()) {
                    playerManager.pauseAll();
                    getPlayerModel().setPlayWhenReady(false);
                } else {
                    playerManager.playAll();
                    getPlayerModel().setPlayWhenReady(true);
                }
            }
        });

        binding.rvPlayersList.setOnClickListener(playerCntrlLayoutClickListener);
        // Full screen is only requested from portrait; in landscape onConfigurationChanged hides
        // this button.
        binding.vIcFullScreen.setOnClickListener(v -> {
            if (!OSUtils.isLandscape()) {
                OrientationHelper.getInstance().goFullScreen();
            }
        });

        if (getActivity() instanceof AToolbarActivity) {
            ((AToolbarActivity) getActivity()).initToolbar(binding.toolbarMain.getRoot());
        }

        playerAdapter = new LivePlayerAdapter(getContext(), new ArrayList<>());
        binding.rvPlayersList.setAdapter(playerAdapter);

        // Routes taps on adapter items, the players container and the list to the same show/hide
        // toggle.
        setPlayerCntrlListener();

        // Re-binds every player item when the container's height changes, so player views
        // re-measure to the new size. Only height is compared: a change from 200 to 400 pixels
        // tall triggers it, while a width-only change does not.
        binding.clLivePlayers.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v.getHeight() != (oldBottom - oldTop)) {
                for (int i = 0; i < playerAdapter.getItemCount(); i++) {
                    playerAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    private void setPlayerCntrlListener() {
        playerAdapter.setOnItemClickListener(item -> playerCntrlLayoutClickListener.onClick(binding.rvPlayersList));
        binding.clLivePlayers.setOnClickListener(v -> playerCntrlLayoutClickListener.onClick(binding.rvPlayersList));
        binding.rvPlayersList.setOnClickListener(v -> playerCntrlLayoutClickListener.onClick(binding.rvPlayersList));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the play/pause icon because swapPlayIcon chooses a different drawable set per
        // orientation.
        super.onConfigurationChanged(newConfig);

        if (playerManager != null && getPlayerModel().getPlayWhenReady().getValue() != null) {
            swapPlayIcon(getPlayerModel().getPlayWhenReady().getValue());
        }

        // Landscape lets the players fill the parent, pins the camera list under the toolbar and
        // closes it. Portrait restores the fixed player height from resources and places the list
        // below the players.
        if (OSUtils.isLandscape()) {
            binding.vIcFullScreen.setVisibility(View.GONE);
            binding.clLivePlayers.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

            ConstraintSet set = new ConstraintSet();
            set.clone(binding.vPlayerLayout);
            set.connect(binding.flVideosList.getId(), ConstraintSet.TOP, R.id.toolbar_main, ConstraintSet.BOTTOM, 0);
            set.applyTo(binding.vPlayerLayout);

            hideVideosList();
        } else {
            binding.vIcFullScreen.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clLivePlayers.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.session_videoplayer_height);
            binding.clLivePlayers.setLayoutParams(params);

            ConstraintSet set = new ConstraintSet();
            set.clone(binding.vPlayerLayout);
            set.connect(binding.flVideosList.getId(), ConstraintSet.TOP, R.id.cl_live_players, ConstraintSet.BOTTOM, 0);
            set.applyTo(binding.vPlayerLayout);
        }

        // Detaching and re-attaching the adapter makes the list create fresh view holders, so
        // player views are rebuilt for the new layout rather than reused with stale sizes.
        if (playerAdapter != null) {
            synchronized (playerAdapter) {
                binding.rvPlayersList.setAdapter(null);
                binding.rvPlayersList.setAdapter(playerAdapter);
                playerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        // In picture-in-picture, playback keeps running and only its state is recorded. Otherwise
        // the state is recorded and every player is paused, so onResume resumes only if something
        // was playing.
        if (getActivity().isInPictureInPictureMode()) {
            if (playerManager != null) {
                getPlayerModel().setPlayWhenReady(playerManager.isPlaying());
            }
        } else if (playerManager != null) {
            getPlayerModel().setPlayWhenReady(playerManager.isPlaying());
            playerManager.pauseAll();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null play-when-ready means no choice has been recorded yet, and the players are then
        // left as they are.
        if (playerManager != null && getPlayerModel().getPlayWhenReady().getValue() != null) {
            swapPlayIcon(getPlayerModel().getPlayWhenReady().getValue());
            if (getPlayerModel().getPlayWhenReady().getValue()) {
                playerManager.playAll();
            } else {
                playerManager.pauseAll();
            }
        }
    }

    @Override
    public void onStop() {
        // Pauses every player on stop, including ones left running by picture-in-picture in
        // onPause.
        if (playerManager != null) {
            playerManager.pauseAll();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases all players held by the shared manager and empties the adapter before the
        // fragment goes away.
        if (playerManager != null) {
            playerManager.releaseAllPlayers();
        }

        if (playerAdapter != null) {
            playerAdapter.clear();
        }
        super.onDestroy();
    }

    private void initCameras() {
        // Replace, rather than add, means the cameras list fragment is not stacked twice in
        // fl_videos_list if this runs again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_videos_list, new VideoPlayerLiveCamerasFragment(), "VideoPlayerLiveCamerasFragment");
        ft.commit();
    }

    private void initObservers() {
        // A new video sets the toolbar title to its camera name, shows the share button and
        // launches playback in the current camera mode. A null video, such as when no broadcast is
        // available yet, stops here.
        getPlayerModel().getVideo().observe(getViewLifecycleOwner(), video -> {
            if (video == null)
                return;

            binding.toolbarMain.tvToolbarTitle.setText(video.getCameraName());
            binding.toolbarMain.tvToolbarTitle.setVisibility(View.VISIBLE);

            binding.toolbarMain.vShare.setVisibility(View.VISIBLE);
            launchBroadcastPlayer(getCamerasViewModel().getCameraMode().getValue(), false);
        });

        // Fewer than two cameras, or no list at all, hides the camera list and its toolbar button,
        // since there is nothing to switch to.
        getCamerasViewModel().getAvailableCameras().observe(getViewLifecycleOwner(), (list) -> {
            if (camerasViewModel.getAvailableCameras().getValue() == null || camerasViewModel.getAvailableCameras().getValue().size() <= 1) {
                disableCameras();
            } else {
                prepareCameras();
            }
        });

        // Builds the playable videos from all facility broadcasts plus the current one and
        // defaults to the first. If the last-known court angle is still among them by id, that one
        // wins. For example, a last angle with id 7 and available ids [3, 7] plays 7, while [3, 5]
        // plays 3 and clears the last angle. An empty list sets a null video.
        getLiveStreamViewModel().getCurrentBroadcastInfo().observe(getViewLifecycleOwner(), (info) -> {
            if (info == null)
                return;

            Picasso.with(getContext()).load(info.getThumbnail())
                    .error(R.drawable.img_stream_placeholder)
                    .into(binding.ivStreamPlaceHolder);

            VideoFactory vf = new VideoFactory(getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue(), info);
            List<VideoContainer> availableVideos = vf.extractBroadcast();

            VideoContainer vc = null;

            if (availableVideos.isEmpty()) {
                Timber.e("Broadcasts are still empty. Nothing to play yet");
            } else {
                vc = availableVideos.get(0);
            }

            // If previously selected video still available - switch to it.
            if (getCamerasViewModel().getLastKnownCourtAngle().getValue() != null) {
                boolean broadcastsAvailable = false;
                for (VideoContainer v : availableVideos) {
                    if (getCamerasViewModel().getLastKnownCourtAngle().getValue().getId() == v.getId()) {
                        broadcastsAvailable = true;
                        vc = v;
                        break;
                    }

                }

                if (!broadcastsAvailable) {
                    getCamerasViewModel().setLastKnownCourtAngle(null);
                }
            }

            getPlayerModel().setVideo(vc);
        });

        // Sound is enabled on every camera and on the current video only in one-camera mode, then
        // the player is relaunched in the new mode.
        getCamerasViewModel().getCameraMode().observe(getViewLifecycleOwner(), (mode) -> {
            if (getCamerasViewModel().getAvailableCameras().getValue() != null) {
                for (VideoContainer vc : getCamerasViewModel().getAvailableCameras().getValue()) {
                    vc.setSoundEnabled(mode == CamerasMode.OneCameraMode);
                }
            }
            if (getPlayerModel().getVideo().getValue() != null) {
                getPlayerModel().getVideo().getValue().setSoundEnabled(mode == CamerasMode.OneCameraMode);
            }

            launchBroadcastPlayer(mode, true);
        });

        // Play and pause requests carry timestamps, and a pause applies only if it is newer than
        // the last play. For example, a play at 1000 followed by a pause at 1500 pauses, while a
        // pause stamped 900 arriving after that play is ignored.
        getPlayerModel().getPauseRequest().observe(getViewLifecycleOwner(), timestamp -> {
            if ((getPlayerModel().getPlayRequest().getValue() == null || timestamp > getPlayerModel().getPlayRequest().getValue())
                    && playerManager != null) {
                getPlayerModel().setPlayWhenReady(false);
                playerManager.pauseAll();
                swapPlayIcon(false);
            }
        });

        // Mirrors the pause rule and also skips players that are already playing, so the icon and
        // state are not reset needlessly.
        getPlayerModel().getPlayRequest().observe(getViewLifecycleOwner(), timestamp -> {
            if ((getPlayerModel().getPauseRequest().getValue() == null || timestamp > getPlayerModel().getPauseRequest().getValue()) && playerManager != null && !playerManager.isPlaying()) {
                getPlayerModel().setPlayWhenReady(true);
                playerManager.playAll();
                swapPlayIcon(true);
            }
        });

        // A null request shows the controls again, but only when the active state is known and
        // false. Any non-null request hides them at once.
        getPlayerModel().getActivationRequest().observe(getViewLifecycleOwner(), obj -> {
            if (playerManager != null) {
                if (obj == null) {
                    if (getPlayerModel().getActiveState().getValue() != null && !getPlayerModel().getActiveState().getValue()) {
                        toggleVisuals(true);
                    }
                } else {
                    toggleVisuals(false, true);
                }
            }
        });

        // Mutes every player first and then applies this video's own sound flag, so a sound change
        // on one video leaves the others silent.
        getPlayerModel().updateSoundInVideoRequest().observe(getViewLifecycleOwner(), video -> {
            if (video != null && playerManager != null) {
                playerManager.muteAll();
                playerManager.setSound(video, video.isSoundEnabled());
            }
        });

        // The share button is enabled only for a non-empty link; null or "" disables it.
        getLiveStreamViewModel().getShareLink().observe(getViewLifecycleOwner(), (link) -> OSUtils.setEnabled(binding.toolbarMain.vShare, !TextUtils.isEmpty(link)));

    }

    private void launchBroadcastPlayer(CamerasMode mode, boolean userTriggeredSwitch) {
        // Read before the throttle check, so even a skipped launch leaves the field pointing at
        // the current shared manager.
        playerManager = getLiveStreamViewModel().getPlayerManager().getValue();

        // Ignore relaunches within a second of the previous one
        if (System.currentTimeMillis() - playerLaunchTime < 1000 || getPlayerModel().getVideo().getValue() == null)
            return;

        // With no recorded play/pause choice, playback starts automatically.
        boolean autoplay = getPlayerModel().getPlayWhenReady().getValue() != null ? getPlayerModel().getPlayWhenReady().getValue() : true;
        if (mode == CamerasMode.OneCameraMode) {
            VideoContainer vc = getPlayerModel().getVideo().getValue();
            if (vc == null) {
                return;
            }
            List<VideoContainer> videoList = new ArrayList<>();
            videoList.add(vc);
            Timber.d("playing " + vc.getVideoUrl());

            // The manager is created when none exists, updated when it has a different video
            // selected, and also updated when the open video has just become unavailable. A
            // manager already showing the same available video is left untouched.
            if (getLiveStreamViewModel().getPlayerManager().getValue() == null) {
                getLiveStreamViewModel().setPlayerManager(new PlayerManager(videoList, getContext(), autoplay));
                playerManager = getLiveStreamViewModel().getPlayerManager().getValue();
            } else if (!getLiveStreamViewModel().getPlayerManager().getValue().isVideoSelected(videoList.get(0))) {
                playerManager = getLiveStreamViewModel().getPlayerManager().getValue();
                playerManager.update(videoList, autoplay);
            } else if (getLiveStreamViewModel().getPlayerManager().getValue().getVideosList().get(0).getVideoContainer().isVideoAvailable()
                    && !vc.isVideoAvailable()) {
                // Video was open, but just removed from server
                playerManager = getLiveStreamViewModel().getPlayerManager().getValue();
                playerManager.update(videoList, autoplay);
            }

            // Trims the manager down to its first player before sound, selection and adapter are
            // set from it.
            playerManager.removeAllExceptFirst();

            playerManager.setSound(vc, true);
            // Reports the playing video to the cameras view model as its selection.
            getCamerasViewModel().setSelection(vc);

            updatePlayersAdapter(playerManager.getPlayersContainers());

            playerManager.removeAllExceptFirst();
        } else if (mode == CamerasMode.MulticamerasMode) {
            // When a premium stream is locked, a payment request is raised and the launch stops
            // before the layout, the listener or the launch time change.
            if (!isFreeToUseAllStreams()) {
                getLiveStreamViewModel().paymentRequest();
                return;
            }

            VideoContainer vc = getPlayerModel().getVideo().getValue();
            List<VideoContainer> videoList = new ArrayList<>();
            // Plays the user's selected videos, or falls back to the current video when none are
            // selected.
            if (getPlayerModel().getSelectedVideos().getValue() == null || getPlayerModel().getSelectedVideos().getValue().size() == 0) {
                videoList.add(vc);
            } else {
                videoList.addAll(getPlayerModel().getSelectedVideos().getValue());
            }

            // Rebuilds the players when the first video differs, the player count differs, or the
            // lists differ position by position.
            if (getLiveStreamViewModel().getPlayerManager().getValue() == null) {
                getLiveStreamViewModel().setPlayerManager(new PlayerManager(videoList, getContext(), autoplay));
                playerManager = getLiveStreamViewModel().getPlayerManager().getValue();
            } else if (!getLiveStreamViewModel().getPlayerManager().getValue().isVideoSelected(videoList.get(0))
                    || playerManager.getPlayersCount() != videoList.size()
                    || !isVideoListsSimilar(videoList, playerManager.getVideosList())) {
                getLiveStreamViewModel().getPlayerManager().getValue().update(videoList, autoplay);
            }

            updatePlayersAdapter(playerManager.getPlayersContainers());

            // The first player, in manager order, whose container has sound enabled keeps its
            // sound; if none has, all players are muted.
            VideoContainer activeVideo = null;
            for (LivePlayerContainer pc : playerManager.getVideosList()) {
                if (pc.getVideoContainer().isSoundEnabled()) {
                    activeVideo = pc.getVideoContainer();
                    break;
                }
            }

            if (activeVideo != null) {
                playerManager.setSound(activeVideo, true);
            } else {
                playerManager.muteAll();
            }
        }


        // One column for one-camera mode and two for multi-camera. Scrolling is disabled so the
        // grid stays fixed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), mode == CamerasMode.OneCameraMode ? 1 : 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        GridLayoutManager previousManager = (GridLayoutManager) binding.rvPlayersList.getLayoutManager();
        // The layout manager is swapped only when the column count changes, for example from 1 to
        // 2 when switching to multi-camera, so repeated launches in one mode keep the current
        // layout.
        if (previousManager == null || gridLayoutManager.getSpanCount() != previousManager.getSpanCount()) {
            binding.rvPlayersList.setLayoutManager(gridLayoutManager);
        }

        playerManager.setPlaybackListener(new PlayerManager.LivePlayerPlaybackListener() {
            @Override
            public void onPlay() {
                // Playing unlocks the controls and hides them along with the progress spinner.
                getPlayerModel().setControlsLocked(false);
                swapPlayIcon(true);

                toggleVisuals(false);
                getPlayerModel().setIsPlaying(true);
                binding.pwProgress.setVisibility(View.GONE);

                // Analytics are sent only for a known broadcast with a positive id.
                if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null && getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId() > 0) {
                    Analytics.trackBroadcast(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId(), true);
                }
            }

            @Override
            public void onPause() {
                // Pausing locks the controls before showing them; the lock is what toggleVisuals
                // checks before it schedules the auto-hide.
                getPlayerModel().setControlsLocked(true);
                swapPlayIcon(false);

                toggleVisuals(true);
                getPlayerModel().setIsPlaying(false);
                binding.pwProgress.setVisibility(View.GONE);

                if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null && getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId() > 0) {
                    Analytics.trackBroadcast(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId(), false);
                }
            }

            @Override
            public void onBuffering() {
                binding.pwProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onIdle() {
                // An idle player is reported to analytics as stopped, the same as a pause.
                binding.pwProgress.setVisibility(View.GONE);

                if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null && getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId() > 0) {
                    Analytics.trackBroadcast(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId(), false);
                }
            }
        });

        // Set only after a full launch; the early returns above leave the throttle timestamp
        // unchanged.
        playerLaunchTime = System.currentTimeMillis();
    }

    private void updatePlayersAdapter(List<LivePlayerContainer> newContainers) {

        if (playerManager != null) {
            // When a stream's availability changes, the matching item is updated in place and only
            // that row is redrawn; indexes beyond the adapter size are ignored.
            playerManager.setStreamAvailabilityListener((vc, i) -> {
                if (playerAdapter != null && playerAdapter.getItemCount() > i) {
                    playerAdapter.getItem(i).setVideoContainer(vc);
                    playerAdapter.notifyItemChanged(i);
                }
            });
        }

        // An empty adapter is simply filled with the new containers.
        if (playerAdapter.getItemCount() == 0) {
            playerAdapter.update(newContainers);
            return;
        }

        // First pass: an item whose id is missing from the new list is removed, and an item whose
        // availability changed is replaced at the same position. After a removal, i-- re-checks
        // that index. For example, ids [1, 2, 3] against new [1, 3] remove 2, and index 1 is
        // re-examined and now holds 3.
        for (int i = 0; i < playerAdapter.getItemCount(); i++) {
            LivePlayerContainer ca = playerAdapter.getItem(i);

            boolean itemFound = false;
            for (LivePlayerContainer cn : newContainers) {
                if (ca.getId() == cn.getId()) {
                    itemFound = true;

                    if (ca.getVideoContainer().isVideoAvailable() != cn.getVideoContainer().isVideoAvailable()) {
                        playerAdapter.removeAt(i);
                        playerAdapter.insertAt(cn, i);
                    }

                    break;
                }
            }

            if (!itemFound) {
                playerAdapter.removeAt(i);
                i--;
            }
        }

        // Second pass: new containers are appended past the end, or inserted where the item at
        // that position differs. For example, adapter [1, 3] against new [1, 2, 3] inserts 2 at
        // index 1, and index 2 then matches.
        for (int i = 0; i < newContainers.size(); i++) {
            LivePlayerContainer nc = newContainers.get(i);

            if (playerAdapter.getItemCount() <= i) {
                playerAdapter.addAt(nc, playerAdapter.getItemCount());
            } else if (!nc.equals(playerAdapter.getItem(i))) {
                playerAdapter.addAt(nc, i);
            }
        }
    }

    /**
     * Compares the two lists by position, using equality, id and availability; lists of different
     * length are never similar.
     */
    private boolean isVideoListsSimilar(List<VideoContainer> what, List<LivePlayerContainer> where) {
        if (what.size() != where.size()) {
            return false;
        }

        for (int i = 0; i < what.size(); i++) {
            VideoContainer vcWhat = what.get(i);
            VideoContainer vcWhere = where.get(i).getVideoContainer();

            if (!vcWhat.equals(vcWhere) ||
                    vcWhat.getId() != vcWhere.getId() ||
                    vcWhat.isVideoAvailable() != vcWhere.isVideoAvailable()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false as soon as any broadcast is premium while the user is not subscribed and the
     * stream type is public. With no broadcast list yet, the result is true.
     */
    private boolean isFreeToUseAllStreams() {
        boolean isFreeToUseAllStreams = true;
        if (getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() != null) {
            for (BroadcastInfo broadcast : getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue()) {
                if (BroadcastDeliveryType.Companion.getTypeByName(broadcast.getDeliveryType()) == BroadcastDeliveryType.PREMIUM
                        && !getLiveStreamViewModel().getSubscribedToFacility().getValue()
                        && getLiveStreamViewModel().getStreamType().getValue() == LiveStreamType.PUBLIC) {

                    isFreeToUseAllStreams = false;
                    break;
                }
            }
        }
        return isFreeToUseAllStreams;
    }

    /**
     * Hides the camera list and the toolbar button that would open it.
     */
    private void disableCameras() {
        binding.flVideosList.setVisibility(View.GONE);
        binding.toolbarMain.vCameraChange.setVisibility(View.GONE);
    }

    /**
     * In portrait, the camera list opens as soon as there are cameras to choose from.
     */
    protected void prepareCameras() {
        if (!OSUtils.isLandscape()) {
            getPlayerModel().setCamerasActive(true);
        }

        binding.toolbarMain.vCameraChange.setVisibility(View.VISIBLE);
        // Keeps the toolbar button's selected state equal to whether the cameras are active;
        // onToolbarItemClick reads that state back.
        getPlayerModel().getCamerasActive().observe(getViewLifecycleOwner(), (areActive) -> {
            // 2 change camera view active state
            binding.toolbarMain.vCameraChange.setSelected(areActive);

            // 3 change players accordingly
            if (OSUtils.isLandscape()) {
                // In landscape the list's start edge is tied to the parent's start when it is
                // active and to the parent's end when it is not, so it animates in and out from
                // the side. The RecyclerView is left out of the transition, so the players are not
                // animated.
                AutoTransition transition = new AutoTransition();
                transition.excludeTarget(RecyclerView.class, true);
                transition.excludeChildren(RecyclerView.class, true);
                TransitionManager.beginDelayedTransition(binding.vPlayerLayout, transition);

                ConstraintLayout viewGroup = binding.vPlayerLayout;
                ConstraintSet set = new ConstraintSet();
                set.clone(viewGroup);
                set.clear(binding.flVideosList.getId(), ConstraintSet.START);
                set.connect(binding.flVideosList.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, (areActive) ? ConstraintSet.START : ConstraintSet.END, 0);
                set.applyTo(viewGroup);

                toggleVideoListVisibility(areActive);
            } else {
                // In portrait the list stays anchored at the start and only its visibility
                // changes.
                ConstraintLayout viewGroup = binding.vPlayerLayout;
                ConstraintSet set = new ConstraintSet();
                set.clone(viewGroup);
                set.clear(binding.flVideosList.getId(), ConstraintSet.START);
                set.connect(binding.flVideosList.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
                set.applyTo(viewGroup);

                toggleVideoListVisibility(areActive);
            }
        });

        // In landscape the list sits flush under the static toolbar while active and 10dp lower
        // otherwise. In portrait the observer removes itself on its first call.
        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isActive) {
                if (OSUtils.isLandscape()) {
                    ConstraintLayout viewGroup = binding.vPlayerLayout;
                    ConstraintSet set = new ConstraintSet();
                    set.clone(viewGroup);
                    set.connect(binding.flVideosList.getId(), ConstraintSet.TOP, binding.toolbarMain.toolbarStaticPlayer.getId(), ConstraintSet.BOTTOM, (isActive) ? 0 : (int) OSUtils.dpToPx(10.f));
                    set.applyTo(viewGroup);
                } else {
                    getPlayerModel().getActiveState().removeObserver(this);
                }
            }
        });
    }

    protected void toggleVideoListVisibility(boolean show) {
        // Acts only when the current visibility differs from the requested one, so repeated calls
        // do not restart transitions.
        if (!show && binding.flVideosList.getVisibility() == View.VISIBLE) {
            hideVideosList();
        } else if (show && binding.flVideosList.getVisibility() != View.VISIBLE) {
            showVideosList();
        }
    }

    private void hideVideosList() {
        // Also clears the cameras-active flag, so the toolbar button's selected state follows the
        // hidden list.
        getPlayerModel().setCamerasActive(false);
        binding.flVideosList.setVisibility(View.GONE);
    }

    private void showVideosList() {
        // Animates the list appearing while keeping RecyclerViews out of the transition.
        AutoTransition transition = new AutoTransition();
        transition.excludeTarget(RecyclerView.class, true);
        transition.excludeChildren(RecyclerView.class, true);
        TransitionManager.beginDelayedTransition(binding.vPlayerLayout, transition);

        binding.flVideosList.setVisibility(View.VISIBLE);
    }

    private void swapPlayIcon(boolean isPlaying) {
        // Landscape uses the circled play/pause drawables and portrait uses the plain ones.
        Drawable playIconRes = (isPlaying) ?
                ((OSUtils.isLandscape()) ? getResources().getDrawable(R.drawable.ic_pause_button_circle_v) : getResources().getDrawable(R.drawable.ic_pause))
                : ((OSUtils.isLandscape()) ? getResources().getDrawable(R.drawable.ic_play_button_circle_v) : getResources().getDrawable(R.drawable.ic_play));
        if (playIconRes != null) {
            if (playIconRes instanceof Drawable)
                binding.icPlayPause.setImageDrawable(playIconRes);
            else
                binding.icPlayPause.setImageResource((Integer) (Object) playIconRes);
        }
    }

    private void toggleVisuals(boolean show) {
        toggleVisuals(show, false);
    }

    private void toggleVisuals(boolean show, boolean instant) {
        // Showing controls is suppressed in picture-in-picture, while hiding still proceeds.
        if (show && getActivity().isInPictureInPictureMode()) {
            return;
        }

        isControlsVisible = show;
        if (show) {
            AnimationUtils.animateFadeIn(binding.vPlayerControls, 300);
            AnimationUtils.animateFadeIn(binding.toolbarMain.getRoot(), 300);

            // Cancels any pending hide first. A new hide is queued only when the controls are
            // known to be unlocked, after 0 ms when instant and 3000 ms otherwise, so locked or
            // unset controls stay visible.
            mainHandler.removeCallbacks(togglerRunnable);
            if (getPlayerModel().getControlsLocked().getValue() != null && !getPlayerModel().getControlsLocked().getValue()) {
                mainHandler.postDelayed(togglerRunnable, instant ? 0 : 3000);
            }
        } else {
            // Hiding is immediate, with no fade.
            binding.vPlayerControls.setVisibility(View.GONE);
            binding.toolbarMain.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onToolbarItemClick(View view) {

        // The camera button toggles the list opposite to its own selected state, which mirrors the
        // cameras-active flag.
        switch (view.getId()) {
            case R.id.v_camera_change:
                // 1 change camera view active state
                getPlayerModel().setCamerasActive(!view.isSelected());
                break;
            case R.id.v_share:
                getLiveStreamViewModel().requestShare();
                break;
        }

        // Any other toolbar item, share included, closes the camera list.
        if (view.getId() != R.id.v_camera_change) {
            getPlayerModel().setCamerasActive(false);
        }
    }

    /**
     * Fetched lazily from the activity's ViewModel store, so fragments of the same activity that
     * ask for it share this instance and its PlayerManager.
     */
    private LiveStreamDetailsViewModel getLiveStreamViewModel() {
        if (liveStreamViewModel == null) {
            liveStreamViewModel = ViewModelProviders.of(getActivity()).get(LiveStreamDetailsViewModel.class);
        }
        return liveStreamViewModel;
    }

    /**
     * Activity-scoped like the others; holds the camera list, camera mode, selection and
     * last-known court angle.
     */
    private VideoPlayerLiveCamerasViewModel getCamerasViewModel() {
        if (camerasViewModel == null) {
            camerasViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayerLiveCamerasViewModel.class);
        }
        return camerasViewModel;
    }

    /**
     * Activity-scoped UI state: the current video, play-when-ready, control lock and the play,
     * pause and activation requests.
     */
    private VideoPlayerUIViewModel getPlayerModel() {
        if (playerViewModel == null) {
            playerViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayerUIViewModel.class);
        }
        return playerViewModel;
    }

}
