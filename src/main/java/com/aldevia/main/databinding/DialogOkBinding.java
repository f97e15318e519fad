/*
 * Typed view binding for an OK dialog: a LinearLayout root containing a title text, a content text
 * and a FontoButton. inflate builds R.layout.dialog_ok and calls bind. bind finds the button, the
 * content and the title in that order, and throws NullPointerException naming the first one that
 * is missing.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoButton btnOkDialogOk;

  @NonNull
  public final FontoTextView tvOkDialogContent;

  @NonNull
  public final FontoTextView tvOkDialogTitle;

  private DialogOkBinding(@NonNull LinearLayout rootView, @NonNull FontoButton btnOkDialogOk,
      @NonNull FontoTextView tvOkDialogContent, @NonNull FontoTextView tvOkDialogTitle) {
    this.rootView = rootView;
    this.btnOkDialogOk = btnOkDialogOk;
    this.tvOkDialogContent = tvOkDialogContent;
    this.tvOkDialogTitle = tvOkDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so when attachToParent is true the view is added exactly
    // once, by addView; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching so the failure path can name it. The button is
      // checked first, so a layout lacking both the button and the title reports the button.
      id = R.id.btn_ok_dialog_ok;
      FontoButton btnOkDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_ok_dialog_content;
      FontoTextView tvOkDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOkDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_ok_dialog_title;
      FontoTextView tvOkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOkDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogOkBinding((LinearLayout) rootView, btnOkDialogOk, tvOkDialogContent,
          tvOkDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
