/*
 * Gives typed access to the single button in the fragment_origin_highlights_player layout. bind
 * finds goToReels below the root and throws a NullPointerException naming the id if it is absent.
 * Otherwise it wraps the root, which must be a ConstraintLayout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class FragmentOriginHighlightsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain android.widget.Button, so any Button subclass under R.id.goToReels satisfies the
   * inferred cast.
   */
  @NonNull
  public final Button goToReels;

  private FragmentOriginHighlightsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToReels) {
    this.rootView = rootView;
    this.goToReels = goToReels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOriginHighlightsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginHighlightsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is this layout's root and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_origin_highlights_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginHighlightsPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.goToReels;
      Button goToReels = ViewBindings.findChildViewById(rootView, id);
      if (goToReels == null) {
        break missingId;
      }

      return new FragmentOriginHighlightsPlayerBinding((ConstraintLayout) rootView, goToReels);
    }
    // With a single lookup, the only id that can reach this line is R.id.goToReels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
