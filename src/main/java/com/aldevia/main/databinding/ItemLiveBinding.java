/*
 * Gives typed access to the views of the item_live card: club logo, sport type icon, a
 * RotateStarToggleButton favorite indicator and four FontoTextView fields for facility name,
 * location, court count and subscription type. Both inflate overloads inflate the layout and pass
 * the result to bind. bind checks all seven required children in declaration order and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * missing id. The view tree is created outside this class and the binding only keeps references to
 * it.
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

import com.aldevia.main.R;
import com.aldevia.main.views.RotateStarToggleButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemLiveBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot; despite its name it is the outermost
   * view, not a child.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivClubLogo;

  @NonNull
  public final RotateStarToggleButton ivFavoriteIndicator;

  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final FontoTextView tvAmountOfCourts;

  @NonNull
  public final FontoTextView tvFacilityLocation;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSubscriptionType;

  /**
   * Private so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private ItemLiveBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivClubLogo,
      @NonNull RotateStarToggleButton ivFavoriteIndicator,
      @NonNull AppCompatImageView ivSportType, @NonNull FontoTextView tvAmountOfCourts,
      @NonNull FontoTextView tvFacilityLocation, @NonNull FontoTextView tvFacilityName,
      @NonNull FontoTextView tvSubscriptionType) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivFavoriteIndicator = ivFavoriteIndicator;
    this.ivSportType = ivSportType;
    this.tvAmountOfCourts = tvAmountOfCourts;
    this.tvFacilityLocation = tvFacilityLocation;
    this.tvFacilityName = tvFacilityName;
    this.tvSubscriptionType = tvSubscriptionType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach, so the card's root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root correct layout params while
    // leaving the attach step to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so whichever lookup fails leaves its id here for
    // the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.iv_club_logo;
      AppCompatImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_favorite_indicator;
      // The lookup is generic, so the result is typed by the variable; a view with this id of
      // another class would fail with ClassCastException.
      RotateStarToggleButton ivFavoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIndicator == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      AppCompatImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_courts;
      FontoTextView tvAmountOfCourts = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfCourts == null) {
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

      id = R.id.tv_subscription_type;
      FontoTextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      // bind's argument becomes the root; it must be a CardView or the cast throws.
      return new ItemLiveBinding((CardView) rootView, ivClubLogo, ivFavoriteIndicator, ivSportType,
          tvAmountOfCourts, tvFacilityLocation, tvFacilityName, tvSubscriptionType);
    }
    // Translates the failed id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
