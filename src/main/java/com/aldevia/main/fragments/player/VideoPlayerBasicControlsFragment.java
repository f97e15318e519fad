/*
 * Builds the toolbar and overlay layer of a video player on top of VideoPlayerFragment, driven by
 * LiveData from the player model and from activity-scoped session, events, cameras and uploading
 * view models. init wires observers that, on each emitted video, update the no-video and archived
 * views, the upload or restore progress, and the share and download buttons, while other observers
 * keep the speed, resolution and camera panels in step with the model's panel flags. Toolbar
 * clicks only flip those flags; the observers then open or close the cached popup menus, so after
 * a click at most one panel stays open. The camera list and events fragments are placed into their
 * containers by tag and re-anchored with ConstraintSet as the controls show or hide. A download
 * passes a storage permission check and is retried from onPermissionGranted while a request flag
 * is set.
 */
package com.aldevia.main.fragments.player;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.work.WorkInfo;

import butterknife.BindViews;
import butterknife.ViewCollections;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.data.repository.storage.FilesManager;
import com.aldevia.main.databinding.FragmentVideoplayerBinding;
import com.aldevia.main.databinding.FragmentVideoplayerControlsBinding;
import com.aldevia.main.fragments.session.SessionEventsFragment;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.Resolution;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.viewmodel.session.SessionMediaViewModel;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.views.snacky.Snacky;
import com.aldevia.main.web.uploading.workers.WorkerUtils;
import com.aldevia.roboto.utils.TypeFaceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VideoPlayerBasicControlsFragment extends VideoPlayerFragment<FragmentVideoplayerControlsBinding> implements AToolbarActivity.ToolbarItemClick {

    /**
     * Set when a download starts and cleared once it runs or the storage permission is denied;
     * onPermissionGranted retries the download only while it is true.
     */
    private boolean isVideoDownloadRequested = false;

    /**
     * Replaced on every prepareSharing call; the share click uses it, and the share button is
     * enabled only from this helper's ready listener.
     */
    private SharingHelper sharingHelper;
    /**
     * Last video emitted to the video observer, null when the video is cleared; the resolutions
     * observer reads it to hide the picker for highlights.
     */
    private VideoContainer vdCont;
    private EventsViewModel eventsModel;
    private AzureUploadingViewModel uploadingViewModel;
    /**
     * Built lazily by getSpeedMenu and getResolutionMenu and set back to null when their panel
     * closes, so each reopen rebuilds the items from the current DVR mode and labels.
     */
    private PopupMenu menuSpeed, menuResolutions;
    private SessionMediaViewModel sessionModel;
    /**
     * True only when the player offers more than one resolution; recomputed on each resolutions
     * emission.
     */
    private boolean areResolutionsSupported = false;

    /**
     * Every view in this list is set to GONE by initControls before the superclass sets up the
     * controls.
     */
    @BindViews({R.id.v_videoplayer_tint, R.id.tv_videoplayer_time_current,
            R.id.tv_videoplayer_time_devider, R.id.tv_videoplayer_time_overall,
            R.id.v_videoplayer_rewind_backward, R.id.iv_videoplayer_play,
            R.id.v_videoplayer_rewind_forward, R.id.iv_videoplayer_fullscreen,
            R.id.v_videoplayer_rewind_backward_short,
            R.id.v_videoplayer_rewind_forward_short,
            R.id.tv_videoplayer_timestamp,
            R.id.parent_of_videoplayer_thumbs,
            R.id.sb_videoplayer_timeline,
            R.id.v_tag,
            R.id.frame_by_frame,
            R.id.v_videoplayer_next_clip,
            R.id.v_videoplayer_prev_clip
            })
    protected List<View> playerVisuals;

    /**
     * Scoped to the activity, so fragments of the same activity share this uploading model;
     * created on first use.
     */
    private AzureUploadingViewModel getUploadingModel() {
        if (uploadingViewModel == null) {
            uploadingViewModel = ViewModelProviders.of(getActivity()).get(AzureUploadingViewModel.class);
        }

        return uploadingViewModel;
    }



    @Override
    protected FragmentVideoplayerBinding getPlayerBinding() {
        return binding.fragmentVideoplayer;
    }

    @Override
    protected View getControlsView() {
        return binding.viewVideoplayerControls;
    }

    @Override
    protected final void initControls(boolean isVisible) {
        // The isVisible argument is not passed on; the superclass instead receives whether the
        // listener supports previous and next clips, false when there is no listener.
        ViewCollections.set(playerVisuals, OSUtils.VISIBILITY, View.GONE);
        super.initControls(listener != null && listener.isPrevNextSupport());
    }

    /**
     * Activity-scoped and created once through the shared factory, so the events fragment and this
     * one read the same events state.
     */
    protected EventsViewModel getEventsModel() {
        if (eventsModel == null) {
            eventsModel = new ViewModelProvider(getActivity(), EventsVMFactory.getFactoryInstance()).get(EventsViewModel.class);
        }

        return eventsModel;
    }

    /**
     * Lazily created like the events model; prepareSharing later reads the sessionModel field
     * directly, which relies on this getter having run first.
     */
    protected final SessionMediaViewModel getSessionModel() {
        if (sessionModel == null) {
            sessionModel = new ViewModelProvider(getActivity(), SessionInfoVMFactory.getFactoryInstance()).get(SessionMediaViewModel.class);
        }

        return sessionModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns off clipping so child views can draw outside this layout's bounds and padding.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_videoplayer_controls;
    }

    protected ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In picture-in-picture the playback state is kept and the bottom controls and events are
        // hidden; leaving it shows both again. Either view may be absent from the layout, hence
        // the null checks.
        if(getActivity().isInPictureInPictureMode()){
            getPlayerModel().setPlayWhenReady(getPlayerModel().getIsPlaying().getValue());
            if (binding.bottomPlayerControls != null) {
                binding.bottomPlayerControls.setVisibility(View.GONE);
            }
            if (binding.flEventsContainer != null) {
                binding.flEventsContainer.setVisibility(View.GONE);
            }
        }else{
            if (binding.bottomPlayerControls != null) {
                binding.bottomPlayerControls.setVisibility(View.VISIBLE);
            }
            if (binding.flEventsContainer != null) {
                binding.flEventsContainer.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The toolbar is only handed to the activity when it is an AToolbarActivity; otherwise the
        // buttons still get this fragment as listener.
        if (getActivity() instanceof AToolbarActivity) {
            ((AToolbarActivity) getActivity()).initToolbar(binding.toolbarMain.getRoot());
        }
        // Landscape always starts with the camera list closed, and the video observer repeats this
        // on each new video.
        if (OSUtils.isLandscape()) {
            getPlayerModel().setCamerasActive(false);
        }

        // The player view stays disabled until a non-null video arrives in the video observer
        // below.
        OSUtils.setEnabled(binding.fragmentVideoplayer.videoPlayer, false);

        binding.setCamerasActive(getPlayerModel().getCamerasActive());
        binding.setIsAvailable(getPlayerModel().getIsVideoAvailable());

        binding.toolbarMain.setLifecycleOwner(this);
        binding.toolbarMain.setListener(this);
        binding.toolbarMain.vShare.setVisibility(isSharingAllowed() ? View.VISIBLE : View.GONE);
        // Visible but disabled until a SharingHelper signals it is ready.
        binding.toolbarMain.vShare.setEnabled(false);

        initVideoListFragment();
        initEvents();

        getPlayerModel().getVideo().observe(getViewLifecycleOwner(), videoContainer -> {
            this.vdCont = videoContainer;

            if (videoContainer != null && videoContainer.getType() == VideoType.HIGHLIGHTS) {
                binding.toolbarMain.tvToolbarTitle.setText(videoContainer.getTitle());
            }

            // Each emission, including a null one, locks the controls and shows the speed button
            // only for an available video.
            getPlayerModel().setControlsLocked(true);
            toggleActions(videoContainer != null && videoContainer.isVideoAvailable());
            if (OSUtils.isLandscape()) {
                getPlayerModel().setCamerasActive(false);
            }
            boolean isArchived = videoContainer != null && videoContainer.isArchived();

            // For an archived video the message is formatted with the session lifetime summary,
            // and the restore button asks for confirmation before requesting hydration.
            String videoNAlabel = getResources().getString(isArchived ? R.string.video_notavailable_archived : R.string.video_notavailable);
            if (isArchived) {
                videoNAlabel = String.format(Locale.US, videoNAlabel, getSessionModel().getSessionLifetimeSummary());
                binding.btnStateHydrate.setOnClickListener(view -> {
                    DialogManager.getInstance(requireActivity()).show2OptionsDialog(
                            getString(R.string.dialog_answer_ok),
                            getString(R.string.dialog_btn_cancel),
                            String.format(Locale.US, getString(R.string.session_restore_confirm), getSessionModel().getSessionLifetimeSummary()),
                            String.format(Locale.US, getString(R.string.video_notavailable_archived), getSessionModel().getSessionLifetimeSummary()),
                            new InteractiveDialog.OnActionChosenListener() {
                                @Override
                                public void onPositive() {
                                    getSessionModel().requestHydrate();
                                }
                            });
                });
            }
            binding.tvNovideo.setText(videoNAlabel);
            binding.ivNovideo.setImageResource(isArchived ? R.drawable.ic_archived : R.drawable.ic_camera_none);

            if (videoContainer != null) {
                // When the native resolution is missing, a hint shows for 2000 ms; the old pending
                // hide is removed first so only one timer runs. Active controls are toggled off so
                // the hint is not hidden at once by the active-state observer.
                if (binding.vResolutionUploading != null && !videoContainer.isNativeResolutionAvailable()) {
                    binding.vResolutionUploading.setVisibility(View.VISIBLE);
                    mainHandler.removeCallbacks(resolutionHintRunnable);
                    mainHandler.postDelayed(resolutionHintRunnable, 2000);
                    if (getPlayerModel().getActiveState().getValue() == Boolean.TRUE) {
                        getPlayerModel().requestControlsToggle();
                    }
                }

                OSUtils.setEnabled(binding.fragmentVideoplayer.videoPlayer, true);

                prepareSharing(videoContainer);
                updateDownloadState(videoContainer);

                // Uploading means the video is not yet available, is loading, and is not played
                // from the local copy. Hydrating means an archived video that is loading. Either
                // case shows the progress panel.
                boolean isUploading = !videoContainer.isVideoAvailable() && videoContainer.isLoading() && !videoContainer.shouldUseLocalVideo();
                boolean isHydrating = isArchived && videoContainer.isLoading();
                boolean isBusy = isHydrating || isUploading;

                // Text and icon are set even when the panel is hidden, so they already match if a
                // later emission makes it visible.
                binding.viewStateProgress.tvState.setText(isHydrating ? R.string.session_state_restoring : R.string.session_state_uploading);
                binding.viewStateProgress.ivStateIcon.setImageResource(isHydrating ? R.drawable.ic_archived : R.drawable.ic_uploading);
                binding.btnStateHydrate.setVisibility(isArchived && !isHydrating ? View.VISIBLE : View.GONE);
                binding.viewStateProgress.vProgressMain.setVisibility(isBusy ? View.VISIBLE : View.GONE);

                if (isBusy) {
                    // The loading progress fills both the formatted label and the progress bar, so
                    // both show the same number.
                    binding.viewStateProgress.tvStateProgress.setText(String.format(getResources().getString(R.string.uploading_video_progress), videoContainer.getLoadingProgress()));
                    binding.viewStateProgress.pbProgress.setProgress(videoContainer.getLoadingProgress());
                } else if (videoContainer.shouldUseLocalVideo()) {
                    Typeface regular = TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.REGULAR);
                    Typeface bold = TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.BOLD);
                    String wifiMsg = String.format(Locale.getDefault(), getString(R.string.video_watch_wifi), videoContainer.getWifiName());

                    Snacky.Builder builder = Snacky.builder()
                            .setView(binding.getRoot())
                            .setBackgroundColor(getResources().getColor(R.color.base_blue))
                            .setText(StringUtils.createMultifontString(wifiMsg, regular, bold, videoContainer.getWifiName()))
                            .setTextSize(16)
                            .setIcon(R.drawable.ic_wifi_small)
                            .setDuration(-1);

                    OSUtils.fixLandscapeFullScreen(builder.build()).show();
                }
            }
        });

        getPlayerModel().getResolutions().observe(getViewLifecycleOwner(), resolutions -> {
            if (binding.toolbarMain.vResolutionChange != null) {
                // The picker needs at least two choices: a list of one, an empty list or null
                // hides it.
                areResolutionsSupported = resolutions != null && resolutions.size() > 1;
                binding.toolbarMain.vResolutionChange.setVisibility(!areResolutionsSupported ? View.GONE : View.VISIBLE);
                if (resolutions != null) {
                    VideoContainer video = getPlayerModel().getVideo().getValue();
                    for (Resolution res : resolutions) {
                        // This reads the current video's native resolution. With no video (a
                        // cleared one keeps the old list) or no native resolution, no entry
                        // matches. The label falls back to "1080p" if getName throws.
                        if (video != null && video.getNativeResolution() != null && res.getResolution() == video.getNativeResolution().getResolution()) {

                            try {
                                binding.toolbarMain.tvResName.setText(res.getName());
                            } catch (Exception e) {
                                binding.toolbarMain.tvResName.setText("1080p");
                            }
                        }
                    }
                }
                // vdCont is set by the video observer, null for a cleared video. Highlights never
                // show the resolution picker, whatever the list holds.
                if (vdCont != null && vdCont.getType() == VideoType.HIGHLIGHTS) {
                    binding.toolbarMain.vResolutionChange.setVisibility(View.GONE);
                }
            }

        });

        // Opening the speed panel activates the controls and shows the menu; closing dismisses and
        // drops the menu. When the layout has no speed button, a true flag is reset to false so
        // the model never reports an open panel that cannot show.
        getPlayerModel().getSpeedPanelActive().observe(getViewLifecycleOwner(), active -> {
            if (binding.toolbarMain.vSpeedItem != null) {
                binding.toolbarMain.vSpeedItem.setSelected(active);
                if (!active) {
                    if (menuSpeed != null) {
                        menuSpeed.dismiss();
                        menuSpeed = null;
                    }
                } else {
                    getPlayerModel().requestControlsActivation();
                    getSpeedMenu(binding.toolbarMain.vSpeedItem).show();
                }
            } else {
                if (active) {
                    getPlayerModel().setSpeedPanelActive(false);
                }
            }
        });

        // Same handling as the speed panel, for the resolution menu and button.
        getPlayerModel().getResolutionPanelActive().observe(getViewLifecycleOwner(), isActive -> {
            if (binding.toolbarMain.vResolutionChange != null) {
                binding.toolbarMain.vResolutionChange.setSelected(isActive);
                if (!isActive) {
                    if (menuResolutions != null) {
                        menuResolutions.dismiss();
                        menuResolutions = null;
                    }
                } else {
                    getPlayerModel().requestControlsActivation();
                    getResolutionMenu(binding.toolbarMain.vResolutionChange).show();
                }
            } else {
                if (isActive) {
                    getPlayerModel().setResolutionPanelActive(false);
                }
            }
        });

        getPlayerModel().getToolsState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // An instance per view: a shared empty lambda cannot observe for two views of the player at once.
            @Override
            public void onChanged(Boolean isActive) {
            }
        });

        // Observed with the fragment as owner, not the view lifecycle owner used by the other
        // observers.
        getPlayerModel().getError().observe(this, lastErrorTime -> {
            // An error reported within 200 ms of now counts as suspicious. Example: an error
            // stamped 150 ms ago shows the no-video group and hides download; one stamped 300 ms
            // ago, or none, hides the group if a video exists and rechecks the download button.
            boolean isSuspicious = lastErrorTime != null && System.currentTimeMillis() - lastErrorTime <= 200;
            binding.groupNovideo.setVisibility(!isSuspicious && getPlayerModel().getVideo().getValue() != null ? View.GONE : View.VISIBLE);
            if (!isSuspicious) {
                updateDownloadState(getPlayerModel().getVideo().getValue());
            } else {
                binding.toolbarMain.vDownload.setVisibility(View.GONE);
            }
        });

        // The action bar is only shown or hidden in landscape, and only when its state differs
        // from the requested one.
        getPlayerModel().getActionBarEnabled().observe(getViewLifecycleOwner(), enabled -> {
            if (OSUtils.isLandscape() && getSupportActionBar() != null) {
                if (enabled && !getSupportActionBar().isShowing()) {
                    getSupportActionBar().show();
                } else if (!enabled && getSupportActionBar().isShowing()) {
                    getSupportActionBar().hide();
                }
            }
        });

        // Hiding the controls closes both popup panels. Showing them cancels the pending
        // resolution hint timer and hides the hint at once.
        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), visible -> {
            if (!visible) {
                getPlayerModel().setResolutionPanelActive(false);
                getPlayerModel().setSpeedPanelActive(false);
            }

            if (binding.vResolutionUploading != null && visible) {
                mainHandler.removeCallbacks(resolutionHintRunnable);
                binding.vResolutionUploading.setVisibility(View.GONE);
            }
        });

        // Live DVR caps playback at normal speed. Example: at 1.5x, switching to LIVE_DVR sets
        // speed 1, shows the 100% label and clears the button tag, so the next speed menu marks
        // 100% as selected.
        getPlayerModel().getPlayerDvrMode().observe(getViewLifecycleOwner(), playerDvrMode -> {
            if (playerDvrMode == DVRMode.LIVE_DVR
                    && getPlayerModel().getCurVideoSpeed().getValue() != null
                    && getPlayerModel().getCurVideoSpeed().getValue() > 1f) {

                getPlayerModel().setCurrentVideoSpeed(1f);
                if (binding.toolbarMain.vSpeedItem != null) {
                    binding.toolbarMain.tvSpeed.setText(getString(R.string._100_percent));
                    binding.toolbarMain.vSpeedItem.setTag(null);
                }
            }
        });
    }

    /**
     * The button shows only when the launching arguments ask for it (default false), the video is
     * on the cloud and it is not loading; null arguments or video hide it.
     */
    private void updateDownloadState(VideoContainer videoContainer ) {
        if (getArguments() != null && getArguments().getBoolean("bundle_download_video_", false)
                && videoContainer != null && videoContainer.isOnCloud() && !videoContainer.isLoading()) {
            binding.toolbarMain.vDownload.setVisibility(View.VISIBLE) ;
        }else {
            binding.toolbarMain.vDownload.setVisibility(View.GONE) ;
        }
    }

    /**
     * A shared session shows events only once the available tags form a scoreboard, and never
     * removes them in that branch; otherwise the events-active flag adds or removes the events
     * fragment on each change.
     */
    private void initEvents() {
        if (getSessionModel().isSharedSession()) {
            getEventsModel().getAllAvailableTags().observe(getViewLifecycleOwner(), taggingMedias -> {
                if (FullSessionMedia.TaggingMedia.isScoreboard(taggingMedias)) {
                    prepareEvents(true);
                }
            });
        } else {
            getEventsModel().getEventsActive().observe(getViewLifecycleOwner(), events -> prepareEvents(events));
        }
    }

    /**
     * The events fragment is added only when supported and the layout has an events container; any
     * other case removes an existing one.
     */
    private void prepareEvents(boolean events) {
        if (areEventsSupported(events) && binding.flEventsContainer != null) {
            initSeparateEvents();
        } else {
            deInitSeparateEvents();
        }
    }

    /**
     * Subclasses can override this to refuse events; here the flag passes through unchanged.
     */
    protected boolean areEventsSupported(boolean events) {
        return events;
    }

    private void prepareSharing(VideoContainer videoContainer) {
        // Sharing needs a video that is not archived and either done loading or backed by a local
        // file, an argument flag that defaults to true, and isSharingAllowed. Example: a loading
        // video with a local file path can still be shared.
        boolean shareAllowed = !videoContainer.isArchived() && (!videoContainer.isLoading() || !TextUtils.isEmpty(videoContainer.getLocalDeviceFilePath()))
                && (getArguments() == null || getArguments().getBoolean("bundle_share_video_link_", true)  ) && isSharingAllowed();

        binding.toolbarMain.vShare.setVisibility(shareAllowed ? View.VISIBLE : View.GONE);
        // The button is disabled on every call, so a re-run waits for the new helper's ready
        // signal.
        OSUtils.setEnabled(binding.toolbarMain.vShare, false);
        if (shareAllowed) {

            Session sessionInfo = getSessionModel().getSessionInfo().getValue();
            // The session title is preferred; an empty or missing one falls back to the video
            // title.
            String videoTitle = sessionInfo != null ? sessionInfo.getSessionTitle() : null;
            if (TextUtils.isEmpty(videoTitle)) {
                videoTitle = videoContainer.getTitle();
            }

            sharingHelper = new SharingHelper(videoContainer, videoTitle);

            // Highlights get a helper but no ready listener, and their share button is hidden.
            if (videoContainer.getType() != VideoType.HIGHLIGHTS) {
                sharingHelper.setReadyListener(() -> binding.toolbarMain.vShare.setEnabled(true));
            } else {
                binding.toolbarMain.vShare.setVisibility(View.GONE);
            }

            // Coach and manual videos with no id yet take their id from the upload work. Because a
            // finished id is greater than zero, the re-run of prepareSharing skips this block and
            // does not observe the work again.
            if ((videoContainer.getType() == VideoType.COACH || videoContainer.getType() == VideoType.MANUAL) && videoContainer.getId() < 1) {
                LiveData<List<WorkInfo>> workLiveData = getUploadingModel().getSavedWorkForPath(videoContainer.getVideoUrl());
                workLiveData.observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        // if currently running work then update videoId, so it will be possible to generate link
                        long workId = WorkerUtils.getRegisteredWorkId(workInfos);
                        if (workId > 0) {
                            videoContainer.setVideoId(workId);
                        }

                        // update video link and stop listener if work finished
                        workId = WorkerUtils.getFinishedWorkId(workInfos);
                        if (workId > 0) {
                            videoContainer.setVideoId(workId);
                            workLiveData.removeObserver(this);
                            prepareSharing(videoContainer);
                        }
                    }
                });
            }

            // Premium VOD sessions warm up a paid link from the facility alias, start time and
            // session id; every other case uses the plain warm-up.
            Session session = sessionModel.getSessionInfo().getValue();
            if (session != null && session.getSessionVOD() != null && session.getSessionVOD().getActualSetting() != null
                    && session.getSessionVOD().getActualSetting().getVodPayType() == VODPayType.PREMIUM) {
                sharingHelper.warmUpPaidVOD(session.getFacility().getAlias(), session.getStartTime(), session.getId());
            } else {
                sharingHelper.warmUp();
            }
        }
    }

    /**
     * Runs 2000 ms after the hint is shown and hides it only if the fragment is still added and
     * the hint is still visible.
     */
    private Runnable resolutionHintRunnable = () -> {
        if (isAdded() && binding.vResolutionUploading != null && binding.vResolutionUploading.getVisibility() == View.VISIBLE) {
            binding.vResolutionUploading.setVisibility(View.GONE);
        }
    };

    /**
     * Subclasses override this to hide sharing; the base player always allows it.
     */
    protected boolean isSharingAllowed() {
        return true;
    }

    /**
     * Shows the speed button only for an available video, changing visibility only when it
     * differs; a layout without the button is skipped.
     */
    protected void toggleActions(boolean videoEnabled) {
        if (binding.toolbarMain.vSpeedItem != null) {
            if (videoEnabled && binding.toolbarMain.vSpeedItem.getVisibility() != View.VISIBLE) {
                binding.toolbarMain.vSpeedItem.setVisibility(View.VISIBLE);
            } else if (!videoEnabled && binding.toolbarMain.vSpeedItem.getVisibility() == View.VISIBLE) {
                binding.toolbarMain.vSpeedItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An existing cameras fragment found by tag is reused, so recreation does not stack a second
     * instance in the container.
     */
    protected void initVideoListFragment() {
        String fragTag = "VideoPlayerCamerasFragment";
        Fragment videoListFrag = getFragmentManager().findFragmentByTag(fragTag);
        if (videoListFrag == null) {
            videoListFrag = new VideoPlayerCamerasFragment();
        }
        getFragmentManager().beginTransaction().replace(binding.flVideosList.getId(), videoListFrag, fragTag).commit();

        new ViewModelProvider(getActivity()).get(VideoPlayerCamerasViewModel.class).getDisplayableCameras().observe(getViewLifecycleOwner(), cameraContainers -> {
            // More than one displayable camera in a session that is not archived enables the
            // camera toggle; prepareCameras runs only when the toggle is not yet visible.
            // Otherwise the toggle and list are hidden and the cameras panel is closed.
            if (!cameraContainers.isEmpty() && cameraContainers.size() > 1 && !getSessionModel().isSessionArchived()) {
                if (binding.toolbarMain.vCameraChange.getVisibility() != View.VISIBLE) {
                    prepareCameras();
                    binding.flVideosList.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.toolbarMain.vCameraChange.getVisibility() != View.GONE) {
                    binding.toolbarMain.vCameraChange.setVisibility(View.GONE);
                }
                if (binding.flVideosList.getVisibility() != View.GONE) {
                    binding.flVideosList.setVisibility(View.GONE);
                }
                getPlayerModel().setCamerasActive(false);
            }
        });
    }

    /**
     * Called when the camera toggle becomes visible; it registers the observers that move or show
     * the camera list.
     */
    protected void prepareCameras() {
        binding.toolbarMain.vCameraChange.setVisibility(View.VISIBLE);
        getPlayerModel().getCamerasActive().observe(getViewLifecycleOwner(), visible -> {
            binding.toolbarMain.vCameraChange.setSelected(visible);
            // In landscape the list stays visible and slides: its start edge is tied to the parent
            // start when open and to the parent end when closed, placing it past the right edge.
            // RecyclerViews are excluded from the animation.
            if (OSUtils.isLandscape()) {
                AutoTransition transition = new AutoTransition();
                transition.excludeTarget(RecyclerView.class, true);
                transition.excludeChildren(RecyclerView.class, true);
                TransitionManager.beginDelayedTransition(binding.viewVideoplayerControls, transition);
                ConstraintLayout group = binding.viewVideoplayerControls;
                ConstraintSet set = new ConstraintSet();
                set.clone(group);
                set.clear(binding.flVideosList.getId(), ConstraintSet.START);
                set.connect(binding.flVideosList.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, visible ? ConstraintSet.START : ConstraintSet.END, 0);
                set.applyTo(group);
            } else {
                // Portrait only switches the list's visibility.
                toggleVideoListVisibility(visible);
            }
        });

        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean active) {
                // In landscape the list sits directly under the toolbar while the controls are
                // active and 10 dp lower when they hide. In portrait the observer removes itself
                // on its first call.
                if (OSUtils.isLandscape()) {
                    ConstraintLayout group = binding.viewVideoplayerControls;
                    ConstraintSet set = new ConstraintSet();
                    set.clone(group);
                    set.connect(binding.flVideosList.getId(), ConstraintSet.TOP, binding.toolbarMain.toolbarStaticPlayer.getId(), ConstraintSet.BOTTOM, active ? 0 : (int) OSUtils.dpToPx(10));
                    set.applyTo(group);
                } else {
                    getPlayerModel().getActiveState().removeObserver(this);
                }
            }
        });
    }


    protected void initSeparateEvents() {
        initSeparateEvents(getEventsFragment());
    }

    /**
     * The tag is the fragment's simple class name, so an instance already in the manager is reused
     * and the passed one is then discarded.
     */
    protected <T extends Fragment> void initSeparateEvents(T fragment) {
        String fragTag = fragment.getClass().getSimpleName();
        Fragment eventsFrag = getFragmentManager().findFragmentByTag(fragTag);
        if (eventsFrag == null) {
            eventsFrag = fragment;
        }

        getFragmentManager().beginTransaction()
                .replace(binding.flEventsContainer.getId(), eventsFrag, fragTag)
                .commit();

        // When the controls are active, or the time controls are sticky, the events container ends
        // at the timeline guideline; otherwise it extends to the parent bottom. Without a
        // container the observer removes itself.
        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean active) {
                if (binding.flEventsContainer == null) {
                    getPlayerModel().getActiveState().removeObserver(this);
                } else {
                    ConstraintLayout group = binding.viewVideoplayerControls;
                    ConstraintSet set = new ConstraintSet();
                    active = active || isTimeControlsSticky();
                    set.clone(group);
                    set.connect(binding.flEventsContainer.getId(), ConstraintSet.BOTTOM, active ? binding.glTimeline.getId() : ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.applyTo(group);
                }
            }
        });

    }

    protected void deInitSeparateEvents() {
        // A fresh events fragment is created only to get its class, whose simple name is the tag
        // used by initSeparateEvents.
        deInitSeparateEvents(getEventsFragment().getClass());
    }

    private <T extends Fragment> void deInitSeparateEvents(final Class<T> tClass) {
        String fragTag = tClass.getSimpleName();
        Fragment eventsFrag = getFragmentManager().findFragmentByTag(fragTag);
        if (eventsFrag != null) {
            getFragmentManager().beginTransaction()
                    .remove(eventsFrag)
                    .commit();
        }
    }

    /**
     * Subclasses can supply another events fragment; its class name becomes the container tag.
     */
    protected Fragment getEventsFragment() {
        return new SessionEventsFragment();
    }

    @Override
    public void onToolbarItemClick(View v) {
        // Every toolbar click keeps the controls active before handling the button.
        getPlayerModel().requestControlsActivation();

        switch (v.getId()) {
            case R.id.v_camera_change:
                // Each panel button flips its panel from the button's selected state, which the
                // panel observers keep in sync with the model.
                getPlayerModel().setCamerasActive(!v.isSelected());
                break;
            case R.id.v_share:
                Analytics.sendFBEvent("share_video_from_player");
                sharingHelper.shareSimple(getActivity(), true);
                break;
            case R.id.v_download:
                downloadVideo();
                break;
            case R.id.v_resolution_change:
                getPlayerModel().setResolutionPanelActive(!v.isSelected());
                break;
            case R.id.v_speed_item:
                getPlayerModel().setSpeedPanelActive(!v.isSelected());
                break;
        }

        // All panels other than the clicked one are closed. Example: tapping speed while cameras
        // are open closes cameras and resolution and toggles speed.
        if (v.getId() != R.id.v_camera_change) {
            getPlayerModel().setCamerasActive(false);
        }

        if (v.getId() != R.id.v_speed_item) {
            getPlayerModel().setSpeedPanelActive(false);
        }

        if (v.getId() != R.id.v_resolution_change) {
            getPlayerModel().setResolutionPanelActive(false);
        }

    }

    private void minimizePlayer() {
        if (binding.bottomPlayerControls != null)
            binding.bottomPlayerControls.setVisibility(View.GONE);
        if (binding.flEventsContainer != null)
            binding.flEventsContainer.setVisibility(View.GONE);
    }


    /**
     * A missing or non-cloud video shows a toast and hides the download button.
     */
    private void downloadVideo() {
        VideoContainer currentVideo = getPlayerModel().getVideo().getValue();

        if (currentVideo == null || !currentVideo.isOnCloud()) {
            DialogManager.showToasty(R.string.downloading_clip_not_available);
            binding.toolbarMain.vDownload.setVisibility(View.GONE);
        } else {
            isVideoDownloadRequested = true;
            // Above Android 10 no storage permission is checked. Without a grant the flag stays
            // set, and onPermissionGranted calls this method again for storage write.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                    || PermissionsManager.checkPermission(getActivity(), PermissionsManager.SecurityPermission.STORAGE_WRITE) == PermissionsManager.RESULT_PERMISSION_GRANTED) {
                isVideoDownloadRequested = false;
                FilesManager.downloadVideoDefault(currentVideo.getVideoUrl(), currentVideo.getTitle());

                Typeface regular = TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.REGULAR);

                String infoText = getString(R.string.video_downloading);
                OSUtils.fixLandscapeFullScreen(Snacky.builder()
                        .setView(binding.getRoot())
                        .setBackgroundColor(getResources().getColor(R.color.base_blue))
                        .setTextTypeface(regular)
                        .setText(infoText)
                        .setTextSize(16)
                        .setIcon(R.drawable.ic_cloud_download)
                        .setDuration(-1)
                        .build())
                        .show();
            }
        }
    }

    /**
     * Built once per opening; the entry whose name equals the toolbar label is highlighted, and a
     * name that throws falls back to "1080p".
     */
    private PopupMenu getResolutionMenu(View vResolutionChange) {
        if (menuResolutions == null) {
            DialogManager.CustomPopupMenuBuilder menuBuilder = DialogManager.CustomPopupMenuBuilder.create(getActivity(), R.style.PopupOverlay_Player);

            List<Resolution> resolutions = getPlayerModel().getResolutions().getValue();

            for (int i = 0; i < resolutions.size(); i++) {
                Resolution resolution = resolutions.get(i);
                String resName = "1080p";
                try {
                    resName = resolution.getName();
                } catch (Exception e) {

                }

                CharSequence resId = binding.toolbarMain.tvResName.getText();
                menuBuilder.add(resName);
                if (resId != null && resName.contentEquals(resId)) {
                    menuBuilder.customItem(i, R.color.base_blue);
                }
            }

            // The chosen item's index is passed as the resolution, so items must stay in the same
            // order as the model's list; the toolbar label takes the chosen name.
            menuResolutions = menuBuilder.on(vResolutionChange, Gravity.START | Gravity.BOTTOM).prepare((choice, which) -> {
                getPlayerModel().setVideoResolution(which);
                binding.toolbarMain.tvResName.setText(choice);
                getPlayerModel().setResolutionPanelActive(false);
            });

            // Dismissing the popup closes the panel in the model, which then drops the cached
            // menu.
            menuResolutions.setOnDismissListener(menu -> getPlayerModel().setResolutionPanelActive(false));
        }

        return menuResolutions;
    }

    private PopupMenu getSpeedMenu(View vSpeedItem) {
        if (menuSpeed == null) {
            ArrayList<String> speeds = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.player_speed_array)));
            // In live DVR mode the 200% and 150% entries are removed, matching the cap applied by
            // the DVR mode observer.
            if (getPlayerModel().getPlayerDvrMode().getValue() == DVRMode.LIVE_DVR) {
                speeds.remove(vSpeedItem.getContext().getString(R.string._200_percent));
                speeds.remove(vSpeedItem.getContext().getString(R.string._150_percent));
            }

            // The button tag holds the last chosen label. If it is missing or no longer listed,
            // the 100% entry is selected and stored as the tag.
            int selected = speeds.indexOf(vSpeedItem.getTag() == null ? "" : vSpeedItem.getTag());
            if (selected < 0) {
                for (int i = 0; i < speeds.size(); i++) {
                    String def = speeds.get(i);
                    if (def.equalsIgnoreCase(vSpeedItem.getContext().getString(R.string._100_percent))) {
                        vSpeedItem.setTag(def);
                        selected = i;
                    }
                }
            }

            DialogManager.CustomPopupMenuBuilder menuBuilder = DialogManager.CustomPopupMenuBuilder.create(getActivity(), R.style.PopupOverlay_Player);
            menuBuilder.on(vSpeedItem, Gravity.START | Gravity.BOTTOM);
            for (String speed : speeds) {
                menuBuilder.add(speed);
            }

            menuSpeed = menuBuilder.customItem(selected, R.color.base_blue).prepare((speedStr, position) -> {
                // send FB analytics event
                Analytics.sendFBEvent("video_speed_changed");

                // The label without its last character is read as a percentage. Example: "150%"
                // becomes 150, then 1.5f as the speed; the label then goes to the toolbar and the
                // tag.
                getPlayerModel().setCurrentVideoSpeed(Integer.valueOf(String.valueOf(speedStr.subSequence(0, speedStr.length() - 1))) / 100f);
                binding.toolbarMain.tvSpeed.setText(speedStr);
                vSpeedItem.setTag(speedStr);
                getPlayerModel().setSpeedPanelActive(false);
            });

            menuSpeed.setOnDismissListener(menu -> getPlayerModel().setSpeedPanelActive(false));
        }

        return menuSpeed;
    }

    private void hideVideosList() {
        binding.flVideosList.setVisibility(View.GONE);
    }

    private void showVideosList() {
        AutoTransition transition = new AutoTransition();
        transition.excludeTarget(RecyclerView.class, true);
        transition.excludeChildren(RecyclerView.class, true);
        TransitionManager.beginDelayedTransition(binding.viewVideoplayerControls, transition);
        binding.flVideosList.setVisibility(View.VISIBLE);
    }

    /**
     * Visibility changes only when it differs from the request; showing animates the change,
     * hiding does not.
     */
    protected void toggleVideoListVisibility(boolean visible) {
        if (!visible && binding.flVideosList.getVisibility() == View.VISIBLE) {
            hideVideosList();
        } else if (visible && binding.flVideosList.getVisibility() != View.VISIBLE) {
            showVideosList();
        }
    }

    protected boolean areResolutionsSupported() {
        return areResolutionsSupported;
    }

    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {
        super.onPermissionGranted(permission);
        // A storage grant resumes the download only when one was pending.
        if (permission == PermissionsManager.SecurityPermission.STORAGE_WRITE
                && isVideoDownloadRequested) {
            downloadVideo();
        }
    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String suggestion, boolean canRetry) {
        super.onPermissionDenied(permission, suggestion, canRetry);
        // Clearing the flag stops a later grant from starting a download the user no longer waits
        // for.
        if (permission == PermissionsManager.SecurityPermission.STORAGE_WRITE
                && isVideoDownloadRequested) {
            isVideoDownloadRequested = false;

        }

    }

    /**
     * These overrides only call the superclass.
     */
    @Override
    public void resetVideo(long newPosition) {
        super.resetVideo(newPosition);
    }

    @Override
    public void muteVideo() {
        super.muteVideo();
    }

    @Override
    public void unmuteVideo() {
        super.unmuteVideo();
    }

    @Override
    public long getPlayerPosition() {
        return super.getPlayerPosition();
    }

    @Override
    public void seekToBeginning() {
        super.seekToBeginning();
    }
}
