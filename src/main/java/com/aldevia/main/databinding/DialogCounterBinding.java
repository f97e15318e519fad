/*
 * Binds the dialog_counter layout, whose root is a LinearLayout, to its OK button and its title
 * and message texts. inflate creates the view and defers to bind, which resolves the three
 * children in order and returns the binding, or throws for the first absent id.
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

public final class DialogCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoButton btnOk;

  @NonNull
  public final FontoTextView tvDialogMess;

  @NonNull
  public final FontoTextView tvDialogTitle;

  private DialogCounterBinding(@NonNull LinearLayout rootView, @NonNull FontoButton btnOk,
      @NonNull FontoTextView tvDialogMess, @NonNull FontoTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDialogMess = tvDialogMess;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root with parent-derived layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCounterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // Only descendants of rootView are searched, so the root never matches btn_ok.
      FontoButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_mess;
      FontoTextView tvDialogMess = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMess == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      FontoTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCounterBinding((LinearLayout) rootView, btnOk, tvDialogMess, tvDialogTitle);
    }
    // id still holds the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
