/*
 * Wraps R.layout.fragment_highlights_tag_me_session, which must contain a LinearLayout with id
 * llTagMeStub and a RecyclerView with id rvHighlightsList under a ConstraintLayout root. inflate
 * loads the layout and passes its root to bind. bind then finds both views by id and builds the
 * immutable holder, or throws naming the first id it could not find.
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

public final class FragmentHighlightsTagMeSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTagMeStub;

  @NonNull
  public final RecyclerView rvHighlightsList;

  private FragmentHighlightsTagMeSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTagMeStub, @NonNull RecyclerView rvHighlightsList) {
    this.rootView = rootView;
    this.llTagMeStub = llTagMeStub;
    this.rvHighlightsList = rvHighlightsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsTagMeSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsTagMeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_highlights_tag_me_session, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsTagMeSessionBinding bind(@NonNull View rootView) {
    int id;
    // llTagMeStub is checked first, so when both views are missing the error names llTagMeStub.
    missingId: {
      id = R.id.llTagMeStub;
      LinearLayout llTagMeStub = ViewBindings.findChildViewById(rootView, id);
      if (llTagMeStub == null) {
        break missingId;
      }

      id = R.id.rvHighlightsList;
      RecyclerView rvHighlightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightsList == null) {
        break missingId;
      }

      return new FragmentHighlightsTagMeSessionBinding((ConstraintLayout) rootView, llTagMeStub,
          rvHighlightsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
