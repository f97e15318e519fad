/*
 * Holds typed references to the view_own_leaderboard_info layout: a LinearLayout root with an
 * avatar and four text views. Callers either inflate the layout or pass an existing root to bind.
 * Both inflate paths end in bind, which looks up the five children in a fixed order. bind builds
 * the immutable instance only when all five exist; otherwise it throws and names the first missing
 * child.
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

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewOwnLeaderboardInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleAvatar caOwnAvatar;

    @NonNull
    public final FontoTextView tvOwnName;

    @NonNull
    public final FontoTextView tvOwnRank;

    @NonNull
    public final FontoTextView tvOwnSpeed;

    @NonNull
    public final FontoTextView tvSpeedUnitsType;

    /**
     * Private, so every instance comes from bind with all five children found.
     */
    private ViewOwnLeaderboardInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CircleAvatar caOwnAvatar, @NonNull FontoTextView tvOwnName,
            @NonNull FontoTextView tvOwnRank, @NonNull FontoTextView tvOwnSpeed,
            @NonNull FontoTextView tvSpeedUnitsType) {
        this.rootView = rootView;
        this.caOwnAvatar = caOwnAvatar;
        this.tvOwnName = tvOwnName;
        this.tvOwnRank = tvOwnRank;
        this.tvOwnSpeed = tvOwnSpeed;
        this.tvSpeedUnitsType = tvSpeedUnitsType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOwnLeaderboardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOwnLeaderboardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only shapes layout params. With attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_own_leaderboard_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOwnLeaderboardInfoBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first missing child.
        // For example, if the avatar and tv_own_name exist but tv_own_rank is absent, the break
        // happens at the third check and the message names tv_own_rank. Later children are then
        // not checked.
        missingId: {
            id = R.id.ca_own_avatar;
            // findChildViewById searches the root's descendants, not the root itself.
            CircleAvatar caOwnAvatar = ViewBindings.findChildViewById(rootView, id);
            if (caOwnAvatar == null) {
                break missingId;
            }

            id = R.id.tv_own_name;
            FontoTextView tvOwnName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnName == null) {
                break missingId;
            }

            id = R.id.tv_own_rank;
            FontoTextView tvOwnRank = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnRank == null) {
                break missingId;
            }

            id = R.id.tv_own_speed;
            FontoTextView tvOwnSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnSpeed == null) {
                break missingId;
            }

            id = R.id.tv_speed_units_type;
            FontoTextView tvSpeedUnitsType = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedUnitsType == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ViewOwnLeaderboardInfoBinding((LinearLayout) rootView, caOwnAvatar, tvOwnName,
                    tvOwnRank, tvOwnSpeed, tvSpeedUnitsType);
        }
        // Converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
