/*
 * Holds typed references to the view_player_preview_controls layout: a ConstraintLayout root with
 * eleven children. Those children are a close button, a loader, play and pause buttons, an
 * ExoPlayer DefaultTimeBar, a constraint Group, three text views, a plain View and a nested
 * toolbar ConstraintLayout. The inflate overloads end in bind, which resolves the eleven children
 * in declaration order. bind builds the instance only when all are found, so every public field is
 * non-null, and the fields never change afterwards.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewPlayerPreviewControlsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton exoClose;

    @NonNull
    public final ProgressBar exoLoader;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final DefaultTimeBar exoProgress;

    /**
     * A ConstraintLayout Group is a helper that applies visibility to the views it references, so
     * it is kept as its own field.
     */
    @NonNull
    public final Group grToolbarViews;

    @NonNull
    public final FontoTextView tvInstanceReplayTitle;

    @NonNull
    public final FontoTextView tvLive;

    @NonNull
    public final FontoTextView tvSessionTimer;

    /**
     * Typed as plain View, so the layout may use any view class for this id without breaking the
     * lookup.
     */
    @NonNull
    public final View vCourtStateRecording;

    @NonNull
    public final ConstraintLayout vToolbarReplay;

    /**
     * Private, so instances only come from bind after all eleven lookups succeed; parameter order
     * matches the call at the end of bind.
     */
    private ViewPlayerPreviewControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton exoClose, @NonNull ProgressBar exoLoader,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull DefaultTimeBar exoProgress, @NonNull Group grToolbarViews,
            @NonNull FontoTextView tvInstanceReplayTitle, @NonNull FontoTextView tvLive,
            @NonNull FontoTextView tvSessionTimer, @NonNull View vCourtStateRecording,
            @NonNull ConstraintLayout vToolbarReplay) {
        this.rootView = rootView;
        this.exoClose = exoClose;
        this.exoLoader = exoLoader;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoProgress = exoProgress;
        this.grToolbarViews = grToolbarViews;
        this.tvInstanceReplayTitle = tvInstanceReplayTitle;
        this.tvLive = tvLive;
        this.tvSessionTimer = tvSessionTimer;
        this.vCourtStateRecording = vCourtStateRecording;
        this.vToolbarReplay = vToolbarReplay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerPreviewControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerPreviewControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only shapes layout params. With attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_player_preview_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerPreviewControlsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Every step assigns id before searching, so a break leaves id on the first missing child,
        // and the remaining lookups are skipped. For example, if the first four children exist but
        // exo_progress is absent, the exception names exo_progress.
        missingId: {
            id = R.id.exo_close;
            // findChildViewById searches the root's descendants, not the root itself, so views
            // inside the nested toolbar layout are found too.
            AppCompatImageButton exoClose = ViewBindings.findChildViewById(rootView, id);
            if (exoClose == null) {
                break missingId;
            }

            id = R.id.exo_loader;
            ProgressBar exoLoader = ViewBindings.findChildViewById(rootView, id);
            if (exoLoader == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            // The found view must really be a DefaultTimeBar; a different class under this id
            // fails at this assignment with ClassCastException.
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.gr_toolbar_views;
            Group grToolbarViews = ViewBindings.findChildViewById(rootView, id);
            if (grToolbarViews == null) {
                break missingId;
            }

            id = R.id.tv_instance_replay_title;
            FontoTextView tvInstanceReplayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInstanceReplayTitle == null) {
                break missingId;
            }

            id = R.id.tv_live;
            FontoTextView tvLive = ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) {
                break missingId;
            }

            id = R.id.tv_session_timer;
            FontoTextView tvSessionTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionTimer == null) {
                break missingId;
            }

            id = R.id.v_court_state_recording;
            View vCourtStateRecording = ViewBindings.findChildViewById(rootView, id);
            if (vCourtStateRecording == null) {
                break missingId;
            }

            id = R.id.v_toolbar_replay;
            // The toolbar is itself a ConstraintLayout and must be present like the other
            // children.
            ConstraintLayout vToolbarReplay = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarReplay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ViewPlayerPreviewControlsBinding((ConstraintLayout) rootView, exoClose,
                    exoLoader, exoPause, exoPlay, exoProgress, grToolbarViews,
                    tvInstanceReplayTitle, tvLive, tvSessionTimer, vCourtStateRecording,
                    vToolbarReplay);
        }
        // Converts the numeric id to its resource name so the error shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
