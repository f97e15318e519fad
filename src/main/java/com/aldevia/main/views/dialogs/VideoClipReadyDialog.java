/*
 * Offers share and watch actions for a saved clip, using the VideoClipSettings given through
 * setObject and an ALLOW_CLIP flag in the fragment arguments. Each button starts its action on the
 * settings' video path and then closes the dialog, and each is hidden when its conditions fail.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogClipReadyBinding;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.views.dialogs.base.BindingADialog;

/**
 * Shown once a clip is saved and its upload has started: share the clip file, or watch it when
 * the arguments allow it (ALLOW_CLIP).
 */
public class VideoClipReadyDialog extends BindingADialog<DialogClipReadyBinding> {

    public static final String ALLOW_CLIP = "allow_clip_";

    private VideoClipDialog.VideoClipSettings settings;

    public void setObject(VideoClipDialog.VideoClipSettings settings) {
        this.settings = settings;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_clip_ready;
    }

    @Override
    protected int getTittleViewID() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key mean watching is not allowed.
        boolean allowClip = getArguments() != null && getArguments().getBoolean(ALLOW_CLIP, false);
        // Both buttons need a non-empty path: a null path hides share and watch alike, whatever
        // ALLOW_CLIP says.
        boolean hasFile = settings != null && !TextUtils.isEmpty(settings.getVideoPath());

        if (settings != null) {
            // Without settings the message line keeps the layout's text.
            binding.tvClipMeassage.setText(settings.getFileName());
        }

        binding.vClipWatch.setVisibility(allowClip && hasFile ? View.VISIBLE : View.GONE);
        binding.vClipWatch.setOnClickListener(v -> {
            // settings cannot be null here, because the button is visible only when hasFile holds,
            // and hasFile needs settings.
            new VideoViewDialog(settings.getVideoPath()).show(getParentFragmentManager());
            dismiss();
        });

        binding.vClipShare.setVisibility(hasFile ? View.VISIBLE : View.GONE);
        binding.vClipShare.setOnClickListener(v -> {
            // Without an attached activity the share is skipped, but the dialog still closes.
            if (getActivity() != null) {
                SharingHelper.shareFile(settings.getFileName(), settings.getVideoPath(), getActivity());
            }
            dismiss();
        });
    }
}
