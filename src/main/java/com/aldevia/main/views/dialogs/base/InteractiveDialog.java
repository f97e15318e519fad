/*
 * A two-button confirmation dialog with an optional message, built on ADialogMod's layout and
 * title handling. Builder-style setters store the texts, listener and colors in fields, and
 * onCreateView copies those fields into the views, so all settings except the message must be made
 * before the view is created. A click on either button calls the matching listener method when a
 * listener is set, and then dismisses the dialog. When the negative text is null, the negative
 * button is hidden and cancelling the dialog is reported as a positive answer.
 */
package com.aldevia.main.views.dialogs.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevia.main.R;

public class InteractiveDialog<T extends InteractiveDialog.OnActionListener> extends ADialogMod {
    protected T listener;
    private String message;
    private TextView tvMessage;
    /**
     * Field initializers run when the instance is constructed, so the default "yes" and "cancel"
     * texts are resolved then through getStringSafe.
     */
    private String positiveVariant = getStringSafe(R.string.dialog_answer_yes);
    private String negativeVariant = getStringSafe(R.string.dialog_btn_cancel);
    /**
     * Null means the button keeps the text color from the layout.
     */
    private Integer positiveTextColor = null;
    private Integer negativeTextColor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        tvMessage = (TextView) root.findViewById(R.id.v_dialog_mess);
        tvMessage.setText(message);
        // TextUtils.isEmpty is true for both null and "", so a dialog without a message has no
        // blank gap above the buttons.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        TextView positive = (TextView) root.findViewById(R.id.v_dialog_positive);
        TextView negative = (TextView) root.findViewById(R.id.v_dialog_negative);
        positive.setText(positiveVariant);

        // A null negative text turns the dialog into a single-button dialog; onCancel checks for
        // the same null.
        if (negativeVariant != null) {
            negative.setText(negativeVariant);
        } else {
            negative.setVisibility(View.GONE);
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive();
                }
                // The dialog is dismissed after the listener runs, whether or not a listener was
                // set.
                InteractiveDialog.this.dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative();
                }
                InteractiveDialog.this.dismiss();
            }
        });
        if (positiveTextColor != null) {
            positive.setTextColor(positiveTextColor);
        }
        if (negativeTextColor != null) {
            negative.setTextColor(negativeTextColor);
        }
        return root;
    }

    /**
     * The method-level E lets a chain of calls return a subclass type, but the cast is unchecked,
     * so an E that does not match the real class fails with ClassCastException at the caller's
     * assignment.
     */
    public <E extends InteractiveDialog> E setPositive(int id) {
        // Only the field changes; the button reads it in onCreateView, so a call made after the
        // view exists does not update the shown text.
        positiveVariant = getStringSafe(id);
        return (E) this;
    }

    public <E extends InteractiveDialog> E setNegative(int id) {
        negativeVariant = getStringSafe(id);
        return (E) this;
    }

    public <E extends InteractiveDialog> E setPrimaryTitle(int id) {
        setTitle(id);
        return (E) this;
    }

    public <E extends InteractiveDialog> E setPrimaryTitle(String title) {
        setTitle(title);
        return (E) this;
    }

    /**
     * Unlike the button setters, both setMessage overloads also update the TextView if it has
     * already been created.
     */
    public <E extends InteractiveDialog> E setMessage(int id) {
        message = getStringSafe(id);
        if (tvMessage != null) {
            tvMessage.setText(message);
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return (E) this;
    }

    public <E extends InteractiveDialog> E setMessage(String msg) {
        message = msg;
        if (tvMessage != null) {
            tvMessage.setText(message);
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return (E) this;
    }

    public <E extends InteractiveDialog> E setListener(T listener) {
        this.listener = listener;
        return (E) this;
    }

    public <E extends InteractiveDialog> E setPositive(String positive) {
        this.positiveVariant = positive;
        return (E) this;
    }

    public <E extends InteractiveDialog> E setNegative(String negative) {
        this.negativeVariant = negative;
        return (E) this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch on a single-button dialog (negativeVariant null) counts
        // as onPositive; a two-button dialog cancels without calling the listener.
        if (negativeVariant == null && listener != null) {
            listener.onPositive();
        }
        super.onCancel(dialog);
    }

    /**
     * Read only in onCreateView, so the color applies only if it is set before the view is
     * created.
     */
    public void setPositiveTextColor(Integer positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
    }

    public void setNegativeTextColor(Integer negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
    }

    public interface OnActionListener {
        void onPositive();
        void onNegative();
    }
    /**
     * Adapter for callers that only care about the positive answer: onNegative does nothing.
     */
    public abstract static class OnActionChosenListener implements OnActionListener {
        @Override
        public void onNegative() {}
    }

    /**
     * The layout must contain v_dialog_mess, v_dialog_positive and v_dialog_negative, because
     * onCreateView casts and uses all three without null checks.
     */
    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_action;
    }

    @Override
    protected int getTittleViewID() {
        return R.id.v_dialog_tittle;
    }
}
