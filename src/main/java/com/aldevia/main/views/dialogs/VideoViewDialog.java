/*
 * Plays one video full screen from a path or URL kept in the fragment arguments, so a dialog
 * recreated through the no-argument constructor still finds it. The VideoView's prepared,
 * completion and error callbacks drive a progress spinner and a play/pause icon that updateControl
 * keeps in step with the player. onPause pauses playback, and onDestroyView stops it and drops the
 * binding.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogVideoViewBinding;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;

/**
 * Full-screen preview of a video (a URL or a local path). Tapping the control pauses or resumes.
 */
public class VideoViewDialog extends FullScreenDialog {

    private static final String VIDEO_URL = "video_url_";

    private DialogVideoViewBinding binding;

    /**
     * Used when the dialog is recreated; with no URL in the arguments nothing is prepared and the
     * spinner stays on.
     */
    public VideoViewDialog() {
    }

    public VideoViewDialog(String url) {
        Bundle args = new Bundle();
        args.putString(VIDEO_URL, url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVideoViewBinding.inflate(inflater, container, false);
        String url = getArguments() != null ? getArguments().getString(VIDEO_URL) : null;

        // The spinner shows until the video is prepared or fails.
        binding.pbProgress.setVisibility(View.VISIBLE);
        binding.vvPreviewVideo.setOnPreparedListener(mp -> {
            binding.pbProgress.setVisibility(View.GONE);
            binding.vvPreviewVideo.start();
            updateControl();
        });
        binding.vvPreviewVideo.setOnCompletionListener(mp -> updateControl());
        // Returning true marks the error as handled, which stops VideoView from showing its own
        // error dialog and from calling the completion listener.
        binding.vvPreviewVideo.setOnErrorListener((mp, what, extra) -> {
            binding.pbProgress.setVisibility(View.GONE);
            return true;
        });
        binding.ivPlayControl.setOnClickListener(v -> {
            if (binding.vvPreviewVideo.isPlaying()) {
                binding.vvPreviewVideo.pause();
            } else {
                binding.vvPreviewVideo.start();
            }
            updateControl();
        });
        if (url != null) {
            binding.vvPreviewVideo.setVideoPath(url);
        }
        return binding.getRoot();
    }

    private void updateControl() {
        // The icon follows the player's real state: pause while playing, play otherwise, for
        // example play again once the video completes.
        binding.ivPlayControl.setImageResource(binding.vvPreviewVideo.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    @Override
    public void onPause() {
        super.onPause();
        // binding is null once the view is destroyed, so a pause after that touches nothing.
        if (binding != null && binding.vvPreviewVideo.isPlaying()) {
            binding.vvPreviewVideo.pause();
            updateControl();
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // stopPlayback releases the player before the binding is cleared, so the destroyed
            // view is no longer held.
            binding.vvPreviewVideo.stopPlayback();
            binding = null;
        }
        super.onDestroyView();
    }
}
