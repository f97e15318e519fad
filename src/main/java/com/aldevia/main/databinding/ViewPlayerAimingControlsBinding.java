/*
 * Holds typed references to the view_player_aiming_controls layout: a ConstraintLayout root with a
 * ProgressBar and two ImageButtons named for play and pause. inflate and bind both end in bind.
 * bind finds the three children by id in a fixed order and creates the immutable instance only if
 * all are present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class ViewPlayerAimingControlsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar exoLoader;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    /**
     * Private, so bind is the only source of instances and every field is non-null.
     */
    private ViewPlayerAimingControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar exoLoader, @NonNull ImageButton exoPause,
            @NonNull ImageButton exoPlay) {
        this.rootView = rootView;
        this.exoLoader = exoLoader;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerAimingControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerAimingControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is done below. With attachToParent true
        // and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_player_aiming_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerAimingControlsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // id is updated before each lookup, so after a break it names the first child not found.
        // For example, if exo_loader exists but exo_pause does not, the message names exo_pause
        // and exo_play is never searched.
        missingId: {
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

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
            return new ViewPlayerAimingControlsBinding((ConstraintLayout) rootView, exoLoader,
                    exoPause, exoPlay);
        }
        // The resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
