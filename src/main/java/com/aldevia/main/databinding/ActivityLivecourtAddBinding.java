/*
 * Gives typed access to four named children of the activity_livecourt_add layout, whose root is a
 * LinearLayout. inflate builds the view tree and then calls bind. bind looks up each child by id
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name. An instance only holds the views; it has no observable state and no rebind cycle.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityLivecourtAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoButton btnLivecourtAdd;

  @NonNull
  public final GridView gvLivecourtAdd;

  @NonNull
  public final FontoTextView tvGroupsEmpty;

  @NonNull
  public final FontoTextView tvLivecourtManual;

  private ActivityLivecourtAddBinding(@NonNull LinearLayout rootView,
      @NonNull FontoButton btnLivecourtAdd, @NonNull GridView gvLivecourtAdd,
      @NonNull FontoTextView tvGroupsEmpty, @NonNull FontoTextView tvLivecourtManual) {
    this.rootView = rootView;
    this.btnLivecourtAdd = btnLivecourtAdd;
    this.gvLivecourtAdd = gvLivecourtAdd;
    this.tvGroupsEmpty = tvGroupsEmpty;
    this.tvLivecourtManual = tvLivecourtManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivecourtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivecourtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind runs on the new tree, then attaches by
    // hand; parent still supplies layout params, and it must be non-null when attachToParent is
    // true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_livecourt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivecourtAddBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path, and id keeps the last id
    // tried, so the message names the view that was missing.
    missingId: {
      id = R.id.btn_livecourt_add;
      FontoButton btnLivecourtAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLivecourtAdd == null) {
        break missingId;
      }

      id = R.id.gv_livecourt_add;
      GridView gvLivecourtAdd = ViewBindings.findChildViewById(rootView, id);
      if (gvLivecourtAdd == null) {
        break missingId;
      }

      id = R.id.tv_groups_empty;
      FontoTextView tvGroupsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_livecourt_manual;
      FontoTextView tvLivecourtManual = ViewBindings.findChildViewById(rootView, id);
      if (tvLivecourtManual == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ActivityLivecourtAddBinding((LinearLayout) rootView, btnLivecourtAdd,
          gvLivecourtAdd, tvGroupsEmpty, tvLivecourtManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_groups_empty is absent, the message ends with that view's full resource name
    // as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
