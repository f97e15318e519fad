/*
 * Holds typed references to the three views of the coaching highlight item layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout, attach it on request, and pass the
 * root to bind. bind resolves each child by id and either returns a complete binding or throws,
 * naming the first id it could not find.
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

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemCoachingHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHighlightPreview;

  @NonNull
  public final ConstraintLayout llSessionType;

  @NonNull
  public final FontoTextView tvSessionType;

  private ItemCoachingHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHighlightPreview, @NonNull ConstraintLayout llSessionType,
      @NonNull FontoTextView tvSessionType) {
    this.rootView = rootView;
    this.ivHighlightPreview = ivHighlightPreview;
    this.llSessionType = llSessionType;
    this.tvSessionType = tvSessionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachingHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachingHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, yet
    // still returns the root itself. Attaching follows by hand.
    View root = inflater.inflate(R.layout.item_coaching_highlight, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachingHighlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // Ids are matched exactly as declared in the layout, so renaming one there without updating
      // its constant here makes bind throw.
      id = R.id.ivHighlightPreview;
      ImageView ivHighlightPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightPreview == null) {
        break missingId;
      }

      id = R.id.ll_session_type;
      ConstraintLayout llSessionType = ViewBindings.findChildViewById(rootView, id);
      if (llSessionType == null) {
        break missingId;
      }

      id = R.id.tvSessionType;
      FontoTextView tvSessionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionType == null) {
        break missingId;
      }

      return new ItemCoachingHighlightBinding((ConstraintLayout) rootView, ivHighlightPreview,
          llSessionType, tvSessionType);
    }
    // id holds whichever lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
