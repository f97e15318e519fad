/*
 * Reduces the basic controls player to plain playback. init hides the drawer icon, speed, camera,
 * resolution and capture-timing items. It hides share unless the arguments set the share-link flag
 * to true, and makes a tap on the canvas toggle the controls.
 */
package com.aldevia.main.fragments.player;

import android.os.Bundle;
import android.view.View;

import com.aldevia.main.databinding.FragmentVideoplayerControlsBinding;

public class VideoPlayerSimpleFragment extends VideoPlayerBasicControlsFragment {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        binding.toolbarMain.ivDrawerItemIcon.setVisibility(View.GONE);
        binding.toolbarMain.vSpeedItem.setVisibility(View.GONE);
        binding.toolbarMain.vCameraChange.setVisibility(View.GONE);
        binding.toolbarMain.vResolutionChange.setVisibility(View.GONE);
        binding.toolbarMain.vCaptureTiming.setVisibility(View.GONE);
        if (getArguments() == null || getArguments().getBoolean("bundle_share_video_link_", false) == false) {
            binding.toolbarMain.vShare.setVisibility(View.GONE);
        }
        binding.cvCanvas.setEnabled(true);
        binding.cvCanvas.setOnClickListener(v -> getPlayerModel().requestControlsToggle());
    }

    @Override
    protected void toggleActions(boolean isShown) {
        // Replaces the base behaviour without calling super: whether the controls are shown or
        // hidden, only the speed item is touched, and it stays hidden.
        binding.toolbarMain.vSpeedItem.setVisibility(View.GONE);
    }
}
