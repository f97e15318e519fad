/*
 * Holds typed references to the views of the fragment_broadcast_multi_selection layout: two
 * buttons, a check box, two guidelines, a RecyclerView and a toolbar under a ConstraintLayout
 * root. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an existing root to bind directly. bind looks up all seven children by id in a fixed order
 * and builds the object only once each is found, so a live instance never holds a null view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;

public final class FragmentBroadcastMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnActionStart;

  @NonNull
  public final FontoButton btnActionStop;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final RecyclerView rvSelectableList;

  @NonNull
  public final PSToolbar toolbar;

  /**
   * Private, so bind is the only way in; the constructor checks nothing and relies on bind having
   * found each view.
   */
  private FragmentBroadcastMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnActionStart, @NonNull FontoButton btnActionStop,
      @NonNull CheckBox cbSelectAll, @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart, @NonNull RecyclerView rvSelectableList,
      @NonNull PSToolbar toolbar) {
    this.rootView = rootView;
    this.btnActionStart = btnActionStart;
    this.btnActionStop = btnActionStop;
    this.cbSelectAll = cbSelectAll;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.rvSelectableList = rvSelectableList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the parent can build the root's layout params
   * without the root being added; the root is added by hand only when attachToParent is true, and
   * bind runs on the same root either way.
   */
  @NonNull
  public static FragmentBroadcastMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_broadcast_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastMultiSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in declaration order: with btn_action_start present and btn_action_stop absent,
    // id still holds R.id.btn_action_stop when the break fires, and the last five are never
    // searched.
    missingId: {
      id = R.id.btn_action_start;
      FontoButton btnActionStart = ViewBindings.findChildViewById(rootView, id);
      if (btnActionStart == null) {
        break missingId;
      }

      id = R.id.btn_action_stop;
      FontoButton btnActionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnActionStop == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.rv_selectable_list;
      RecyclerView rvSelectableList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectableList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentBroadcastMultiSelectionBinding((ConstraintLayout) rootView, btnActionStart,
          btnActionStop, cbSelectAll, glPaddingEnd, glPaddingStart, rvSelectableList, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
