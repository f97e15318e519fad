/*
 * Binds the scoreboard overlay layout to typed view fields. The static inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id and builds a
 * binding whose fields are final. A missing child stops the lookup with an exception naming that
 * id, so callers get either every view or no binding at all.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentPreviewScoreboardOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group grLinkError;

  @NonNull
  public final AppCompatImageView ivLinkError;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvLinkError;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, which is why every
   * field can be non-null.
   */
  private FragmentPreviewScoreboardOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grLinkError, @NonNull AppCompatImageView ivLinkError,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvLinkError,
      @NonNull ConstraintLayout vRoot, @NonNull WebView webView) {
    this.rootView = rootView;
    this.grLinkError = grLinkError;
    this.ivLinkError = ivLinkError;
    this.toolbar = toolbar;
    this.tvLinkError = tvLinkError;
    this.vRoot = vRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewScoreboardOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewScoreboardOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, then adds the view by
    // hand. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_preview_scoreboard_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewScoreboardOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_link_error;
      FontoTextView tvLinkError = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkError == null) {
        break missingId;
      }

      // The root itself becomes vRoot without any lookup, so vRoot and getRoot() return the same
      // view.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPreviewScoreboardOverlayBinding((ConstraintLayout) rootView, grLinkError,
          ivLinkError, toolbar, tvLinkError, vRoot, webView);
    }
    // Reached only through a break. id still holds the last id tried; for example, if only the web
    // view is absent, it is R.id.web_view. getResourceName turns that id into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
