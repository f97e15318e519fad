/*
 * Shows a full-screen dialog that puts a styled Spanned text, passed in as holder, into its hint
 * text view, under a grey toolbar with a close icon and no content padding.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogLiveStreamHintsBinding;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

public class LiveStreamHintsDialog extends AFullScreenInteractiveDialog<DialogLiveStreamHintsBinding, Spanned> {
    @Override
    protected int getTitle() {
        // Zero is returned instead of a string resource id, so no title resource is supplied.
        return 0;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setToolbarColor(R.color.grey_color);
        setNavigationIcon(R.drawable.ic_x);
        // holder is the Spanned payload typed by the second generic argument; setText takes it as
        // a CharSequence, so its spans are kept.
        binding.tvHintText.setText(holder);
        removeContentPadding();
        return rootView;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_live_stream_hints;
    }
}
