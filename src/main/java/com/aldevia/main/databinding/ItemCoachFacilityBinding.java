/*
 * Holds typed references to the views of the coach facility item layout, whose root is a CardView.
 * Both inflate methods end in bind, and bind also works on a view that was inflated elsewhere.
 * bind looks up eight required children by id in declaration order and builds the instance only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. Each
 * reference is final and assigned once in the private constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemCoachFacilityBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the passed view to CardView, so binding a view
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleAvatar caFacilityLogo;

  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final FontoTextView tvActiveCourtsCount;

  @NonNull
  public final FontoTextView tvCourtsCount;

  @NonNull
  public final FontoTextView tvFacilityLocation;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSportName;

  @NonNull
  public final AppCompatImageView vActiveCourtsIndicator;

  private ItemCoachFacilityBinding(@NonNull CardView rootView, @NonNull CircleAvatar caFacilityLogo,
      @NonNull AppCompatImageView ivSportType, @NonNull FontoTextView tvActiveCourtsCount,
      @NonNull FontoTextView tvCourtsCount, @NonNull FontoTextView tvFacilityLocation,
      @NonNull FontoTextView tvFacilityName, @NonNull FontoTextView tvSportName,
      @NonNull AppCompatImageView vActiveCourtsIndicator) {
    this.rootView = rootView;
    this.caFacilityLogo = caFacilityLogo;
    this.ivSportType = ivSportType;
    this.tvActiveCourtsCount = tvActiveCourtsCount;
    this.tvCourtsCount = tvCourtsCount;
    this.tvFacilityLocation = tvFacilityLocation;
    this.tvFacilityName = tvFacilityName;
    this.tvSportName = tvSportName;
    this.vActiveCourtsIndicator = vActiveCourtsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params for the root from
    // parent, while keeping the inflated root as the returned view instead of parent.
    View root = inflater.inflate(R.layout.item_coach_facility, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachFacilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out with id still set to the view it wanted. For example, a layout
    // lacking tv_sport_name passes the first six lookups, then reaches the throw with id equal to
    // R.id.tv_sport_name.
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

      id = R.id.tv_active_courts_count;
      FontoTextView tvActiveCourtsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCourtsCount == null) {
        break missingId;
      }

      id = R.id.tv_courts_count;
      FontoTextView tvCourtsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsCount == null) {
        break missingId;
      }

      id = R.id.tv_facility_location;
      FontoTextView tvFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityLocation == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      FontoTextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      FontoTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.v_active_courts_indicator;
      AppCompatImageView vActiveCourtsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vActiveCourtsIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root itself is not looked up,
      // only cast.
      return new ItemCoachFacilityBinding((CardView) rootView, caFacilityLogo, ivSportType,
          tvActiveCourtsCount, tvCourtsCount, tvFacilityLocation, tvFacilityName, tvSportName,
          vActiveCourtsIndicator);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
