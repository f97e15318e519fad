/*
 * Binds the session-delete dialog layout, a LinearLayout root with three text views, using plain
 * view binding. The inflate overloads inflate the root without attaching it, add it to the parent
 * only on request, and pass it to bind. bind looks up the three children by id in a fixed order
 * and builds the holder when all are present; if one is missing it leaves the labelled block and
 * throws a NullPointerException carrying that view's resource name.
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
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogSessionDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontoTextView btnCancel;

    @NonNull
    public final FontoTextView btnOk;

    @NonNull
    public final FontoTextView tvDialogDescription;

    private DialogSessionDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull FontoTextView btnCancel, @NonNull FontoTextView btnOk,
            @NonNull FontoTextView tvDialogDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvDialogDescription = tvDialogDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSessionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, the root receives no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSessionDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView returns this layout's root rather than the
        // parent, while parent still sizes the layout params.
        View root = inflater.inflate(R.layout.dialog_session_delete, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSessionDeleteBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that, after a break, the thrown message names the
        // missing view.
        int id;
        missingId: {
            // Lookup order is btn_cancel, btn_ok, tv_dialog_description; if several are absent
            // only the earliest is reported.
            id = R.id.btn_cancel;
            FontoTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            FontoTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_dialog_description;
            FontoTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogSessionDeleteBinding((LinearLayout) rootView, btnCancel, btnOk,
                    tvDialogDescription);
        }
        // Resources.NotFoundException is thrown here instead if the id cannot be resolved to a
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
