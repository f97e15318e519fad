/*
 * Keeps one shared video player in step with a view model held at activity scope.
 * preparePlayerModel registers observers on the model's LiveData values: video source, requested
 * time, speed, play and pause requests, control lock and offset. These observers drive the player,
 * while the playback callback set in createPlayer writes player state back to the model and sends
 * analytics and timeline-history updates. The player wrapper is stored in the model, so a
 * re-created fragment reuses it and only re-attaches its layout and loader views. onCreate must
 * prepare the model before init creates the player and controls; subclasses supply the binding,
 * the controls view and the sticky and live flags.
 */
package com.aldevia.main.fragments.player;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.FragmentVideoplayerBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.json.response.VideoTimeLine;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.views.player.IExtendedVideoPlaybackCallback;
import com.aldevia.main.views.player.exovideoplayer.ControlsBuilder;
import com.aldevia.main.views.player.exovideoplayer.RewinderControl;
import com.aldevia.main.views.player.exovideoplayer.VideoControls;
import com.aldevia.main.views.player.exovideoplayer.VideoPlayer;
import com.aldevia.main.views.player.wrapper.VideoPlayerWrapper;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;

import timber.log.Timber;

/**
 * Base video player fragment.
 */
public abstract class VideoPlayerFragment<T extends ViewDataBinding> extends DataBinderFragment<T> {

    private final long ANIMATION_VIDEO_DURATION = 300;

    /**
     * Receives next and previous clip taps forwarded by the playback callback; it may be null, and
     * each use checks for that.
     */
    protected VideoPlayerFragmentListener listener;


    /**
     * Host hook for clip navigation: onNextClip and onPrevClip in the playback callback call the
     * two click methods.
     */
    public interface VideoPlayerFragmentListener {

        void onNextClipClick();

        void onPrevClipClick();

        boolean isPrevNextSupport();
    }

    /**
     * Source currently assigned by the video observer; it is also set when the source is
     * unavailable, so it can be null or hold a source without video.
     */
    protected VideoContainer  mVideo;
    private String      mVttName;
    private VideoPlayerWrapper  mPlayer;
    /**
     * Position at which the next load should start, fed by the requested-time observer; playVideo
     * applies it only when it is at least 1000.
     */
    private long mVideoStartTime;

    private FragmentVideoplayerBinding playerBinding;

    private VideoPlayerUIViewModel videoModel;

    /**
     * True while mResumePlay is queued, so a pause inside that 500 delay still records the player
     * as meant to be playing.
     */
    private boolean mPlayPending;

    private final Runnable mResumePlay = () -> {
        mPlayPending = false;
        mPlayer.play();
    };

    /**
     * Observer waiting for autoplay to be allowed; kept so a later playVideo call can remove it
     * before registering a new one.
     */
    private Observer<Boolean> mAutoPlayObserver;

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.pause();
            // LiveData may hold no value yet, so null is checked before the Boolean is unboxed.
            if (getPlayerModel().getPlayWhenReady().getValue() != null &&
                    getPlayerModel().getPlayWhenReady().getValue()) {
                mPlayPending = true;
                mainHandler.postDelayed(mResumePlay, 500);
            }
        }
        SignalRServiceBuilder.with(getActivity(), SignalRHub.ANALYTICS).start();
    }


    @Override
    public void onPause() {
            // In picture-in-picture the block is skipped, so playback and the analytics hub keep
            // running in the small window; otherwise the play state, including a queued resume, is
            // saved for onResume.
            if ((getActivity() == null || !getActivity().isInPictureInPictureMode())  && mPlayer != null) {
                getPlayerModel().setPlayWhenReady(mPlayer.isPlaying() || mPlayPending);
                mainHandler.removeCallbacks(mResumePlay);
                mPlayPending = false;
                mPlayer.pause();
                SignalRServiceBuilder.with(getContext(), SignalRHub.ANALYTICS).stop();
            }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Acts only if the player is still playing at stop, which is the case after
        // picture-in-picture let it run through onPause; the saved play state is then true.
        if (mPlayer != null && mPlayer.isPlaying()) {
            getPlayerModel().setPlayWhenReady(mPlayer.isPlaying());
            mPlayer.pause();
            SignalRServiceBuilder.with(getContext(), SignalRHub.ANALYTICS).stop();
        }
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // The player is released only when the activity is finishing; on a re-creation it stays in
        // the model for the next fragment to reuse.
        if (getActivity().isFinishing()) {
            if (mPlayer != null && !mPlayer.isNull()) {
                mPlayer.release();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model and its observers must exist before init, because createPlayer reads the
        // stored player instance from it.
        preparePlayerModel();
    }

    @Override
    protected void init(Bundle savedInstance) {

        // Order matters: the binding must be set before createPlayer, which hands its views to the
        // player.
        playerBinding = getPlayerBinding();

        playerBinding.setLifecycleOwner(this);

        createPlayer();

        if (mPlayer != null) {
            mPlayer.init(getActivity());


            // A reused player that already has a loaded path gets that path loaded and played
            // again on the new views.
            if (!TextUtils.isEmpty(mPlayer.getLoadedPath())) {
                mPlayer.load(mPlayer.getLoadedPath());
                mPlayer.play();
            }

            playerBinding.setModel(getPlayerModel());

        } else {
            Timber.d("No player found");
        }

    }

    /**
     * Lazily prepares the model, so callers from any lifecycle point get a non-null model.
     */
    protected VideoPlayerUIViewModel getPlayerModel() {
        if (videoModel == null) {
            preparePlayerModel();
        }
        return videoModel;
    }

    protected void preparePlayerModel() {

        // Scoped to the activity, so every fragment of the same activity shares this model and the
        // player stored in it.
        videoModel = ViewModelProviders.of(requireActivity()).get(VideoPlayerUIViewModel.class);

        videoModel.getVideo().observe(this, videoSource -> {
            if (videoSource != null && videoSource.isVideoAvailable()) {
                // The source is left alone when it is the same object and nothing is loaded, or
                // when the loaded path already equals its URL.
                if ((mVideo == videoSource  &&  TextUtils.isEmpty(mPlayer.getLoadedPath())) || mPlayer.getLoadedPath().equals(videoSource.getVideoUrl())) {
                    Timber.d("Already playing video, won't change");
                } else {

                    // The start time is shifted by the source offset only when it exceeds that
                    // offset: start 30000 with offset 5000 gives 35000, while start 3000 with
                    // offset 5000 stays 3000.
                    if (mVideoStartTime > videoSource.getVideoOffset()) {
                        mVideoStartTime = mVideoStartTime + videoSource.getVideoOffset();
                    }

                    this.mVideo = videoSource;
                    prepareVideo();
                }

            } else {
                // No playable source: playback stops and the preview shows the no-video
                // placeholder until a usable source arrives.
                if (mPlayer != null) {
                    mPlayer.stop();
                }

                this.mVideo   = videoSource;
                playerBinding.ivVideoPreview.setVisibility(View.VISIBLE);
                playerBinding.ivVideoPreview.setImageResource(R.drawable.img_no_video_placeholder);
            }
        });

        videoModel.getReqVideoTime().observe(this, reqVideoTime -> {
            if (mPlayer != null) {
                // Seeks only when the request differs from the current position by more than 40.
                // With the player at 10000, a request of 10030 is ignored and 10100 seeks; this
                // keeps the value onSeekEnded writes back from seeking again.
                if (Math.abs(reqVideoTime - mPlayer.getCurrentTime()) > 40) {
                    mPlayer.seekTo(reqVideoTime);
                    mVideoStartTime = reqVideoTime;
                }
            } else {
                // Without a player the request is only remembered as the start time for the next
                // load.
                mVideoStartTime = reqVideoTime;
            }
        });

        videoModel.getCurVideoSpeed().observe(this, newSpeed -> {
            if (mPlayer != null && mPlayer.getSpeed() != newSpeed) {
                mPlayer.setSpeed(newSpeed);
            }
        });

        videoModel.getActivationRequest().observe(this, value -> {
            if (mPlayer != null) {
                if (value == null) {
                    // A null request shows the controls unless the model's active state is true;
                    // any other value hides them. The active state must hold a value, since it is
                    // unboxed.
                    if (!videoModel.getActiveState().getValue()) {
                        mPlayer.toggleControls(true);
                    }
                } else {
                    mPlayer.toggleControls(false);
                }
            }
        });

        videoModel.getPauseRequest().observe(this, value -> {
           // The pause runs only if there is no play request or the pause value is larger, so the
           // larger of the two wins. With play at 100 and pause at 200, the player pauses; a later
           // play of 150 is then ignored.
           if (videoModel.getPlayRequest().getValue() == null || value > videoModel.getPlayRequest().getValue()) {
               if (mPlayer != null) {
                   mPlayer.pause();
               }
           }

        });

        videoModel.getPlayRequest().observe(this, value -> {
            // Mirror of the pause rule: with pause at 200, a play of 300 starts playback and a
            // play of 150 does nothing.
            if (videoModel.getPauseRequest().getValue() == null || value > videoModel.getPauseRequest().getValue()) {
                if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.play();
                }
            }
        });

        videoModel.getControlsLocked().observe(this, value -> {
            // Control locking is not applied in picture-in-picture.
            if (mPlayer != null && getActivity() != null && !getActivity().isInPictureInPictureMode()) {
                mPlayer.lockControls(value);
            }
        });

        videoModel.getOffset().observe(this, value -> {
            if (mPlayer != null) {
                mPlayer.setTimeOffset(value);
            }
        });


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current position is stored as the requested time, so after re-creation the
        // requested-time observer seeks to it or uses it as the start time.
        super.onSaveInstanceState(outState);
        if (getPlayerModel() != null && mPlayer != null) {
            getPlayerModel().setReqVideoTime(mPlayer.getCurrentTime());
        }
    }

    private void prepareVideo() {
        // For analytics videos, the local file takes priority over the server copy; if neither is
        // available, a playing player is stopped. Other types always use the video URL.
        if (mVideo.getType() == VideoType.ANALYTICS) {
            if (mVideo.shouldUseLocalVideo()) {
                Analytics.sendFBEvent("playing_local_video");
                launchPlayer(mVideo.getPriorityLocalUrl());
            } else if (mVideo.isRemoteVideoAvailable()) {
                Analytics.sendFBEvent("playing_video_from_server");
                launchPlayer(mVideo.getVideoUrl());
            } else {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }

        } else {
            launchPlayer(mVideo.getVideoUrl());
        }

        // For analytics and replay videos, the subtitle track path is the original URL with its
        // extension changed to .vtt; FPS is passed on only when present.
        if (mVideo.getOriginalURL() != null && (mVideo.getType() == VideoType.ANALYTICS || mVideo.getType() == VideoType.REPLAY)) {
            mVttName = OSUtils.renameFileExtension(mVideo.getOriginalURL(), ".vtt");
            mPlayer.setUpVtt(mVttName);
            if(mVideo.getFPS() != null){
                mPlayer.setVideoFPS(mVideo.getFPS());
            }
            Timber.d("vtt %s", mVttName);
        }


        mPlayer.setIsLiveStream(isLiveStreaming());
        mPlayer.setLiveRtOffset(mVideo.getLiveRtOffsetMilSec());

        long videoDelay = 0;

        // For replays, the delay is the player's custom live delay minus the video offset, clamped
        // at zero: delay 8000 with offset 3000 gives 5000, and offset 10000 gives 0.
        if (mVideo.getType() == VideoType.REPLAY) {
            videoDelay = mPlayer.getExoPlayer().getLiveStreamCustomDelay() - mVideo.getVideoOffset();
        }

        mPlayer.setVideoDelay(videoDelay > 0 ? videoDelay : 0);

    }

    private void createPlayer() {

        // A player stored in the model is reused. Only a new one is created on the binding's views
        // and stored, and a reused one gets the new layout and loader views because the old ones
        // belong to the destroyed view.
        if (getPlayerModel().getPlayerInstance().getValue() != null) {
            mPlayer = getPlayerModel().getPlayerInstance().getValue();
        }

        if (mPlayer == null) {

            mPlayer = new VideoPlayerWrapper(new VideoPlayer(getContext(), playerBinding.videoPlayer));
            mPlayer.getExoPlayer().setPlayerLoader(playerBinding.pwProgress);

            getPlayerModel().setPlayerInstance(mPlayer);

        } else {
            mPlayer.getExoPlayer().setPlayerLayout(playerBinding.videoPlayer);
            mPlayer.getExoPlayer().setPlayerLoader(playerBinding.pwProgress);
        }

        // The callback is set again on every creation, so a reused player reports to this
        // fragment's binding and model.
        mPlayer.setPlaybackCallback(new IExtendedVideoPlaybackCallback() {
            @Override
            public void onMediaOpening() {
                // An opened media with zero duration is treated as an error; otherwise the preview
                // image is hidden.
                if (mPlayer.getDuration() == 0) {
                    mPlayer.error();
                } else {
                    playerBinding.ivVideoPreview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPaused() {
                // Only videos with a positive id are tracked and have their pause position saved
                // to the timeline history.
                if (mVideo != null && mVideo.getId() > 0) {
                    Analytics.trackOndemand(mVideo.getId(), false);
                    updateVideoTimeLineHistory(mVideo, mPlayer.getCurrentTime());
                }

                getPlayerModel().setIsPlaying(false);

                // Outside picture-in-picture a pause locks the controls; inside it, the tools are
                // hidden and the controls are marked inactive instead.
                if (getActivity() != null && !getActivity().isInPictureInPictureMode()) {
                    videoModel.setControlsLocked(true);
                } else {
                    videoModel.requestToolsHide();
                    videoModel.setControlsState(false);
                }


            }

            @Override
            public void onPlaying() {
                videoModel.setControlsLocked(false);

                if (playerBinding.ivVideoPreview.getVisibility() == View.VISIBLE) {
                    playerBinding.ivVideoPreview.setVisibility(View.GONE);
                }

                if (mVideo != null && mVideo.getId() > 0) {
                    Analytics.trackOndemand(mVideo.getId(), true);
                }

                // Duration is published on each play start, so the model holds a value once media
                // is playing.
                getPlayerModel().setDuration(mPlayer.getDuration());

                getPlayerModel().setIsPlaying(true);
            }

            @Override
            public void onStopped(long timeLinePosition) {
                if (mVideo != null && mVideo.getId() > 0) {
                    Analytics.trackOndemand(mVideo.getId(), false);
                    updateVideoTimeLineHistory(mVideo, timeLinePosition);
                }

                getPlayerModel().setIsPlaying(false);

                if (getActivity() != null && !getActivity().isInPictureInPictureMode()) {
                    mPlayer.showControls();
                }
            }


            @Override
            public void onError(int... param) {
                if (mVideo != null && mVideo.getId() > 0) {
                    Analytics.trackOndemand(mVideo.getId(), false);
                }
                Analytics.sendFBEvent("video_playing_error");

                // Errors are forwarded to the model after analytics is told playback stopped.
                getPlayerModel().error();

            }

            @Override
            public void onSeekStart() {
            }

            @Override
            public void onBufferingStarted() {
            }

            @Override
            public void onBufferingEnded() {

            }

            @Override
            public void frameByFrameScrollingStarted() {
                Analytics.sendFBEvent("frame_by_frame_used");
            }

            @Override
            public void onRewind(long value) {

                String action = null;

                if (value == -5000) {
                    action = "rewind_backward_5_sec";

                } else if (value == -10000) {
                    action = "rewind_backward_10_sec";

                } else if (value == 5000) {
                    action = "rewind_forward_5_sec";

                } else if (value == 10000) {
                    action = "rewind_forward_10_sec";
                }

                if (action != null) {
                    Analytics.sendFBEvent(action);
                }

            }

            @Override
            public void onSurfaceTextureUpdated(Bitmap bitmap) {
            }

            @Override
            public void onPlaybackModeChanged(DVRMode mode) {
                getPlayerModel().setDvrMode(mode);
            }

            @Override
            public void onSeekEnded(long value) {
                if (getPlayerModel() != null) {
                    // A negative seek result is stored as 0 in the requested time, while the video
                    // time gets the raw value.
                    getPlayerModel().setReqVideoTime(value > 0 ? value : 0);
                    videoModel.setVideoTime(value);
                }
            }

            @Override
            public void onNextClip() {
                if (listener != null) {
                    listener.onNextClipClick();
                }
            }

            @Override
            public void onPrevClip() {
                if (listener != null) {
                    listener.onPrevClipClick();
                }
            }
        });

        initControls(false);
    }


    /**
     * Builds one timeline record from the video and the position, and hands it to RequestPerformer
     * for sending.
     */
    private void updateVideoTimeLineHistory(VideoContainer video, long timeLinePosition) {
        VideoTimeLine videoTimeLine = new VideoTimeLine();

        videoTimeLine.setSessionId(video.getSessionID());
        videoTimeLine.setTimeLinePosition(timeLinePosition);
        videoTimeLine.setVideoId(video.getId());
        videoTimeLine.setVideoType(video.getType());

        RequestPerformer.updateVideoTimeLineHistory(videoTimeLine);
    }

    protected void initControls(boolean isClipMode) {

        // Active-state observers owned by this fragment are dropped before the controls are
        // rebuilt for the new mode.
        getPlayerModel().getActiveState().removeObservers(this);

        ControlsBuilder builder = getControlsBuilder(isClipMode);

        videoModel.setPlayerDisplay(mPlayer.getTextureView());

        mPlayer.setupControls(getControlsView(), builder);
        // Pushes the player position into the model every 500, registered under this class's
        // simple name.
        mPlayer.<VideoPlayer.OnTimeUpdatedListener>addTimeCallback(position -> videoModel.setVideoTime(position), 500, getClass().getSimpleName());
        // A player kept in the model (the screen re-created by a turn) has its video loaded and is not loaded again: its
        // new controls show as a load shows them.
        if (!TextUtils.isEmpty(mPlayer.getLoadedPath())) {
            mPlayer.toggleControls(true);
        }

        // Controls start in the active state after each rebuild.
        getPlayerModel().setControlsState(true);
    }


    protected ControlsBuilder getControlsBuilder(boolean isClipMode) {
        // The controls' active and inactive changes go to the model, but activation is not
        // reported in picture-in-picture.
        ControlsBuilder builder = new ControlsBuilder(new VideoControls.OnUIActivityChangeListener() {
            @Override
            public void onActive() {
                if (getActivity() != null && !getActivity().isInPictureInPictureMode()) {
                    videoModel.setControlsState(true);
                }
            }

            @Override
            public void onInActive() {
                videoModel.setControlsState(false);
            }
        })
                .setOverallTimeTextViewId(R.id.tv_videoplayer_time_overall)
                .setToolbarOverallTimeTextViewId(R.id.tv_toolbar_overall_time)
                .setCurrentTimeTextViewId(R.id.tv_videoplayer_time_current)
                .setSeekbarJoggerId(R.id.sb_videoplayer_timeline, OSUtils.isLandscape())
                .setTimeStampTextViewId(R.id.tv_videoplayer_timestamp)
                .setVideoThumbsViewId(R.id.iv_videoplayer_thumbview)
                .setGoToLiveViewId(R.id.v_live_indicator)
                .addContiniousScroll(R.id.frame_by_frame)
                .setTimeControlsSticky(isTimeControlsSticky())
                .setIsLiveReplayPlaying(isLiveReplay())
                .setPausePlayButton(R.id.iv_videoplayer_play, OSUtils.isLandscape() ? R.drawable.ic_pause_button_circle_v : R.drawable.ic_pause)
                .setAppearanceTimeout(5000)
                .setSeparateUI(true)

                .addCustomControlButton(R.id.tv_videoplayer_time_devider, null)
                .addCustomControlButton(R.id.iv_videoplayer_fullscreen, v -> OrientationHelper.getInstance().goFullScreen())
                .addCustomControlButton(R.id.v_videoplayer_tint, null)
                .addCustomControlButton(R.id.v_videoplayer_panel, null, new VideoControls.OnUIStickyListener() {
                    // Stickiness is read through the subclass hook each time the controls ask, not
                    // fixed when the controls are built.
                    @Override
                    public boolean isSticky() {
                        return isTimeControlsSticky();
                    }
                })
                .addCustomControlButton(R.id.toolbar_main, null, new VideoControls.OnUIStickyListener() {
                    @Override
                    public boolean isSticky() {
                        return isToolbarSticky();
                    }

                    @Override
                    public boolean lockedInCurrent() {
                        return true;
                    }
                });

        // In clip mode the four rewind buttons exist only in landscape and the next and previous
        // clip buttons are added; otherwise the four rewinders are always added.
        if (isClipMode) {
            if (OSUtils.isLandscape()) {
                builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_backward_short, -5000));
                builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_backward, -10000));
                builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_forward_short, 5000));
                builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_forward, 10000));
            }

            builder.addNextClipButton(R.id.v_videoplayer_next_clip);
            builder.addPrevClipButton(R.id.v_videoplayer_prev_clip);

        } else {
            builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_backward_short, -5000));
            builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_backward, -10000));
            builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_forward_short, 5000));
            builder.addRewinder(new RewinderControl(R.id.v_videoplayer_rewind_forward, 10000));
        }
        return builder;
    }

    protected void launchPlayer(String url) {

        // Does nothing without a player.
        if (mPlayer == null) {
            return;
        }

        Timber.d("Launching player");

        // When the player is already working, the preview is shown over the old frame until
        // onMediaOpening or onPlaying hides it; both branches then load the URL.
        if (mPlayer.isWorking()) {
            playerBinding.ivVideoPreview.setVisibility(View.VISIBLE);
            playVideo(url);
        } else {
            playVideo(url);
        }
    }

    private void playVideo(String url) {

        // The autoplay flag is unboxed, so the model must hold a value here.
        if (getPlayerModel().getAllowAutoPlay().getValue()) {
            try {
                // Start times under 1000 are not applied, so the load begins at the player's
                // default position.
                if(mVideoStartTime >= 1000) {
                    mPlayer.setStartTime(mVideoStartTime);
                }

                hideLoader();

                mPlayer.load(url);

            } catch (Exception e) {
                // Any exception from the loading steps is reported as a player error rather than
                // thrown.
                mPlayer.error();
            }
        } else {
            // While autoplay is off, loading waits for the flag to become true. Each call here
            // replaces the previous waiting observer, bound to the view lifecycle.
            if (mAutoPlayObserver != null) {
                getPlayerModel().getAllowAutoPlay().removeObserver(mAutoPlayObserver);
            }
            mAutoPlayObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        getPlayerModel().getAllowAutoPlay().removeObserver(this);
                        mAutoPlayObserver = null;
                        playVideo(url);
                    }
                }
            };
            getPlayerModel().getAllowAutoPlay().observe(getViewLifecycleOwner(), mAutoPlayObserver);
        }

    }


    /**
     * Subclass hook, false by default; read when the builder is made and again by the panel's
     * sticky listener.
     */
    protected boolean isTimeControlsSticky() {
        return false;
    }

    /**
     * Subclass hook, false by default; the toolbar's sticky listener reads it each time the
     * controls ask.
     */
    protected boolean isToolbarSticky() {
        return false;
    }


    /**
     * Seeks and then starts playback regardless of the previous play state; it needs a created
     * player.
     */
    public void resetVideo(long positionMillis) {
        Timber.d("JDNSGJON we seek" + positionMillis);
        mPlayer.seekTo(positionMillis);
        mPlayer.setPlayWhenReady(true);
        mPlayer.play();
    }

    public void muteVideo() {
        mPlayer.mute();
    }

    public void unmuteVideo() {
        mPlayer.unmute();
    }

    /**
     * Reads the wrapper's current time directly; this requires init to have created the player.
     */
    public long getPlayerPosition() {
        return mPlayer.getCurrentTime();
    }

    /**
     * View handed to setupControls, where the controls builder looks up its view ids.
     */
    protected abstract View getControlsView();

    /**
     * The binding must hold the video player, progress loader and preview image views used
     * throughout the fragment.
     */
    protected abstract FragmentVideoplayerBinding getPlayerBinding();


    /**
     * Seeks to 0 without changing the play state.
     */
    public void seekToBeginning() {
        mPlayer.seekTo(0);
    }

    /**
     * Return true if it is live replay.
     */
    protected boolean isLiveReplay() {
        // Read by getControlsBuilder when the controls are built.
        return false;
    }

    /**
     * Return true if video is live streaming
     */
    protected boolean isLiveStreaming() {
        // Read in prepareVideo on each load to set the player's live-stream mode.
        return false;
    }
}
