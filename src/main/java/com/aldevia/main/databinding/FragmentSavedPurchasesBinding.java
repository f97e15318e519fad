/*
 * View binding for fragment_saved_purchases, with no observable state. inflate creates the view
 * tree, and bind looks up the two required children by id and wraps them together with the root.
 * If a child is missing, bind throws a NullPointerException that names its id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;

public final class FragmentSavedPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewSavedCard;

  @NonNull
  public final PSToolbar toolbar;

  private FragmentSavedPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewSavedCard, @NonNull PSToolbar toolbar) {
    this.rootView = rootView;
    this.composeViewSavedCard = composeViewSavedCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the view is
    // added below.
    View root = inflater.inflate(R.layout.fragment_saved_purchases, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPurchasesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.composeViewSavedCard;
      ComposeView composeViewSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (composeViewSavedCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSavedPurchasesBinding((ConstraintLayout) rootView, composeViewSavedCard,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
