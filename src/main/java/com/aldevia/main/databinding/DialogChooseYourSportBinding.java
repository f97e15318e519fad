/*
 * Binds R.layout.dialog_choose_your_sport, whose LinearLayout root holds a CardView, an edit
 * field, an image, a RecyclerView, a title text and an included divider. The divider is wrapped in
 * its own DividerHorizontalGrayBinding. inflate creates the layout and passes its root to bind;
 * bind can also wrap an existing view. bind looks up each view by id under the root and returns a
 * fully populated binding, or throws at the first absent view, so no field of a returned instance
 * is null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogChooseYourSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSearchRoot;

  /**
   * This field is a binding rather than a View; DividerHorizontalGrayBinding.bind builds it from
   * the view found under R.id.divider.
   */
  @NonNull
  public final DividerHorizontalGrayBinding divider;

  @NonNull
  public final FontoEditText etFilterFacilities;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final FontoTextView tvDialogTitle;

  private DialogChooseYourSportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSearchRoot, @NonNull DividerHorizontalGrayBinding divider,
      @NonNull FontoEditText etFilterFacilities, @NonNull AppCompatImageView ivClearSearch,
      @NonNull RecyclerView rvFacilities, @NonNull FontoTextView tvDialogTitle) {
    this.rootView = rootView;
    this.cvSearchRoot = cvSearchRoot;
    this.divider = divider;
    this.etFilterFacilities = etFilterFacilities;
    this.ivClearSearch = ivClearSearch;
    this.rvFacilities = rvFacilities;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseYourSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseYourSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than the parent; the optional
    // attachment happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_choose_your_sport, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseYourSportBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name
    int id;
    missingId: {
      // Checks run in field order; when several views are absent, only the first one met is
      // reported.
      id = R.id.cv_search_root;
      CardView cvSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View; the divider's own bind call below resolves whatever it needs
      // inside it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wrapped at once, before the edit field, image, list and title are looked up; the
      // constructor stores this wrapper, not the raw view.
      DividerHorizontalGrayBinding binding_divider = DividerHorizontalGrayBinding.bind(divider);

      id = R.id.et_filter_facilities;
      FontoEditText etFilterFacilities = ViewBindings.findChildViewById(rootView, id);
      if (etFilterFacilities == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rv_facilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      FontoTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child view was found.
      return new DialogChooseYourSportBinding((LinearLayout) rootView, cvSearchRoot,
          binding_divider, etFilterFacilities, ivClearSearch, rvFacilities, tvDialogTitle);
    }
    // getResourceName yields the full name, e.g. "com.aldevia.main:id/rv_facilities".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
