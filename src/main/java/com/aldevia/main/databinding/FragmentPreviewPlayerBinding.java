/*
 * Binds the fragment_preview_player layout: an ExoPlayer view, a constraint Group, an image view
 * and a text view, plus the root exposed a second time as vRoot. bind looks up the four children
 * by id and fails with a NullPointerException naming the first absent one. It then passes the root
 * twice to the constructor, so rootView and vRoot always refer to the same ConstraintLayout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentPreviewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its view must be a SimpleExoPlayerView from the ExoPlayer UI library or a subclass, or the
   * inferred cast in bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleExoPlayerView exoPlayer;

  /**
   * A ConstraintLayout Group is a helper view whose visibility applies to the views it references.
   * Those references come from the layout, not from this class.
   */
  @NonNull
  public final Group grLinkError;

  @NonNull
  public final AppCompatImageView ivLinkError;

  @NonNull
  public final FontoTextView tvLinkError;

  /**
   * The same object as rootView and getRoot(), not a separate container.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private FragmentPreviewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleExoPlayerView exoPlayer, @NonNull Group grLinkError,
      @NonNull AppCompatImageView ivLinkError, @NonNull FontoTextView tvLinkError,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.grLinkError = grLinkError;
    this.ivLinkError = ivLinkError;
    this.tvLinkError = tvLinkError;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is this layout's root, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.exo_player;
      SimpleExoPlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.gr_link_error;
      Group grLinkError = ViewBindings.findChildViewById(rootView, id);
      if (grLinkError == null) {
        break missingId;
      }

      id = R.id.iv_link_error;
      AppCompatImageView ivLinkError = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkError == null) {
        break missingId;
      }

      id = R.id.tv_link_error;
      FontoTextView tvLinkError = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkError == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below the root's
      // children and would never return the root itself. The cast is used instead.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new FragmentPreviewPlayerBinding((ConstraintLayout) rootView, exoPlayer, grLinkError,
          ivLinkError, tvLinkError, vRoot);
    }
    // Only the four looked-up ids can reach this line. vRoot cannot be missing, because it is the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
