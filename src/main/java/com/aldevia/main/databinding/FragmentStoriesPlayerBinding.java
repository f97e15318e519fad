/*
 * View binding for the stories player layout, exposing its root and the ComposeView inside it.
 * Both inflate overloads end in bind, which finds the ComposeView by id under the given root. It
 * then either wraps the pair or throws with the missing id's resource name.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

/**
 * View binding for fragment_stories_player: a root FrameLayout holding the ComposeView that draws
 * the stories.
 */
public final class FragmentStoriesPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView compose;

  private FragmentStoriesPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and keeps only the layout params the layout itself
    // declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind receives the layout
    // root itself. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_stories_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the shared error path below instead of
    // repeating the throw.
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // The cast assumes the root came from this layout; any other root type throws
      // ClassCastException.
      return new FragmentStoriesPlayerBinding((FrameLayout) rootView, compose);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
