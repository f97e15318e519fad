/*
 * Binds the view_sport_club_avatar layout, a ConstraintLayout holding a CircleAvatar and an
 * AppCompatImageView, to typed fields. inflate creates the view tree and defers to bind. bind
 * looks up both children by id. If either child is absent, it fails with that id's resource name
 * instead of returning a partly filled binding.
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

public final class ViewSportClubAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleAvatar caFacilityLogo;

  @NonNull
  public final AppCompatImageView ivSportType;

  private ViewSportClubAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleAvatar caFacilityLogo, @NonNull AppCompatImageView ivSportType) {
    this.rootView = rootView;
    this.caFacilityLogo = caFacilityLogo;
    this.ivSportType = ivSportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportClubAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportClubAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.view_sport_club_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportClubAvatarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    // A break from this labeled block skips the return and lands on the error path below; the
    // block cannot end normally because it finishes with a return.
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

      // Both children were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewSportClubAvatarBinding((ConstraintLayout) rootView, caFacilityLogo,
          ivSportType);
    }
    // Example: if ca_facility_logo is found but iv_sport_type is not, id is R.id.iv_sport_type
    // here, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
