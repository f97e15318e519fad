/*
 * Binds the moments highlight item, a ConstraintLayout with one preview image, to a typed field.
 * inflate creates the views from item_my_moments_highlight, and bind finds the image by id or
 * throws.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class ItemMyMomentsHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHighlightPreview;

  private ItemMyMomentsHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHighlightPreview) {
    this.rootView = rootView;
    this.ivHighlightPreview = ivHighlightPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMomentsHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMomentsHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_my_moments_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMomentsHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any break here means the preview image is missing, and the message
      // names its id.
      id = R.id.ivHighlightPreview;
      ImageView ivHighlightPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightPreview == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ItemMyMomentsHighlightBinding((ConstraintLayout) rootView, ivHighlightPreview);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
