/*
 * Binds the dialog_simple layout, whose root is a LinearLayout, to two FontoButton and two
 * FontoTextView fields using plain view lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and either builds the holder
 * or throws, naming the first id it could not find. The constructor is private, so bind is the
 * only place an instance is created, and every field is non-null once it succeeds.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogSimpleBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FontoButton btnSimpleDialogNegativeText;
    @NonNull
    public final FontoButton btnSimpleDialogPositiveText;
    @NonNull
    public final FontoTextView tvSimpleDialogContent;
    @NonNull
    public final FontoTextView tvSimpleDialogTitle;

    private DialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull FontoButton btnSimpleDialogNegativeText, @NonNull FontoButton btnSimpleDialogPositiveText, @NonNull FontoTextView tvSimpleDialogContent, @NonNull FontoTextView tvSimpleDialogTitle) {
        this.rootView = rootView;
        this.btnSimpleDialogNegativeText = btnSimpleDialogNegativeText;
        this.btnSimpleDialogPositiveText = btnSimpleDialogPositiveText;
        this.tvSimpleDialogContent = tvSimpleDialogContent;
        this.tvSimpleDialogTitle = tvSimpleDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches below, because inflating with attach true would
        // return parent instead of the layout's own root, and bind needs that root.
        View root = inflater.inflate(R.layout.dialog_simple, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so on a break id names the missing view. For
        // example, if the positive button is absent, id holds btn_simple_dialog_positive_text and
        // the content and title lookups never run.
        missingId: {
            id = R.id.btn_simple_dialog_negative_text;
            // Searches the views below rootView, so the root itself is never matched.
            FontoButton btnSimpleDialogNegativeText = ViewBindings.findChildViewById(rootView, id);
            if (btnSimpleDialogNegativeText == null) {
                break missingId;
            }
            id = R.id.btn_simple_dialog_positive_text;
            FontoButton btnSimpleDialogPositiveText = ViewBindings.findChildViewById(rootView, id);
            if (btnSimpleDialogPositiveText == null) {
                break missingId;
            }
            id = R.id.tv_simple_dialog_content;
            FontoTextView tvSimpleDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDialogContent == null) {
                break missingId;
            }
            id = R.id.tv_simple_dialog_title;
            FontoTextView tvSimpleDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDialogTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogSimpleBinding((LinearLayout) rootView, btnSimpleDialogNegativeText,
                    btnSimpleDialogPositiveText, tvSimpleDialogContent, tvSimpleDialogTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
