/*
 * Typed view binding for a message dialog whose RelativeLayout root contains a message text, a
 * LinearLayout container and two text views, btnOk and btnCancel. inflate creates
 * R.layout.dialog_message_logo and passes the root to bind. bind resolves the four views in a
 * fixed order and builds the binding only when all of them are found. Otherwise it reports the
 * first view that is missing.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogMessageLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontoTextView btnCancel;

  @NonNull
  public final FontoTextView btnOk;

  @NonNull
  public final FontoTextView tvMessage;

  @NonNull
  public final LinearLayout vContainer;

  private DialogMessageLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoTextView btnCancel, @NonNull FontoTextView btnOk,
      @NonNull FontoTextView tvMessage, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout parameters. With attachToParent true, parent must be
    // non-null or the addView call fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still holding that
      // view's id. For example, a missing btn_ok leaves id = R.id.btn_ok even though btn_cancel
      // was found.
      id = R.id.btn_cancel;
      FontoTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FontoTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FontoTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_container;
      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields, and the root cast requires
      // a RelativeLayout.
      return new DialogMessageLogoBinding((RelativeLayout) rootView, btnCancel, btnOk, tvMessage,
          vContainer);
    }
    // The resource name has the form package:type/entry, e.g. com.aldevia.main:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
