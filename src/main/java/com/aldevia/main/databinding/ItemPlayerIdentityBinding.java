/*
 * Gives typed access to the views of the item_player_identity layout, made of a LinearLayout root
 * holding five ShapeableImageViews and one AppCompatImageView. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all six are found. A missing child ends the lookup at that ID and raises a
 * NullPointerException that names it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.aldevia.main.R;

public final class ItemPlayerIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView circleIv1;

  @NonNull
  public final ShapeableImageView circleIv2;

  @NonNull
  public final ShapeableImageView circleIv3;

  @NonNull
  public final ShapeableImageView circleIv4;

  @NonNull
  public final ShapeableImageView circleIv5;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Private, so instances are only made by bind once every view has been found.
   */
  private ItemPlayerIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView circleIv1, @NonNull ShapeableImageView circleIv2,
      @NonNull ShapeableImageView circleIv3, @NonNull ShapeableImageView circleIv4,
      @NonNull ShapeableImageView circleIv5, @NonNull AppCompatImageView ivCheck) {
    this.rootView = rootView;
    this.circleIv1 = circleIv1;
    this.circleIv2 = circleIv2;
    this.circleIv3 = circleIv3;
    this.circleIv4 = circleIv4;
    this.circleIv5 = circleIv5;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to create layout params for the root from its XML
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_player_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerIdentityBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the code after the block can name the view that was absent.
    int id;
    // Every failed lookup breaks out of this labeled block. The block ends only with a return, so
    // the code after it runs only for a missing view.
    missingId: {
      id = R.id.circleIv1;
      ShapeableImageView circleIv1 = ViewBindings.findChildViewById(rootView, id);
      if (circleIv1 == null) {
        break missingId;
      }

      id = R.id.circleIv2;
      ShapeableImageView circleIv2 = ViewBindings.findChildViewById(rootView, id);
      if (circleIv2 == null) {
        break missingId;
      }

      id = R.id.circleIv3;
      ShapeableImageView circleIv3 = ViewBindings.findChildViewById(rootView, id);
      if (circleIv3 == null) {
        break missingId;
      }

      id = R.id.circleIv4;
      ShapeableImageView circleIv4 = ViewBindings.findChildViewById(rootView, id);
      if (circleIv4 == null) {
        break missingId;
      }

      id = R.id.circleIv5;
      ShapeableImageView circleIv5 = ViewBindings.findChildViewById(rootView, id);
      if (circleIv5 == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemPlayerIdentityBinding((LinearLayout) rootView, circleIv1, circleIv2, circleIv3,
          circleIv4, circleIv5, ivCheck);
    }
    // getResourceName turns the numeric ID into its readable resource name, in package:type/name
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
