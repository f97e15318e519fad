/*
 * Shows the clip playlist next to the player and keeps it in step with the clips view model. Each
 * clips emission copies the list and rebuilds the adapter, which also wires upload tracking for
 * coach and manual clips that have no server id yet. Rename and removal events edit the local copy
 * in place and notify only the affected rows. Deleting and renaming from the list end in
 * setRemovedClip and setRenamedClip on the clips view model, and taps change the player's video,
 * whose emissions move the adapter's selection.
 */
package com.aldevia.main.fragments.session;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.SessionClipsPlaylistAdapter;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.FragmentSessionClipsPlaylistBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.uploading.workers.WorkerUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionClipsPlaylistFragment extends BaseSessionInfoFragment<FragmentSessionClipsPlaylistBinding> {

    private SessionClipsPlaylistAdapter adapter;
    private AzureUploadingViewModel uploadingViewModel;
    /**
     * Working copy of the latest clips emission; null until the first emission, then edited in
     * place by the rename and remove observers.
     */
    private List<VideoContainer> videos;

    private AzureUploadingViewModel getUploadingModel() {
        if (uploadingViewModel == null) {
            uploadingViewModel = new ViewModelProvider(requireActivity()).get(AzureUploadingViewModel.class);
        }
        return uploadingViewModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_clips_playlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getClipsViewModel().getClips().observe(getViewLifecycleOwner(), clips -> {
            videos = new ArrayList<>(clips);
            initVideoList();
        });
        // Renamed clips are found with equals; the clip's title is stored as the description and
        // only that row is redrawn.
        getClipsViewModel().getRenamedClip().observe(getViewLifecycleOwner(), clip -> {
            if (videos == null) {
                return;
            }
            int index = videos.indexOf(clip);
            if (index > -1) {
                videos.get(index).setDescription(clip.getTitle());
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
            }
        });
        getClipsViewModel().getRemovedClip().observe(getViewLifecycleOwner(), clip -> {
            if (videos != null && !videos.isEmpty()) {
                int index = videos.indexOf(clip);
                if (index > -1) {
                    videos.remove(clip);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                    // After a removal, an empty list leaves the screen through a back press.
                    // Otherwise the clip that moved into the removed index is selected, or the
                    // first one when the last was removed: removing index 2 of 3 selects index 0,
                    // removing index 1 selects the former index 2.
                    if (videos.isEmpty()) {
                        getActivity().onBackPressed();
                    } else if (adapter != null) {
                        if (index >= videos.size()) {
                            adapter.invokeItemListener(0);
                        } else {
                            adapter.invokeItemListener(index);
                        }
                    }
                }
            }
        });
        // The list selection follows whatever video the player holds.
        getPlayerViewModel().getVideo().observe(getViewLifecycleOwner(), video -> {
            if (adapter != null) {
                adapter.setSelection(video);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing before the first emission and otherwise builds a fresh adapter on each call.
     */
    private void initVideoList() {
        if (videos != null) {
            for (VideoContainer video : videos) {
                // Coach and manual clips with an id below 1 are treated as uploads in progress,
                // and their work is looked up by video URL. A finished id becomes the clip's id,
                // and the observer then removes itself so it acts once.
                if ((video.getType() == VideoType.COACH || video.getType() == VideoType.MANUAL) && video.getId() < 1) {
                    LiveData<List<WorkInfo>> workLive = getUploadingModel().getSavedWorkForPath(video.getVideoUrl());
                    workLive.observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                        @Override
                        public void onChanged(List<WorkInfo> workInfos) {
                            long registered = WorkerUtils.getRegisteredWorkId(workInfos);
                            if (registered > 0) {
                                adapter.onVideoRegistered(video.getVideoUrl(), registered);
                            }

                            long finished = WorkerUtils.getFinishedWorkId(workInfos);
                            if (finished > 0) {
                                video.setVideoId(finished);
                                adapter.onVideoUploadingFinished(finished);
                                workLive.removeObserver(this);
                            }
                        }
                    });
                }
            }
            adapter = new SessionClipsPlaylistAdapter(getActivity(), videos);
            adapter.setActionListener(new SessionClipsPlaylistAdapter.OnItemActionListener() {
                @Override
                public void onItemDelete(final VideoContainer container) {
                    AldeViaUtils.showDeleteVideoDialog(container, SessionClipsPlaylistFragment.this, new InteractiveDialog.OnActionChosenListener() {
                        @Override
                        public void onPositive() {
                            getClipsViewModel().setRemovedClip(container);
                        }
                    });
                }

                @Override
                public void onItemRename(final VideoContainer container, int position) {
                    RenameSessionDialog dialog = RenameSessionDialog.getInstance
                            (container.getTitle(), String.format(getString(R.string.edit_obj_name),
                                    getString(R.string.session_type_clip).toLowerCase()));
                    dialog.setSessionNameChangedListener(new RenameSessionDialog.OnSessionNameChangedListener() {
                        @Override
                        public void onTextChanged(String text) {
                            // The new name is saved on the server first; only on success are the
                            // container, the playing video if it equals it, and the view model
                            // updated.
                            RequestPerformer.putClipDescription(container.getId(), container.getType(), text, SessionClipsPlaylistFragment.this, new RequestListener() {
                                @Override
                                public void onSuccess(Object base) {
                                    container.setDescription(text);
                                    VideoContainer playing = getPlayerViewModel().getVideo().getValue();
                                    if (playing != null && playing.equals(container)) {
                                        playing.setDescription(text);
                                    }
                                    getClipsViewModel().setRenamedClip(container);
                                    super.onSuccess(base);
                                }
                            });
                        }
                    });
                    dialog.show(SessionClipsPlaylistFragment.this.getChildFragmentManager());
                }
            });
            // Taps only switch the player when nothing is playing or the tapped clip has a
            // different id.
            adapter.setOnItemClickListener(video -> {
                VideoContainer current = getPlayerViewModel().getVideo().getValue();
                Long id = current != null ? current.getId() : null;
                if (video != null && (id == null || id != video.getId())) {
                    getPlayerViewModel().setVideo(video);
                }
            });

            binding.rvVideos.setAdapter(adapter);

            // The starting position is read once and then removed from both the arguments and the
            // activity intent, so later rebuilds do not jump back to it. A 0, which is also the
            // default, is replaced by the playing video's position when one is playing.
            int position = getArguments().getInt("bundle_video_position_", 0);
            getActivity().getIntent().removeExtra("bundle_video_position_");
            getArguments().remove("bundle_video_position_");
            if (position == 0) {
                VideoContainer current = getPlayerViewModel().getVideo().getValue();
                if (current != null) {
                    position = getClipsViewModel().getCurrentVideoPosition(current);
                }
            }

            adapter.invokeItemListener(position);
        }
    }
}
