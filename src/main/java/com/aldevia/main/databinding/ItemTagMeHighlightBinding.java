/*
 * Holds direct references to the views of the item_tag_me_highlight layout: a constraint-layout
 * root and one preview ImageView, so callers avoid repeated view lookups. An instance comes either
 * from inflating the layout or from binding an existing view, and both paths end in bind, which
 * resolves the child and fails at once if it is absent.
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

public final class ItemTagMeHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHighlightPreview;

  private ItemTagMeHighlightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTagMeHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagMeHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // then done by hand below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tag_me_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagMeHighlightBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every missing-view case to one shared error path, while a view that
    // is found returns from inside the block.
    missingId: {
      id = R.id.ivHighlightPreview;
      ImageView ivHighlightPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemTagMeHighlightBinding((ConstraintLayout) rootView, ivHighlightPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
