/*
 * Wraps the favorites highlights layout in a view-binding object that exposes its stub
 * LinearLayout, RecyclerView and toolbar as fields. Both inflate methods go through bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;

public final class FragmentFavoritesHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHighlightsStub;

  @NonNull
  public final RecyclerView rvHighlightsList;

  @NonNull
  public final PSToolbar toolbar;

  private FragmentFavoritesHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHighlightsStub, @NonNull RecyclerView rvHighlightsList,
      @NonNull PSToolbar toolbar) {
    this.rootView = rootView;
    this.llHighlightsStub = llHighlightsStub;
    this.rvHighlightsList = rvHighlightsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the parent only supplies layout params, and
    // the root is added by hand only when asked. A null parent combined with attachToParent true
    // fails on addView.
    View root = inflater.inflate(R.layout.fragment_favorites_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesHighlightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order and stop at the first failure. If the stub and the list are
    // present but the toolbar is absent, id is still R.id.toolbar when the block is left.
    missingId: {
      id = R.id.llHighlightsStub;
      LinearLayout llHighlightsStub = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightsStub == null) {
        break missingId;
      }

      id = R.id.rvHighlightsList;
      RecyclerView rvHighlightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentFavoritesHighlightsBinding((ConstraintLayout) rootView, llHighlightsStub,
          rvHighlightsList, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
