/*
 * Wraps the view_toolbar layout, whose root is a Toolbar, in an object whose final fields hold the
 * title texts, title area, drop icon and inner LinearLayout. Both inflate overloads end in bind.
 * The layout is inflated without attaching, added to the parent manually if requested, then passed
 * to bind. bind looks up each required child by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find. toolbarMain is the root itself, so
 * getRoot() and toolbarMain return the same object.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final LinearLayout llToolbarMain;

    @NonNull
    public final Toolbar toolbarMain;

    @NonNull
    public final FontoTextView tvToolbarTitle;

    @NonNull
    public final FontoTextView tvToolbarTitleSecondary;

    @NonNull
    public final RelativeLayout vToolbarAreaTitle;

    @NonNull
    public final AppCompatImageView vToolbarDrop;

    private ViewToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llToolbarMain,
                               @NonNull Toolbar toolbarMain, @NonNull FontoTextView tvToolbarTitle,
                               @NonNull FontoTextView tvToolbarTitleSecondary,
                               @NonNull RelativeLayout vToolbarAreaTitle,
                               @NonNull AppCompatImageView vToolbarDrop) {
        this.rootView = rootView;
        this.llToolbarMain = llToolbarMain;
        this.toolbarMain = toolbarMain;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvToolbarTitleSecondary = tvToolbarTitleSecondary;
        this.vToolbarAreaTitle = vToolbarAreaTitle;
        this.vToolbarDrop = vToolbarDrop;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no LayoutParams until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent, while
        // still letting the parent supply LayoutParams when it is not null.
        View root = inflater.inflate(R.layout.view_toolbar, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarBinding bind(@NonNull View rootView) {

        int id;
        // Every failed lookup breaks out of this labelled block with id still holding the ID that
        // failed, which the code after the block turns into the error message.
        missingId: {
            id = R.id.ll_toolbar_main;
            // findChildViewById searches the views below rootView and returns null when no match
            // exists, which is what triggers the break.
            LinearLayout llToolbarMain = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarMain == null) {
                break missingId;
            }

            // The root doubles as the toolbar field; passing a view that is not a Toolbar throws
            // ClassCastException here, after the first lookup has already succeeded.
            Toolbar toolbarMain = (Toolbar) rootView;

            id = R.id.tv_toolbar_title;
            FontoTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title_secondary;
            FontoTextView tvToolbarTitleSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitleSecondary == null) {
                break missingId;
            }

            id = R.id.v_toolbar_area_title;
            RelativeLayout vToolbarAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarAreaTitle == null) {
                break missingId;
            }

            id = R.id.v_toolbar_drop;
            AppCompatImageView vToolbarDrop = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarDrop == null) {
                break missingId;
            }

            // Reached only when all five child lookups found a view; the same root object is
            // passed both as rootView and toolbarMain.
            return new ViewToolbarBinding((Toolbar) rootView, llToolbarMain, toolbarMain,
                    tvToolbarTitle, tvToolbarTitleSecondary, vToolbarAreaTitle, vToolbarDrop);
        }
        // Names the first missing child, for example com.aldevia.main:id/tv_toolbar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
