/*
 * Binds the dialog_sclogin_add layout, a LinearLayout root holding two buttons, a ListView and a
 * text view, through plain view binding with no data-binding variables. The two inflate overloads
 * inflate the root detached, optionally add it to a parent, and return bind's result. bind checks
 * the four children one after another and constructs the holder only if each exists; the first
 * missing one stops the search and is turned into a NullPointerException whose message carries its
 * resource name.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogScloginAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontoButton btnApply;

    @NonNull
    public final FontoButton btnCancel;

    @NonNull
    public final ListView lvPlayers;

    @NonNull
    public final FontoTextView tvAdd;

    private DialogScloginAddBinding(@NonNull LinearLayout rootView, @NonNull FontoButton btnApply,
            @NonNull FontoButton btnCancel, @NonNull ListView lvPlayers,
            @NonNull FontoTextView tvAdd) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.lvPlayers = lvPlayers;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScloginAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no container, so the root has no LayoutParams until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScloginAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's root even when a
        // parent is given, and the parent still sizes its layout params.
        View root = inflater.inflate(R.layout.dialog_sclogin_add, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScloginAddBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so after a break the error names the view that
        // could not be found.
        int id;
        missingId: {
            // Checks go in this order: btn_apply, btn_cancel, lv_players, tv_add; only the first
            // absent view is named.
            id = R.id.btn_apply;
            FontoButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            FontoButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.lv_players;
            ListView lvPlayers = ViewBindings.findChildViewById(rootView, id);
            if (lvPlayers == null) {
                break missingId;
            }

            id = R.id.tv_add;
            FontoTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout's root is
            // of another type.
            return new DialogScloginAddBinding((LinearLayout) rootView, btnApply, btnCancel,
                    lvPlayers, tvAdd);
        }
        // getResourceName throws Resources.NotFoundException when the id is unknown to these
        // resources, instead of producing a message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout lacks a view this holder requires, such as
        // one renamed or removed in the XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
