/*
 * Collects a clip's name and gallery choice and writes them back into the same VideoClipSettings
 * object the caller passed to setObject. onViewCreated prefills the name from ClipNameSettings
 * built from the session's clips, name and id, shows a thumbnail and preview when the settings
 * carry a video path, and wires the save button. setObject and usingSaveFileToLib need to be
 * called before the view is created, since onViewCreated reads them there.
 */
package com.aldevia.main.views.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogClipSaveBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.ClipNameSettings;
import com.aldevia.main.views.dialogs.base.BindingADialog;

import java.util.List;

/**
 * Shown when a recorded clip is assembled: the user names it, chooses whether a copy goes to the
 * device gallery, previews it and saves it. Cancelling reports to the cancel listener.
 */
public class VideoClipDialog extends BindingADialog<DialogClipSaveBinding> {

    public interface ActionListener {
        void onAction(VideoClipSettings settings);
    }

    public interface OnCancelActionListener {
        void onCancel();
    }

    /**
     * What the recorder and the uploader need to know about a clip.
     */
    public static class VideoClipSettings {
        /**
         * The first four fields are fixed at construction; the path, file name and gallery flag
         * are filled in afterwards.
         */
        private final String sessionName;
        private final List<VideoContainer> sessionClips;
        private final long videoId;
        private final long sessionId;
        /**
         * Nothing in this dialog sets the path, so the thumbnail and preview appear only when the
         * caller has set it.
         */
        private String videoPath;
        private String fileName;
        private boolean saveToDevice;

        public VideoClipSettings(String sessionName, List<VideoContainer> sessionClips, long videoId, long sessionId) {
            this.sessionName = sessionName;
            this.sessionClips = sessionClips;
            this.videoId = videoId;
            this.sessionId = sessionId;
        }

        public String getSessionName() {
            return sessionName;
        }

        public List<VideoContainer> getSessionClips() {
            return sessionClips;
        }

        public long getVideoId() {
            return videoId;
        }

        public long getSessionId() {
            return sessionId;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public boolean shouldSaveToDevice() {
            return saveToDevice;
        }

        public void setSaveToDevice(boolean saveToDevice) {
            this.saveToDevice = saveToDevice;
        }
    }

    private VideoClipSettings settings;
    private ActionListener actionListener;
    private OnCancelActionListener cancelActionListener;
    /**
     * False by default, which hides the gallery box and makes save always report saveToDevice as
     * false.
     */
    private boolean saveFileToLib;

    public void setObject(VideoClipSettings settings) {
        this.settings = settings;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnCancelActionListener(OnCancelActionListener cancelActionListener) {
        this.cancelActionListener = cancelActionListener;
    }

    /**
     * Whether the "save to gallery" choice is offered.
     */
    public void usingSaveFileToLib(boolean use) {
        this.saveFileToLib = use;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_clip_save;
    }

    @Override
    protected int getTittleViewID() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without settings the layout keeps its defaults and the save button gets no handler, so
        // tapping it does nothing.
        if (settings == null) {
            return;
        }

        // Supplies the suggested clip name shown below; on save it takes the name the user settled
        // on before its save is called.
        ClipNameSettings nameSettings = new ClipNameSettings(settings.getSessionClips(), settings.getSessionName(), settings.getSessionId());
        binding.etClipName.setHint(R.string.your_clip_name);
        binding.etClipName.setText(nameSettings.getVideoName());
        binding.vClipSave.setText(R.string.save_button);

        binding.cbClipGallery.setVisibility(saveFileToLib ? View.VISIBLE : View.GONE);
        // The box starts from the flag already in the settings, even while it is hidden.
        binding.cbClipGallery.setChecked(settings.shouldSaveToDevice());

        if (!TextUtils.isEmpty(settings.getVideoPath())) {
            // MINI_KIND asks for a small thumbnail; when none can be made from the file, the
            // preview keeps its layout image.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(settings.getVideoPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumbnail != null) {
                binding.vClipPreview.setImageBitmap(thumbnail);
            }
            // Both the thumbnail and the eye icon open the same full-screen preview of the local
            // file.
            View.OnClickListener preview = v -> new VideoViewDialog(settings.getVideoPath()).show(getParentFragmentManager());
            binding.vClipPreview.setOnClickListener(preview);
            binding.ivEye.setOnClickListener(preview);
        }

        binding.vClipSave.setOnClickListener(v -> {
            String name = binding.etClipName.getText() != null ? binding.etClipName.getText().toString().trim() : "";
            // A blank name falls back to the suggestion, so "   " trims to "" and the prefilled
            // name is kept; any other text replaces the suggestion.
            if (TextUtils.isEmpty(name)) {
                name = nameSettings.getVideoName();
            } else {
                nameSettings.setVideoName(name);
            }
            nameSettings.save();
            settings.setFileName(nameSettings.getVideoName());
            // A hidden box counts as unchecked: the flag is true only when the choice is offered
            // and ticked.
            settings.setSaveToDevice(saveFileToLib && binding.cbClipGallery.isChecked());
            // Save does not dismiss this dialog; the listener receives the settings with name and
            // flag filled in.
            if (actionListener != null) {
                actionListener.onAction(settings);
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs on cancel, not on a plain dismiss, so a dialog closed in code after saving does not
        // report a cancel.
        super.onCancel(dialog);
        if (cancelActionListener != null) {
            cancelActionListener.onCancel();
        }
    }
}
