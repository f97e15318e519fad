/*
 * Binds the rename-session hint layout, a LinearLayout root holding a button, an image and a text
 * view, using plain view binding rather than data binding. Both inflate overloads inflate the root
 * detached, add it to the parent by hand when asked, and pass it to bind. bind looks up each
 * required child by id and builds the holder only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id, so a wrong layout fails at bind time rather
 * than through a null field later.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogRenameSessionHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontoButton btnGotIt;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final FontoTextView textView;

    private DialogRenameSessionHintBinding(@NonNull LinearLayout rootView,
            @NonNull FontoButton btnGotIt, @NonNull ImageView imageView4,
            @NonNull FontoTextView textView) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.imageView4 = imageView4;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameSessionHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameSessionHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps parent for sizing layout
        // params, yet returns this layout's own root instead of the parent.
        View root = inflater.inflate(R.layout.dialog_rename_session_hint, parent, false);
        if (attachToParent) {
            // parent is @Nullable, but a null parent with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameSessionHintBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after any break it names the view that was
        // not found.
        int id;
        missingId: {
            // Lookups run in this order, so if several views are missing only the first in this
            // order, btn_got_it, is reported.
            id = R.id.btn_got_it;
            FontoButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.text_view;
            FontoTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogRenameSessionHintBinding((LinearLayout) rootView, btnGotIt, imageView4,
                    textView);
        }
        // Gives the full name, such as "com.aldevia.main:id/imageView4", rather than the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; getResourceName above throws Resources.NotFoundException
        // instead if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
