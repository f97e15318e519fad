/*
 * Binds the my-moments session highlights layout, which holds a stub LinearLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks
 * up both children in order and either constructs the binding or throws, naming the first missing
 * id.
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

public final class FragmentHighlightsMyMomentsSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyMomentsStub;

  @NonNull
  public final RecyclerView rvHighlightsList;

  private FragmentHighlightsMyMomentsSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMyMomentsStub, @NonNull RecyclerView rvHighlightsList) {
    this.rootView = rootView;
    this.llMyMomentsStub = llMyMomentsStub;
    this.rvHighlightsList = rvHighlightsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsMyMomentsSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsMyMomentsSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is attached here by hand and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_highlights_my_moments_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsMyMomentsSessionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks the stub before the list, so a layout missing both reports llMyMomentsStub and never
    // looks up rvHighlightsList.
    missingId: {
      id = R.id.llMyMomentsStub;
      LinearLayout llMyMomentsStub = ViewBindings.findChildViewById(rootView, id);
      if (llMyMomentsStub == null) {
        break missingId;
      }

      id = R.id.rvHighlightsList;
      RecyclerView rvHighlightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightsList == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new FragmentHighlightsMyMomentsSessionBinding((ConstraintLayout) rootView,
          llMyMomentsStub, rvHighlightsList);
    }
    // The exception names the missing view by its resource name, taken from the id the failed
    // lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
