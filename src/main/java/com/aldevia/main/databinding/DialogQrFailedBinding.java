/*
 * Binds the dialog_qr_failed layout, whose ConstraintLayout root holds a ConstraintLayout with the
 * btn_limit_ok ID and a title text view. inflate expands the layout, and bind looks up both
 * children by ID, throwing a NullPointerException that names the first one it cannot find.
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
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogQrFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout because that is the class of the view with btn_limit_ok; the field's
   * type must change with the layout.
   */
  @NonNull
  public final ConstraintLayout btnLimitOk;

  @NonNull
  public final FontoTextView tvCourtLimitTitle;

  private DialogQrFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLimitOk, @NonNull FontoTextView tvCourtLimitTitle) {
    this.rootView = rootView;
    this.btnLimitOk = btnLimitOk;
    this.tvCourtLimitTitle = tvCourtLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_qr_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrFailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_limit_ok;
      ConstraintLayout btnLimitOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitOk == null) {
        break missingId;
      }

      // The lookup uses the mixed-case resource name tv_courtLimitTitle exactly as R.id declares
      // it.
      id = R.id.tv_courtLimitTitle;
      FontoTextView tvCourtLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtLimitTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new DialogQrFailedBinding((ConstraintLayout) rootView, btnLimitOk, tvCourtLimitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
