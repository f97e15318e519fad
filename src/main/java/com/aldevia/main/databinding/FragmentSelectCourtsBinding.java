/*
 * View binding for fragment_select_courts. inflate builds the view tree and optionally attaches
 * it, and bind checks six required children in a fixed order before building the holder. The first
 * missing child stops the checks, and the method throws a NullPointerException whose message
 * carries that child's resource name, so ids after it are never checked.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentSelectCourtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnAction;

  /**
   * Guidelines are views in the tree, so they are looked up and required like any other child.
   */
  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final RecyclerView rvSelectableList;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvTitle;

  private FragmentSelectCourtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnAction, @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart, @NonNull RecyclerView rvSelectableList,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.rvSelectableList = rvSelectableList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCourtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCourtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_courts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCourtsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the right view.
    int id;
    missingId: {
      id = R.id.btn_action;
      FontoButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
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

      // Example: if btn_action, both guidelines and rv_selectable_list are found but toolbar is
      // not, id holds R.id.toolbar at the break and the exception names it; tv_title is never
      // looked up.
      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSelectCourtsBinding((ConstraintLayout) rootView, btnAction, glPaddingEnd,
          glPaddingStart, rvSelectableList, toolbar, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, which makes the message identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
