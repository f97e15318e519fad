/*
 * Binds the highlights screen layout: a stub LinearLayout, a RecyclerView for the list and the
 * toolbar, under a ConstraintLayout root. inflate creates the tree and defers to bind, the only
 * caller of the private constructor. bind checks that every child exists before constructing, so
 * each public field is non-null once a binding exists.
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

public final class FragmentHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHighlightsStub;

  @NonNull
  public final RecyclerView rvHighlightsList;

  @NonNull
  public final PSToolbar toolbar;

  private FragmentHighlightsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_highlights, parent, false);
    // Attaching after inflation keeps the returned root equal to the layout's own root. parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss jumps straight past the constructor with id still set to that view. For example, a
    // layout lacking rvHighlightsList exits with id equal to R.id.rvHighlightsList, and the
    // toolbar is never looked up.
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

      return new FragmentHighlightsBinding((ConstraintLayout) rootView, llHighlightsStub,
          rvHighlightsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
