/*
 * Finds the badge and title text views inside the tab_sessioninfo layout, whose root must be a
 * ConstraintLayout, and keeps them with the root for typed access. inflate always inflates without
 * attaching, then adds the root to the parent itself when asked, and passes the view to bind. bind
 * throws a NullPointerException naming the first child id it cannot find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class TabSessioninfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoTextView ivTabBadge;

  @NonNull
  public final FontoTextView tvTabTitle;

  private TabSessioninfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoTextView ivTabBadge, @NonNull FontoTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabBadge = ivTabBadge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSessioninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSessioninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // gets the right view; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_sessioninfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSessioninfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing, for
    // example R.id.tv_tab_title if only the badge was found.
    missingId: {
      id = R.id.iv_tab_badge;
      FontoTextView ivTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBadge == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      FontoTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new TabSessioninfoBinding((ConstraintLayout) rootView, ivTabBadge, tvTabTitle);
    }
    // Turns the id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
