/*
 * Lists a session's clips, keeps the rows in step with background uploads, and opens clips in
 * SessionClipsActivity. init enables the empty-state button once the player's video can be used
 * and subscribes to the session's clips. Every clips emission filters the list, builds or
 * refreshes the adapter, tries deeplink autoplay and makes sure the upload observer is attached.
 * Upload work for the session is matched to rows by file name or added as a new uploading clip at
 * the top, and per-file progress and completion flow into the adapter. Renames and removals made
 * in the clip screen come back through onActivityResult and are applied to the session view model.
 */
package com.aldevia.main.fragments.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;

import com.aldevia.main.R;
import com.aldevia.main.activities.SessionClipsActivity;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.adapters.session.SessionClipsAdapter;
import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.databinding.FragmentSessionClipsBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.views.dialogs.ConfirmToDeletingAccountDialog;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.uploading.workers.WorkerUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class SessionClipsFragment extends BaseSessionInfoFragment<FragmentSessionClipsBinding> {

    /**
     * Request code for every SessionClipsActivity launch from this fragment; onActivityResult only
     * acts on this code.
     */
    public static final int REQUEST_CLIP = 56;

    private SessionClipsAdapter adapter;
    private AzureUploadingViewModel uploadingViewModel;
    /**
     * Record which view lifecycle owner already carries the upload and clips-factory observers, so
     * repeated clip emissions attach each of them once per view; after the view is recreated the
     * owner differs and they are attached again.
     */
    private LifecycleOwner uploadsObservedBy;
    private LifecycleOwner clipsFactoryObservedBy;

    /**
     * Created on first use and scoped to the host activity, so fragments of that activity get the
     * same upload model.
     */
    protected AzureUploadingViewModel getUploadingModel() {
        if (uploadingViewModel == null) {
            uploadingViewModel = new ViewModelProvider(getActivity()).get(AzureUploadingViewModel.class);
        }
        return uploadingViewModel;
    }

    @Override
    public String getAnalyticsName() {
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Clips tab");
    }

    /**
     * Autoplay is allowed again for every result, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPlayerViewModel().setAllowAutoPlay(true);
        switch (requestCode) {
            case REQUEST_CLIP:
                // If the activity intent carries the Clips extra as true and the clip screen was
                // cancelled, the whole host activity closes instead of showing the tabs.
                if (resultCode == Activity.RESULT_CANCELED
                        && getActivity().getIntent().getBooleanExtra(SessionContentType.Clips.name(), false)) {
                    getActivity().finish();
                    return;
                } else if (getActivity().getIntent().getBooleanExtra(SessionContentType.Clips.name(), true)) {
                    Intent intent = getActivity().getIntent();
                    intent.putExtra(SessionContentType.Clips.name(), false);
                    getActivity().setIntent(intent);
                    getPlayerViewModel().requestPlay();
                }
                // A successful result switches the session view to its first tab; timelines are
                // refetched for any result code.
                if (resultCode == Activity.RESULT_OK) {
                    getSessionViewModel().gotoTab(0);
                }
                getSessionViewModel().fetchTimelines();
                // Returned changes are optional; without extras only the steps above run.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                // Renamed entries arrive as a serialized Map and removed ones as a serialized Set,
                // and both are passed on as raw types.
                if (data.getExtras().containsKey("session_clips_renmed_")) {
                    getSessionViewModel().renamedClips((Map) data.getSerializableExtra("session_clips_renmed_"));
                }
                if (data.getExtras().containsKey("session_clips_removed_")) {
                    getSessionViewModel().removedClips((Set) data.getSerializableExtra("session_clips_removed_"));
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_clips;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The button starts disabled and is enabled once an emitted video is not archived and is
        // either done loading or available; this observer never disables it again.
        binding.btnSessionClipsEmpty.setEnabled(false);
        binding.btnSessionClipsEmpty.setOnClickListener(v -> getPlayerViewModel().requestEditorLaunch());
        getPlayerViewModel().getVideo().observe(getViewLifecycleOwner(), video -> {
            if (video != null && (!video.isLoading() || video.isVideoAvailable()) && !video.isArchived()) {
                binding.btnSessionClipsEmpty.setEnabled(true);
            }
        });

        initVideos();
    }

    /**
     * Each emission rebuilds the list and makes sure the upload observer runs. While the coaching tab
     * is available, clips flagged as coaching-tab clips are left out.
     */
    protected void initVideos() {
        getSessionViewModel().getClips().observe(getViewLifecycleOwner(), videos -> {
            List<VideoContainer> clips = new ArrayList<>();
            for (VideoContainer clip : videos) {
                if (!getSessionViewModel().isCoachingTabAvailable()) {
                    clips.add(clip);
                } else {
                    if (!clip.isCoachingTabClip()) {
                        clips.add(clip);
                    }
                }
            }
            initVideoList(clips);
            // Called on every emission, but it returns at once after the first call for the
            // current view.
            monitorUploadingClips();
        });
    }

    /**
     * Attaches one observer to the session's saved upload work. The session id is read from the
     * current session info value, so that value must already be set when clips arrive.
     */
    protected void monitorUploadingClips() {
        long sessionId = getSessionViewModel().getSessionInfo().getValue().getId();
        if (uploadsObservedBy == getViewLifecycleOwner()) {
            return;
        }
        uploadsObservedBy = getViewLifecycleOwner();
        // Paths already wired to progress and work observers in this registration. A path seen
        // again in a later work-list emission is skipped, so each upload gets its observers once.
        Set<String> finishedProcesses = new HashSet<>();
        getUploadingModel().getSavedWorkForSession(sessionId).observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                Timber.d("Worklist for session changed");

                Map<Long, List<WorkerUtils.UploadingVideo>> map = WorkerUtils.extractUploadingData(workInfos);
                // Logging covers every session in the work list; this loop variable hides the
                // captured session id only inside the loop.
                for (Long sessionId : map.keySet()) {
                    StringBuilder stringBuilder = new StringBuilder()
                            .append("\n")
                            .append(getString(R.string.session))
                            .append(": ")
                            .append(sessionId)
                            .append("\n");
                    for (WorkerUtils.UploadingVideo video : map.get(sessionId)) {
                        stringBuilder
                                .append(video.getLocalPath())
                                .append(" - ")
                                .append(video.getProgress().getValue() == null ? 0 : video.getProgress().getValue())
                                .append("%\n");
                    }
                    Timber.d(stringBuilder.append("\n").toString());
                }

                // Only uploads of the displayed session go further.
                if (!map.containsKey(sessionId)) {
                    return;
                }
                List<WorkerUtils.UploadingVideo> uploadingVideos = map.get(sessionId);
                if (uploadingVideos == null) {
                    return;
                }
                for (WorkerUtils.UploadingVideo uVideo : uploadingVideos) {
                    String path = uVideo.getLocalPath();
                    if (finishedProcesses.contains(path)) {
                        continue;
                    }
                    // Match the uploading file to an existing clip by file name
                    int i = 0;
                    // Linear scan for a row of the same video type whose URL ends in the same file
                    // name as the local path. On a match the row takes the local path and progress
                    // 0 and is redrawn.
                    while (i < adapter.getItems().size()) {
                        VideoContainer container = adapter.getItem(i);
                        if (container.getType() == uVideo.getType()) {
                            String[] parts = container.getVideoUrl().split("/");
                            String[] lParts = uVideo.getLocalPath().split("/");
                            // Names are compared lower-cased with underscores read as spaces, e.g.
                            // ".../Serve_Drill.MP4" and "/sdcard/serve drill.mp4" both give "serve
                            // drill.mp4" and match.
                            String title = parts[parts.length - 1].toLowerCase().replace("_", " ");
                            String local_title = lParts[lParts.length - 1].toLowerCase().replace("_", " ");
                            if (title.equals(local_title)) {
                                container.setLocalDeviceFilePath(uVideo.getLocalPath());
                                container.setLoadingProgress(0);
                                adapter.updateAt(container, i);
                                break;
                            }
                        }
                        i++;
                    }
                    // The scan only ends with i equal to the item count when no row matched. In
                    // that case a placeholder uploading clip is built from the local file and put
                    // at the top of the session's clips.
                    if (i == adapter.getItemCount()) {
                        VideoContainer video = VideoFactory.getUploadingVideo(getSessionViewModel().getSessionInfo().getValue(), new File(path), uVideo.getType());
                        getSessionViewModel().addVideoToTop(video);
                    }
                    // Progress updates go to the row holding this local path; the adapter null
                    // check covers updates that fire before it exists.
                    uVideo.getProgress().observe(getViewLifecycleOwner(), (progress) -> {
                        Timber.d("Progress for file (%s): %d", path, progress);
                        if (adapter != null) {
                            adapter.updateProgress(progress, path);
                        }
                    });

                    // Watches the work for this path. A positive registered id is handed to the
                    // adapter with the path. A positive finished id marks the upload done,
                    // detaches this observer so completion is handled once, and reloads the
                    // session media.
                    LiveData<List<WorkInfo>> workLive = getUploadingModel().getSavedWorkForPath(path);
                    workLive.observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                        @Override
                        public void onChanged(List<WorkInfo> workInfos) {
                            long registered = WorkerUtils.getRegisteredWorkId(workInfos);
                            if (registered > 0) {
                                adapter.onVideoRegistered(path, registered);
                            }

                            long finished = WorkerUtils.getFinishedWorkId(workInfos);
                            if (finished > 0) {
                                adapter.onVideoUploadingFinished(finished);
                                workLive.removeObserver(this);
                                getSessionViewModel().loadMedia(true, true);
                            }
                        }
                    });

                    finishedProcesses.add(path);
                }
            }
        });
    }

    /**
     * The first call builds the adapter around a copy of the list and wires delete, rename and
     * click actions; later calls pass the new list to adapter.update. The list is hidden when
     * empty, and deeplink autoplay is tried on every call.
     */
    protected void initVideoList(List<VideoContainer> videos) {
        if (adapter == null) {
            final ConfirmToDeletingAccountDialog confirmDialog = new ConfirmToDeletingAccountDialog();
            confirmDialog.setDialogContent(getString(R.string.removed_session_with_video_notes));
            confirmDialog.setDialogTitle(getString(R.string.video_was_successfully_removed));
            adapter = new SessionClipsAdapter(getActivity(), new ArrayList<>(videos));
            // Deletion goes through the shared delete dialog, and only confirming removes the clip
            // via the session view model.
            adapter.setDeleteActionListener((video, position) -> AldeViaUtils.showDeleteVideoDialog(video, this, new InteractiveDialog.OnActionChosenListener() {
                @Override
                public void onPositive() {
                    getSessionViewModel().removeClip(video);
                }
            }));
            adapter.setRenameActionListener((container, position) -> {
                RenameSessionDialog dialog = RenameSessionDialog.getInstance
                        (container.getTitle(), String.format(getString(R.string.edit_obj_name), getString(R.string.session_type_clip).toLowerCase()));
                dialog.setSessionNameChangedListener(text -> getSessionViewModel().renameClip(container, text));
                dialog.show(getChildFragmentManager());
            });
            // Taps on a row send a screenshot of the current screen along with the intent.
            adapter.setOnItemClickListener((container) -> onClipItemClick(true, container));
            binding.rvVideos.setAdapter(adapter);
        } else {
            adapter.update(videos);
        }
        binding.rvVideos.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        autoPlay(videos);
    }

    /**
     * Looks for a deeplinked clip, where -1 means none in the given list. In that case the full
     * clips factory is searched, once per view. A cloud clip found there is opened alone at
     * position 0 with link sharing off; in every other outcome autoplay is re-enabled.
     */
    private void autoPlay(List<VideoContainer> videos) {
        int position = AldeViaUtils.playVideoFromDeeplink(videos);
        if (position == -1) {
            if (clipsFactoryObservedBy == getViewLifecycleOwner()) {
                return;
            }
            clipsFactoryObservedBy = getViewLifecycleOwner();
            getSessionViewModel().getClipsFactory().observe(getViewLifecycleOwner(), clipsFactory -> {
                List<VideoContainer> allClips = clipsFactory.extractClips(false);
                int videoPos= AldeViaUtils.playVideoFromDeeplink(allClips);
                if (videoPos != -1) {
                    // Only clips already on the cloud are opened; a local-only match is logged and
                    // falls through to re-enabling autoplay.
                    if (allClips.get(videoPos).isOnCloud()) {
                        Intent prev = new Intent(getActivity(), SessionClipsActivity.class);
                        prev.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                                .setData("session_clips_", new ArrayList<>(Collections.singleton(allClips.get(videoPos)))));
                        prev.putExtra("bundle_video_position_", 0);
                        prev.putExtra("bundle_share_video_link_", false);
                        startActivityForResult(prev, REQUEST_CLIP);
                        return;
                    } else {
                        Timber.w("There was an attempt to open clip which is not loaded at the moment.");
                    }
                }
                getPlayerViewModel().setAllowAutoPlay(true);
            });
        } else if (adapter.getItem(position).isOnCloud()) {
            onClipItemClick(false, adapter.getItem(position));
        } else {
            // Found but not on the cloud: the adapter's item listener is invoked for that position
            // after 500 ms on the main handler.
            final int finalPos = position;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.invokeItemListener(finalPos);
                }
            }, 500);
        }
    }

    /**
     * sendBitmap true captures a screenshot from the host, which must be a SessionInfoActivity;
     * false reuses the thumbnail already held in the activity's large data, if any. The thumbnail
     * and the whole adapter list go into LargeDataContainer.LARGE_DATA_INSTANCE under separate
     * keys, with the clicked clip's adapter position as the start index. The result returns to
     * onActivityResult under REQUEST_CLIP.
     */
    private void onClipItemClick(boolean sendBitmap, VideoContainer container) {
        Intent prevIntent = new Intent(getActivity(), SessionClipsActivity.class);
        if (sendBitmap) {
            ByteArrayOutputStream screenShot = ((SessionInfoActivity) getActivity()).getScreenShot(null);
            if (screenShot != null) {
                prevIntent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                        .setData("bundle_screen_thumbnail_", screenShot.toByteArray()));
            }
        } else {
            LargeDataContainer bigDataContainer = ((ABaseActivity) getActivity()).extractLargeData();
            if (bigDataContainer != null && bigDataContainer.getData("bundle_screen_thumbnail_", false) != null) {
                prevIntent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                        .setData("bundle_screen_thumbnail_", bigDataContainer.getData("bundle_screen_thumbnail_")));
            }
        }
        prevIntent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("session_clips_", adapter.getItems()));
        prevIntent.putExtra("bundle_video_position_", adapter.getItemPosition(container));
        startActivityForResult(prevIntent, REQUEST_CLIP);
    }

}
