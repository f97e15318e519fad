/*
 * Holds typed references to the views of the activity_live_favourites layout under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the root to bind,
 * which looks up the star image, the list and three text views by id before calling the private
 * constructor. A missing view stops bind and raises a NullPointerException that carries the
 * resource name of its id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityLiveFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with id iv_fav_star must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivFavStar;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final FontoTextView tvFavEmpty;

  @NonNull
  public final FontoTextView tvFavEmptyHint;

  @NonNull
  public final FontoTextView tvFavHint;

  private ActivityLiveFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFavStar, @NonNull RecyclerView rvFav,
      @NonNull FontoTextView tvFavEmpty, @NonNull FontoTextView tvFavEmptyHint,
      @NonNull FontoTextView tvFavHint) {
    this.rootView = rootView;
    this.ivFavStar = ivFavStar;
    this.rvFav = rvFav;
    this.tvFavEmpty = tvFavEmpty;
    this.tvFavEmptyHint = tvFavEmptyHint;
    this.tvFavHint = tvFavHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order iv_fav_star, rv_fav, tv_fav_empty, tv_fav_empty_hint,
    // tv_fav_hint. If both hint views are missing, only tv_fav_empty_hint is reported, because the
    // first break ends the block.
    missingId: {
      id = R.id.iv_fav_star;
      AppCompatImageView ivFavStar = ViewBindings.findChildViewById(rootView, id);
      if (ivFavStar == null) {
        break missingId;
      }

      id = R.id.rv_fav;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.tv_fav_empty;
      FontoTextView tvFavEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFavEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fav_empty_hint;
      FontoTextView tvFavEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFavEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_fav_hint;
      FontoTextView tvFavHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFavHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a layout with a different root type
      // throws ClassCastException.
      return new ActivityLiveFavouritesBinding((ConstraintLayout) rootView, ivFavStar, rvFav,
          tvFavEmpty, tvFavEmptyHint, tvFavHint);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
