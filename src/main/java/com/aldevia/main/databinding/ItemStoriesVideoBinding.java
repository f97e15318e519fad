/*
 * Wraps the stories video item layout, which holds a player view, favorite and share icons and two
 * session text views under a ConstraintLayout root. A binding is created either by inflate
 * followed by bind, or by bind alone on a view that already exists. bind requires all five
 * children and throws for the first id it cannot find. The resource ids here are camelCase, so
 * each field name matches its R.id name exactly.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemStoriesVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivShare;

  /**
   * The ExoPlayer view; this binding only holds it and sets no player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FontoTextView tvSessionDetails;

  @NonNull
  public final FontoTextView tvSessionName;

  private ItemStoriesVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivShare, @NonNull PlayerView playerView,
      @NonNull FontoTextView tvSessionDetails, @NonNull FontoTextView tvSessionName) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.playerView = playerView;
    this.tvSessionDetails = tvSessionDetails;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach false returns the item root; the item is
    // attached by hand afterwards if requested.
    View root = inflater.inflate(R.layout.item_stories_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The player view is looked up in the same way as the plain views, and its absence is
      // reported like any other.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvSessionDetails;
      FontoTextView tvSessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDetails == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      FontoTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemStoriesVideoBinding((ConstraintLayout) rootView, ivFavorite, ivShare,
          playerView, tvSessionDetails, tvSessionName);
    }
    // getResourceName turns the failing id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
