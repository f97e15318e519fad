/*
 * Shows the clip-creation hint full screen and turns its close button into the single answer it
 * gives: the listener receives the opposite of the "don't show again" box, then the dialog
 * dismisses itself.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aldevia.main.databinding.DialogCreateClipHintBinding;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;

/**
 * Full-screen hint about creating a clip from events. Closing it reports whether the hint should
 * be shown again ("don't show again" unchecked).
 */
public class CreateClipHintDialog extends FullScreenDialog {

    public interface DialogListener {
        void onAnswer(boolean showAgain);
    }

    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCreateClipHintBinding binding = DialogCreateClipHintBinding.inflate(inflater, container, false);
        // Only this button calls the listener; with no listener set it just closes the dialog.
        binding.ivCloseHint.setOnClickListener(v -> {
            if (dialogListener != null) {
                // A checked box means the hint should not come back, so it is passed as false.
                dialogListener.onAnswer(!binding.cbDontShowAgain.isChecked());
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
