/*
 * Generic message dialog with two buttons, configured through setters before it is shown.
 * onCreateView finds the title, content and both buttons, hides each one whose text is empty,
 * shows the rest, and forwards button taps to an optional DialogActionListener. The buttons do not
 * dismiss the dialog themselves; the listener's dismissDialog is called from onDismiss whenever
 * the dialog closes. The setters only store strings, so text set after the view exists is not
 * shown until the view is built again.
 */
package com.aldevia.main.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

public class SimpleDialog extends ADialogMod {

    private String mTitle;
    private String mContent;
    private String mPositiveButtonText;
    private String mNegativeButtonText;
    private DialogActionListener listener;

    /**
     * Returns a fresh dialog on every call; no state is shared between instances.
     */
    public static SimpleDialog getInstance() {
        return new SimpleDialog();
    }

    @Override
    protected int getTittleViewID() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        TextView tvSimpleDialogTitle = v.findViewById(R.id.tv_simple_dialog_title);
        TextView tvSimpleDialogContent = v.findViewById(R.id.tv_simple_dialog_content);
        Button btnSimpleDialogPositiveText = v.findViewById(R.id.btn_simple_dialog_positive_text);
        Button btnSimpleDialogNegativeText = v.findViewById(R.id.btn_simple_dialog_negative_text);

        // A null or empty string hides the matching view, so leaving the negative text unset, for
        // example, gives a one-button dialog.
        setupView(tvSimpleDialogTitle, mTitle);
        setupView(tvSimpleDialogContent, mContent);
        setupView(btnSimpleDialogPositiveText, mPositiveButtonText);
        setupView(btnSimpleDialogNegativeText, mNegativeButtonText);

        btnSimpleDialogPositiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener has been set.
                if (listener != null) {
                    listener.positiveButtonClick();
                }
            }
        });
        btnSimpleDialogNegativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.negativeButtonClick();
                }
            }
        });

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling, on every dismissal and not only after button
        // taps.
        if (listener != null) {
            listener.dismissDialog();
        }
    }

    /**
     * Buttons are passed in as well, since Button extends TextView.
     */
    private void setupView(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setPositiveButtonText(String mPositiveButtonText) {
        this.mPositiveButtonText = mPositiveButtonText;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_simple;
    }

    public void setNegativeButtonText(String mNegativeButtonText) {
        this.mNegativeButtonText = mNegativeButtonText;
    }

    public void setDialogActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Abstract class, so every subclass must implement all three callbacks.
     */
    public abstract static class DialogActionListener {
        public abstract void positiveButtonClick();

        public abstract void negativeButtonClick();

        public abstract void dismissDialog();
    }
}
