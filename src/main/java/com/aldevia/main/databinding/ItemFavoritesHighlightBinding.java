/*
 * Gives typed access to the single preview image in the item_favorites_highlight layout. inflate
 * creates the view tree and passes it to bind. bind looks the image up by id and throws a
 * NullPointerException naming that id if it is absent.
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

public final class ItemFavoritesHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHighlightPreview;

  private ItemFavoritesHighlightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFavoritesHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorites_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesHighlightBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      // This layout's id is camelCase, unlike the snake_case ids of the other layouts shown, so
      // the lookup uses that exact name.
      id = R.id.ivHighlightPreview;
      ImageView ivHighlightPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightPreview == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, and it throws if it is not.
      return new ItemFavoritesHighlightBinding((ConstraintLayout) rootView, ivHighlightPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
