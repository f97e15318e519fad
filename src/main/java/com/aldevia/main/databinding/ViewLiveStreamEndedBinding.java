/*
 * Holds typed references to the views of the view_live_stream_ended layout: a ConstraintLayout
 * root with one image view and one text view. Callers either inflate the layout through an inflate
 * overload or pass an existing root view to bind. Both inflate paths end in bind, which looks up
 * each child by id and builds the instance only when every child is found. After construction the
 * references never change.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewLiveStreamEndedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icNoBroadcast;

    @NonNull
    public final FontoTextView tvNoBroadcast;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only once both
     * children are found.
     */
    private ViewLiveStreamEndedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icNoBroadcast, @NonNull FontoTextView tvNoBroadcast) {
        this.rootView = rootView;
        this.icNoBroadcast = icNoBroadcast;
        this.tvNoBroadcast = tvNoBroadcast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveStreamEndedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveStreamEndedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only shapes layout params, and attaching is
        // done by hand just below. If attachToParent is true while parent is null, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.view_live_stream_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveStreamEndedBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Each lookup sets id before it searches, so after a break id names the first child that
        // was not found. For example, if ic_no_broadcast exists but tv_no_broadcast does not, id
        // ends as R.id.tv_no_broadcast.
        missingId: {
            id = R.id.ic_no_broadcast;
            AppCompatImageView icNoBroadcast = ViewBindings.findChildViewById(rootView, id);
            if (icNoBroadcast == null) {
                break missingId;
            }

            id = R.id.tv_no_broadcast;
            FontoTextView tvNoBroadcast = ViewBindings.findChildViewById(rootView, id);
            if (tvNoBroadcast == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ViewLiveStreamEndedBinding((ConstraintLayout) rootView, icNoBroadcast,
                    tvNoBroadcast);
        }
        // Turns the numeric id into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
