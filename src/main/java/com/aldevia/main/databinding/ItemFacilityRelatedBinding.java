/*
 * Wraps the related-facility item layout in a ViewBinding with direct access to its logo image and
 * name text view. The layout's root is a LinearLayout. inflate creates the layout and passes it to
 * bind. bind finds both children by id and builds the binding, or throws naming the first id it
 * could not find. Every field is final, so the binding is fixed once built.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemFacilityRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRelatedLogo;

  @NonNull
  public final FontoTextView tvRelatedName;

  private ItemFacilityRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRelatedLogo, @NonNull FontoTextView tvRelatedName) {
    this.rootView = rootView;
    this.ivRelatedLogo = ivRelatedLogo;
    this.tvRelatedName = tvRelatedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root while the parent still supplies
    // layout params. Attaching happens separately below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_facility_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityRelatedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_related_logo;
      AppCompatImageView ivRelatedLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedLogo == null) {
        break missingId;
      }

      id = R.id.tv_related_name;
      FontoTextView tvRelatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFacilityRelatedBinding((LinearLayout) rootView, ivRelatedLogo, tvRelatedName);
    }
    // Converts the integer id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
