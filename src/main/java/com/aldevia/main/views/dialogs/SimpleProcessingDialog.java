/*
 * Full-screen busy indicator on a transparent background, with optional text and a spinning
 * progress wheel. initContent inflates the layout, adjusts the toolbar and background colours, and
 * shows processingText if it was set before the view was built. The wheel's callback swaps the bar
 * colour whenever it reports a negative progress value. No title and no toolbar menu are supplied.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SimpleProcessingDialog extends AFullScreenInteractiveDialog {

    private String processingText;
    private TextView tvProcessingText;

    @Override
    protected View initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_simple_processing, container, false);
        setToolbarColor(R.color.tint_dialog_full);
        setBackgroundColor(R.color.transparent);
        removeContentPadding();
        tvProcessingText = v.findViewById(R.id.tv_processing_text);
        // Null or empty text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(processingText)) {
            tvProcessingText.setText(processingText);
        }
        final ProgressWheel spinner = v.findViewById(R.id.pw_progress);
        spinner.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float percentComplete) {
                // Only negative values trigger a swap. Blue becomes green; green, or any other
                // colour, becomes blue.
                if (percentComplete < 0) {
                    if (spinner.getBarColor() == AldeViaApp.getAppResources().getColor(R.color.base_blue)) {
                        spinner.setBarColor(AldeViaApp.getAppResources().getColor(R.color.base_green));
                    } else {
                        spinner.setBarColor(AldeViaApp.getAppResources().getColor(R.color.base_blue));
                    }
                }
            }
        });
        return v;
    }

    /**
     * Must be called before the view is created: it is read once in initContent and never pushed
     * to tvProcessingText afterwards.
     */
    public void setProcessingText(String processingText) {
        this.processingText = processingText;
    }

    @Override
    protected int getTitle() {
        return 0;
    }

    @Nullable
    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }
}
