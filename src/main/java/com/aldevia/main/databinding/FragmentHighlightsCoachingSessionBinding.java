/*
 * Binds the coaching-session highlights layout, which has a stub LinearLayout and a RecyclerView
 * but no toolbar. Callers reach the views through inflate or bind. bind checks the two ids in
 * order and throws, naming the id, if either is absent.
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

public final class FragmentHighlightsCoachingSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoachingStub;

  @NonNull
  public final RecyclerView rvHighlightsList;

  private FragmentHighlightsCoachingSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoachingStub, @NonNull RecyclerView rvHighlightsList) {
    this.rootView = rootView;
    this.llCoachingStub = llCoachingStub;
    this.rvHighlightsList = rvHighlightsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsCoachingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsCoachingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the root is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_highlights_coaching_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsCoachingSessionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order only affects which id is reported. If both views are missing, llCoachingStub is
    // named because it is checked first.
    missingId: {
      id = R.id.llCoachingStub;
      LinearLayout llCoachingStub = ViewBindings.findChildViewById(rootView, id);
      if (llCoachingStub == null) {
        break missingId;
      }

      id = R.id.rvHighlightsList;
      RecyclerView rvHighlightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightsList == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentHighlightsCoachingSessionBinding((ConstraintLayout) rootView,
          llCoachingStub, rvHighlightsList);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
