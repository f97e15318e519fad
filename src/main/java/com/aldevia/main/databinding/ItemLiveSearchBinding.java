/*
 * Binds the live search row layout to typed fields. inflate builds the view tree, and bind looks
 * up the star toggle and the facility text by id, failing fast when either is absent. The
 * LinearLayout root is the view passed to bind.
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

import com.aldevia.main.R;
import com.aldevia.main.views.RotateStarToggleButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemLiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RotateStarToggleButton ivFavoriteIndicator;

  @NonNull
  public final FontoTextView tvLiveFacility;

  private ItemLiveSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RotateStarToggleButton ivFavoriteIndicator, @NonNull FontoTextView tvLiveFacility) {
    this.rootView = rootView;
    this.ivFavoriteIndicator = ivFavoriteIndicator;
    this.tvLiveFacility = tvLiveFacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params; attaching
    // is done separately by addView when asked.
    View root = inflater.inflate(R.layout.item_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block can name it.
    missingId: {
      id = R.id.iv_favorite_indicator;
      RotateStarToggleButton ivFavoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIndicator == null) {
        break missingId;
      }

      id = R.id.tv_live_facility;
      FontoTextView tvLiveFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFacility == null) {
        break missingId;
      }

      return new ItemLiveSearchBinding((LinearLayout) rootView, ivFavoriteIndicator,
          tvLiveFacility);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // is thrown only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
