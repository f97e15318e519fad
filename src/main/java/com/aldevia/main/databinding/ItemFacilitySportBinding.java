/*
 * Turns the item_facility_sport layout into a holder of typed view references, so callers reach
 * each child without repeated lookups. inflate builds the view tree and hands it to bind. bind
 * finds each child by id, wraps the two included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. If a child is absent, bind throws a
 * NullPointerException naming the first id it could not find, so any returned instance has every
 * field set. The root is cast to ConstraintLayout, so bind expects a view of that type.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ItemFacilitySportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glPaddingBottom;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final Guideline glPaddingTop;

  @NonNull
  public final AppCompatImageView ivIcSelected;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSportName;

  /**
   * Holds the included divider through its own binding class rather than as a raw view, so its
   * children are reached through that binding.
   */
  @NonNull
  public final DividerHorizontalGrayBinding vDivider;

  @NonNull
  public final ViewSportClubAvatarBinding vSportClubAvatar;

  private ItemFacilitySportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glPaddingBottom, @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart, @NonNull Guideline glPaddingTop,
      @NonNull AppCompatImageView ivIcSelected, @NonNull FontoTextView tvFacilityName,
      @NonNull FontoTextView tvSportName, @NonNull DividerHorizontalGrayBinding vDivider,
      @NonNull ViewSportClubAvatarBinding vSportClubAvatar) {
    this.rootView = rootView;
    this.glPaddingBottom = glPaddingBottom;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.glPaddingTop = glPaddingTop;
    this.ivIcSelected = ivIcSelected;
    this.tvFacilityName = tvFacilityName;
    this.tvSportName = tvSportName;
    this.vDivider = vDivider;
    this.vSportClubAvatar = vSportClubAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilitySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no parent layout params are applied to the root, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is always false here. When
    // attachToParent is true, the next line attaches the view by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_facility_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilitySportBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, this order decides
      // which id the exception reports.
      id = R.id.gl_padding_bottom;
      Guideline glPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingBottom == null) {
        break missingId;
      }

      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.gl_padding_top;
      Guideline glPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingTop == null) {
        break missingId;
      }

      id = R.id.iv_ic_selected;
      AppCompatImageView ivIcSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIcSelected == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing divider is reported as
      // v_divider rather than failing inside the included binding.
      DividerHorizontalGrayBinding binding_vDivider = DividerHorizontalGrayBinding.bind(vDivider);

      id = R.id.v_sport_club_avatar;
      View vSportClubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vSportClubAvatar == null) {
        break missingId;
      }
      ViewSportClubAvatarBinding binding_vSportClubAvatar = ViewSportClubAvatarBinding.bind(vSportClubAvatar);

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ItemFacilitySportBinding((ConstraintLayout) rootView, glPaddingBottom,
          glPaddingEnd, glPaddingStart, glPaddingTop, ivIcSelected, tvFacilityName, tvSportName,
          binding_vDivider, binding_vSportClubAvatar);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, for
    // example ending in id/tv_sport_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
