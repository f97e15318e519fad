/*
 * Wraps the highlight clips player layout, exposing its single FrameLayout container next to the
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which requires the
 * container to be present.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class FragmentHighlightClipsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rootPager;

  private FragmentHighlightClipsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rootPager) {
    this.rootView = rootView;
    this.rootPager = rootPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightClipsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightClipsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens separately, so
    // bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_highlight_clips_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightClipsPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rootPager;
      // With only one required view, reaching the throw below always means rootPager was not
      // found.
      FrameLayout rootPager = ViewBindings.findChildViewById(rootView, id);
      if (rootPager == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a ConstraintLayout.
      return new FragmentHighlightClipsPlayerBinding((ConstraintLayout) rootView, rootPager);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
