/*
 * Wraps the view_toolbar_sport_club_avatar layout, rooted at a ConstraintLayout, exposing a
 * CircleAvatar, an image view and the root again as vRoot. inflate always inflates without
 * attaching, optionally adds the view to the parent itself, and then calls bind. bind finds the
 * two required children by ID, casts the root, and throws NullPointerException naming the first
 * missing child.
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

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;

public final class ViewToolbarSportClubAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleAvatar caFacilityLogo;

    @NonNull
    public final AppCompatImageView ivSportType;

    @NonNull
    public final ConstraintLayout vRoot;

    private ViewToolbarSportClubAvatarBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CircleAvatar caFacilityLogo,
                                              @NonNull AppCompatImageView ivSportType,
                                              @NonNull ConstraintLayout vRoot) {
        this.rootView = rootView;
        this.caFacilityLogo = caFacilityLogo;
        this.ivSportType = ivSportType;
        this.vRoot = vRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolbarSportClubAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are applied until the returned root is added to a
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarSportClubAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflated root, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.view_toolbar_sport_club_avatar, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarSportClubAvatarBinding bind(@NonNull View rootView) {

        int id;
        // A missing child breaks out with id set to that child's ID; for example, if the avatar is
        // found but the image is not, id holds R.id.iv_sport_type.
        missingId: {
            id = R.id.ca_facility_logo;
            CircleAvatar caFacilityLogo = ViewBindings.findChildViewById(rootView, id);
            if (caFacilityLogo == null) {
                break missingId;
            }

            id = R.id.iv_sport_type;
            AppCompatImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
            if (ivSportType == null) {
                break missingId;
            }

            // vRoot is the root itself, not a child; a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout vRoot = (ConstraintLayout) rootView;

            // getRoot() and vRoot therefore return the same object.
            return new ViewToolbarSportClubAvatarBinding((ConstraintLayout) rootView, caFacilityLogo,
                    ivSportType, vRoot);
        }
        // getResourceName turns the numeric ID into a package:type/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
