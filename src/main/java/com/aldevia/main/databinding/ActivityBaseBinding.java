/*
 * Wraps the views of the activity_base layout. inflate builds the view tree and passes its root to
 * bind. bind looks up the required children by id and returns a binding whose fields point at
 * them, or throws when one is absent. The root RelativeLayout is exposed twice, as getRoot() and
 * as main, and the toolbar child is wrapped in its own ViewToolbarBinding.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.aldevia.main.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final ViewToolbarBinding toolbarMain;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull MaterialSearchView searchView, @NonNull ViewToolbarBinding toolbarMain) {
    this.rootView = rootView;
    this.main = main;
    this.searchView = searchView;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for it; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The root itself is the main view, so main and getRoot() return the same object; a root
      // that is not a RelativeLayout fails this cast.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // The toolbar view is handed to the included layout's own binding, which does its own
      // lookups beneath it.
      ViewToolbarBinding binding_toolbarMain = ViewToolbarBinding.bind(toolbarMain);

      return new ActivityBaseBinding((RelativeLayout) rootView, main, searchView,
          binding_toolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
