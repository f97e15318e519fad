/*
 * Shows the highlights-clip congratulation layout without a title view and closes when its OK view
 * is tapped. No listener exists, so the caller is not told about the tap.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogClipHighlightsCongratsBinding;
import com.aldevia.main.views.dialogs.base.BindingADialog;

/**
 * Tells the user that a highlights clip was created; OK closes it.
 */
public class VideoClipHighlightsCongratsDialog extends BindingADialog<DialogClipHighlightsCongratsBinding> {

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_clip_highlights_congrats;
    }

    @Override
    protected int getTittleViewID() {
        // 0 for the title view ID, as in the other clip dialogs here.
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.vOk.setOnClickListener(v -> dismiss());
    }
}
