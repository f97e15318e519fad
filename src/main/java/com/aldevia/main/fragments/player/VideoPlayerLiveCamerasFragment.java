/*
 * Shows a horizontal list of live camera feeds and a vertical camera-mode switcher, and keeps both
 * in step with two view models shared through the host activity. Three observers in init drive
 * everything. The available-cameras list rebuilds the feed list and the switcher. The
 * selected-cameras list is pushed into the feed adapter. The camera mode flips the feed adapter
 * between single and multi selection. Clicks write the selection and the playing video back to the
 * player view model, whose video observer then re-highlights that video in the list. Both adapters
 * stay null until a non-empty camera list arrives, so the other observers check for null first.
 */
package com.aldevia.main.fragments.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.main.R;
import com.aldevia.main.adapters.CamerasModeAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.live.LiveCamerasAdapter;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.databinding.FragmentLiveCamerasBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.VideoPlayerLiveCamerasViewModel;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPlayerLiveCamerasFragment extends DataBinderFragment<FragmentLiveCamerasBinding> {

    private VideoPlayerUIViewModel playerModel;
    private VideoPlayerLiveCamerasViewModel camerasModel;

    private LiveCamerasAdapter camerasAdapter;
    private CamerasModeAdapter camerasModeAdapter;

    /**
     * Holds the latest available-cameras list. It is cleared and refilled in place, so the list
     * object itself never changes.
     */
    private List<VideoContainer> videos = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Horizontal list with prefetch off, a view cache of zero and no item animator. Off-screen
        // rows are therefore neither prepared early nor kept bound, and item changes redraw
        // without animation.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        llm.setItemPrefetchEnabled(false);
        binding.rvActivityVideosList.setLayoutManager(llm);
        binding.rvActivityVideosList.setItemViewCacheSize(0);
        binding.rvActivityVideosList.setItemAnimator(null);

        getCamerasViewModel()
                .getAvailableCameras()
                .observe(
                        getViewLifecycleOwner(),
                        videos -> {
                            this.videos.clear();
                            this.videos.addAll(videos);
                            initVideoList();
                            initCamerasModeSwitcher();
                        }
                );

        getCamerasViewModel()
                .getSelectedCameras()
                .observe(
                        getViewLifecycleOwner(),
                        videos -> {
                            // A null selection is ignored and keeps the previous one. Otherwise
                            // the adapter's mode is refreshed, then the old selection is cleared
                            // before the new one is applied, so cameras dropped from the list end
                            // up unselected.
                            if (videos != null){
                                if (camerasAdapter != null){
                                    camerasAdapter.setCamerasMode(getCamerasViewModel().getCameraMode().getValue());
                                    camerasAdapter.clearSelection();
                                    camerasAdapter.setSelection(videos);
                                }
                            }
                        }
                );

        getCamerasViewModel()
                .getCameraMode()
                .observe(
                        getViewLifecycleOwner(),
                        mode -> {
                            if (camerasAdapter != null) {
                                // MulticamerasMode maps to MULTI selection and every other mode
                                // maps to SINGLE. Both adapters are then redrawn so the list and
                                // the switcher show the new mode.
                                camerasAdapter.setSelectionMode(
                                    mode == CamerasMode.MulticamerasMode
                                    ? ARecyclerViewAdapter.SelectionMode.MULTI
                                    : ARecyclerViewAdapter.SelectionMode.SINGLE
                                );
                                camerasAdapter.setCamerasMode(mode);
                                camerasAdapter.notifyDataSetChanged();
                                camerasModeAdapter.setSelection(mode);
                                camerasModeAdapter.notifyDataSetChanged();
                            }
                        }
                );
    }

    private void initCamerasModeSwitcher() {
        // Rebuilt on every available-cameras update, with one entry per CamerasMode value.
        camerasModeAdapter = new CamerasModeAdapter(getContext(), Arrays.asList(CamerasMode.values()));
        camerasModeAdapter.setOnItemClickListener(
                item -> {
                    // Tapping the mode that is already active does nothing, so the selection is
                    // not reset.
                    if (item == getCamerasViewModel().getCameraMode().getValue() ){ // already selected
                        return;
                    }
                    // Before the mode changes, both the player model's selection and the list's
                    // selection collapse to the video now playing. The new mode therefore starts
                    // from that one camera.
                    getPlayerViewModel().setSelectedVideos(getPlayerViewModel().getVideo().getValue());
                    camerasAdapter.setSelection(getPlayerViewModel().getVideo().getValue());
                    getCamerasViewModel().setCamerasMode(item);
                    //disable click for 2 sec
                    OSUtils.setEnabled(binding.rvCamerasModeSwitcher, false);
                    // Re-enables the switcher after 2000 ms, with the Handler posting on the
                    // thread that created it.
                    new Handler().postDelayed(
                            () -> OSUtils.setEnabled(binding.rvCamerasModeSwitcher, true),
                            2 * 1000
                    );
                }
                );
        camerasModeAdapter.setSelection(getCamerasViewModel().getCameraMode().getValue());

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.rvCamerasModeSwitcher.setLayoutManager(llm);
        binding.rvCamerasModeSwitcher.setAdapter(camerasModeAdapter);
    }

    /**
     * Setting the adapter to null and back makes each RecyclerView drop its rows and bind them
     * again, so they are laid out for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (camerasAdapter != null){
            synchronized (camerasAdapter) {
                binding.rvActivityVideosList.setAdapter(null);
                binding.rvActivityVideosList.setAdapter(camerasAdapter);
                camerasAdapter.notifyDataSetChanged();
            }
        }
        if (camerasModeAdapter != null){
            synchronized (camerasModeAdapter) {
                binding.rvCamerasModeSwitcher.setAdapter(null);
                binding.rvCamerasModeSwitcher.setAdapter(camerasModeAdapter);
                camerasModeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initVideoList() {
        // An empty or null list returns early, leaving any existing adapter and its listeners as
        // they were.
        if (videos == null || videos.isEmpty()) {
            return;
        }
        // Every incoming camera starts muted. The sound switch can later unmute exactly one of
        // them.
        for (VideoContainer vc : videos){
            vc.setSoundEnabled(false);
        }

        // The first call builds the adapter from a copy of the list, with a cap of 4 selected
        // cameras. Later calls reuse the adapter, update it with the new list and republish its
        // selection to the player model.
        if (camerasAdapter == null) {
            camerasAdapter = new LiveCamerasAdapter(getActivity(), new ArrayList<>(videos));
            camerasAdapter.setCamerasMode(getCamerasViewModel().getCameraMode().getValue());
            camerasAdapter.setMaxSelection(4);

            camerasAdapter.setOnItemClickListener(
                    item -> {
                        if (item != null) {
                            // The adapter's selection is published first, so the player model
                            // matches the list even when the click is the same-camera case below.
                            getPlayerViewModel().setSelectedVideos(camerasAdapter.getSelection());
                            VideoContainer currentVideo = getPlayerViewModel().getVideo().getValue();
                            // Tapping the only selected camera while it is already playing just
                            // re-selects it and returns. This keeps the list from ending up with
                            // no camera selected.
                            if (
                                    currentVideo != null
                                    // same view pressed
                                    && currentVideo.equals(item)
                                    && (currentVideo.getId() == item.getId())
                                    && camerasAdapter.getSelection().size() <= 1
                                    && camerasAdapter.getSelection().get(0).getId() == item.getId()
                            ) {
                                camerasAdapter.select(currentVideo);
                                return;
                            }
                            //disable click for 1.5sec
                            OSUtils.setEnabled(binding.rvActivityVideosList, false);
                            // Re-enables the list after 1500 ms, so a second camera change cannot
                            // start while the first is being handled.
                            new Handler().postDelayed(
                                    () -> OSUtils.setEnabled(binding.rvActivityVideosList, true),
                                    1500
                                    );
                            Analytics.sendFBEvent("camera_changed");
                            // keep the current video while it is still selected, otherwise play the first selected one
                            if (!camerasAdapter.getSelection().contains(currentVideo)){
                                // Example: with A playing and the selection now [B, C], playback
                                // switches to B. If A is still in the selection, it keeps playing.
                                currentVideo = camerasAdapter.getSelection().get(0);
                            }
                            // The container returned by setVideo replaces the matching row. A row
                            // matches when its original URL, or its video URL when there is no
                            // original URL, equals the current video's URL and its id is equal
                            // too. Only the first match is replaced.
                            currentVideo = getPlayerViewModel().setVideo(currentVideo);
                            if (currentVideo != null){
                                for (int i = 0; i < camerasAdapter.getItemCount(); i++) {
                                    String adapterUrl = camerasAdapter.getItemAt(i).getOriginalURL();
                                    if (adapterUrl == null) {
                                        adapterUrl = camerasAdapter.getItem(i).getVideoUrl();
                                    }
                                    String currentOriginalURL = currentVideo.getOriginalURL();
                                    if (currentOriginalURL == null) {
                                        currentOriginalURL = currentVideo.getVideoUrl();
                                    }

                                    if (
                                        adapterUrl.equals(currentOriginalURL)
                                        && currentVideo.getId() == camerasAdapter.getItemAt(i).getId()
                                    ) {
                                        camerasAdapter.updateAt(currentVideo, i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A null click item only restores the highlight on the video that is
                            // playing.
                            if (getPlayerViewModel().getVideo().getValue() != null){
                                VideoContainer selected = getPlayerViewModel().getVideo().getValue();
                                camerasAdapter.select(selected);
                            }
                        }
                    }
            );
        } else {
            camerasAdapter.update(videos, true);
            getPlayerViewModel().setSelectedVideos(camerasAdapter.getSelection());
        }
        camerasAdapter.setOnSwitchSoundClickListener(
                (checked, video, position) -> {
                    // Keeps at most one camera audible. The toggled video takes the new state, and
                    // every other available camera with a different id is muted.
                    video.setSoundEnabled(checked);
                    if (getCamerasViewModel().getAvailableCameras().getValue() != null){
                        for (VideoContainer vc : getCamerasViewModel().getAvailableCameras().getValue()){
                            if (vc.getId() != video.getId()) {
                                vc.setSoundEnabled(false);
                            } else {
                                vc.setSoundEnabled(video.isSoundEnabled());
                            }
                        }
                    }
                    // The player's current video is updated directly when it has the same id, so
                    // it carries the same sound state as the toggled row.
                    if (
                        getPlayerViewModel().getVideo().getValue() != null
                        && getPlayerViewModel().getVideo().getValue().getId() == video.getId()
                    ) {
                        getPlayerViewModel()
                                .getVideo()
                                .getValue()
                                .setSoundEnabled(video.isSoundEnabled());
                    }
                    getPlayerViewModel().requestSwitchSound(video);
                    // Example: turning sound on at position 2 of 4 rows sets row 2 to true and
                    // rows 0, 1 and 3 to false, and each row is redrawn.
                    for (int i = 0; i < camerasAdapter.getItemCount(); i++) {
                        camerasAdapter.getItem(i).setSoundEnabled(i == position ? checked : false);
                        camerasAdapter.notifyItemChanged(i);
                    }
                }
                );
        // Whenever the player model moves to a non-null video, that video is highlighted in the
        // list.
        getPlayerViewModel().getVideo().observe(
                getViewLifecycleOwner(),
                video -> {
                    if (video != null) {
                        camerasAdapter.select(video);
                    }
                }
        );
        binding.rvActivityVideosList.setAdapter(camerasAdapter);
    }

    /**
     * Created lazily from the host activity's ViewModel store, so this instance outlives the
     * fragment's view and is the same one other fragments of that activity receive.
     */
    private VideoPlayerLiveCamerasViewModel getCamerasViewModel() {
        if (camerasModel == null) {
            camerasModel =
                    ViewModelProviders.of(
                            getActivity())
                            .get(VideoPlayerLiveCamerasViewModel.class);
        }
        return camerasModel;
    }

    private VideoPlayerUIViewModel getPlayerViewModel() {
        if (playerModel == null) {
            playerModel =
                    ViewModelProviders.of(getActivity())
                            .get(VideoPlayerUIViewModel.class);
        }
        return playerModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_cameras;
    }
}
