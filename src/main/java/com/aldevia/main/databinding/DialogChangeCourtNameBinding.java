/*
 * Binds R.layout.dialog_change_court_name to typed fields, so callers reach its six child views
 * without looking them up. inflate creates the layout and passes its root to bind; bind can also
 * be called on a view that is already inflated. bind finds each view by id under the root and
 * either builds the instance or throws at the first view it cannot find, so every field of a
 * returned binding is non-null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogChangeCourtNameBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCancelCourtRename;

  @NonNull
  public final ConstraintLayout btnSaveCourtName;

  @NonNull
  public final FontoTextInputEditText etNewCourtName;

  @NonNull
  public final FontoTextView tvChangeCourtName;

  @NonNull
  public final FontoTextView tvCharactersCount;

  @NonNull
  public final FontoTextView tvResetEditText;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private DialogChangeCourtNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCancelCourtRename, @NonNull ConstraintLayout btnSaveCourtName,
      @NonNull FontoTextInputEditText etNewCourtName, @NonNull FontoTextView tvChangeCourtName,
      @NonNull FontoTextView tvCharactersCount, @NonNull FontoTextView tvResetEditText) {
    this.rootView = rootView;
    this.btnCancelCourtRename = btnCancelCourtRename;
    this.btnSaveCourtName = btnSaveCourtName;
    this.etNewCourtName = etNewCourtName;
    this.tvChangeCourtName = tvChangeCourtName;
    this.tvCharactersCount = tvCharactersCount;
    this.tvResetEditText = tvResetEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCourtNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view has no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCourtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout parameters, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_change_court_name, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCourtNameBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are absent, only the first one met (the
      // cancel button comes first) is reported.
      id = R.id.btn_cancel_court_rename;
      ConstraintLayout btnCancelCourtRename = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCourtRename == null) {
        // Leaving the labeled block skips the constructor and reaches the throw below with id
        // still naming this view.
        break missingId;
      }

      id = R.id.btn_save_court_name;
      ConstraintLayout btnSaveCourtName = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCourtName == null) {
        break missingId;
      }

      id = R.id.et_new_court_name;
      FontoTextInputEditText etNewCourtName = ViewBindings.findChildViewById(rootView, id);
      if (etNewCourtName == null) {
        break missingId;
      }

      id = R.id.tv_change_court_name;
      FontoTextView tvChangeCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCourtName == null) {
        break missingId;
      }

      id = R.id.tv_characters_count;
      FontoTextView tvCharactersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharactersCount == null) {
        break missingId;
      }

      id = R.id.tv_reset_edit_text;
      FontoTextView tvResetEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvResetEditText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here even when all six views exist.
      return new DialogChangeCourtNameBinding((ConstraintLayout) rootView, btnCancelCourtRename,
          btnSaveCourtName, etNewCourtName, tvChangeCourtName, tvCharactersCount, tvResetEditText);
    }
    // getResourceName gives the full name, e.g. "com.aldevia.main:id/tv_reset_edit_text", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_characters_count passes the first four checks and ends here
    // with that id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
