/*
 * Adapts the basic video player controls for clips. Download availability is copied from the
 * share-link flag, the drawing canvas is hidden and the camera button gets the clips icon. In
 * landscape the camera button shows and the video list is re-anchored under the toolbar. In
 * portrait the button is hidden and any camera list fragment is removed. Action toggling and list
 * visibility toggling do nothing here, and the remaining overrides only delegate to the parent.
 */
package com.aldevia.main.fragments.player;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.aldevia.main.R;
import com.aldevia.main.databinding.FragmentVideoplayerControlsBinding;
import com.aldevia.main.utils.OSUtils;

public class VideoPlayerClipsFragment extends VideoPlayerBasicControlsFragment {

    public void setVideoPlayerFragmentListener(VideoPlayerFragment.VideoPlayerFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(Bundle savedState) {
        //download availability follows the share-link setting
        Bundle args = getArguments();
        if (args == null){
            args = new Bundle();
        }
        // Missing arguments get a new bundle. For example, an absent share flag enables download
        // and a false share flag disables it. The arguments are replaced before super.init runs,
        // so anything read from them there sees the derived flag.
        args.putBoolean("bundle_download_video_", args.getBoolean("bundle_share_video_link_", true));
        setArguments(args);
        super.init(savedState);
        if (binding.cvCanvas != null) {
            binding.cvCanvas.setVisibility(View.GONE);
        }
    }

    @Override
    protected void prepareCameras() {
        // The icon is set before the parent prepares the cameras, so the parent's setup runs with
        // the clips icon already in place.
        binding.toolbarMain.vCameraChange.setImageResource(R.drawable.ic_clips);
        super.prepareCameras();
        if (OSUtils.isLandscape()) {
            binding.toolbarMain.vCameraChange.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout = binding.viewVideoplayerControls;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            // The list's old top and bottom constraints are cleared before it is pinned 16 dp,
            // converted to pixels, below the toolbar.
            constraintSet.clear(binding.flVideosList.getId(), ConstraintSet.TOP);
            constraintSet.clear(binding.flVideosList.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(binding.flVideosList.getId(), ConstraintSet.TOP, binding.toolbarMain.toolbarStaticPlayer.getId(), ConstraintSet.BOTTOM, (int)(OSUtils.dpToPx(16)));
            constraintSet.applyTo(constraintLayout);
        } else {
            binding.toolbarMain.vCameraChange.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initVideoListFragment() {
        if (OSUtils.isLandscape()) {
            super.initVideoListFragment();
        } else {
            // In portrait no camera list is shown, so one left under this tag by an earlier
            // landscape layout is removed.
            Fragment videoListFragment = getFragmentManager().findFragmentByTag("VideoPlayerCamerasFragment");
            if (videoListFragment != null) {
                getFragmentManager().beginTransaction().remove(videoListFragment).commit();
            }
        }

    }

    @Override
    protected void toggleActions(boolean isPlaying) {

    }

    @Override
    protected void toggleVideoListVisibility(boolean doShow) {
    }

    @Override
    public void resetVideo(long ts) {
        super.resetVideo(ts);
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
