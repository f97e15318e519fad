/*
 * Binds three views of the dialog_create_clip_hint layout (a checkbox, a close image and an inner
 * LinearLayout) to typed fields, together with its RelativeLayout root. Both inflate overloads
 * build the view tree from that layout and pass it to bind. bind looks each view up by id and
 * throws a NullPointerException naming the first id it cannot find, so a layout missing any of the
 * three fails at bind time and not on a later field access. bind casts the root to RelativeLayout,
 * so the layout's top view must be one.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoCheckbox;

public final class DialogCreateClipHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontoCheckbox cbDontShowAgain;

  @NonNull
  public final AppCompatImageView ivCloseHint;

  @NonNull
  public final LinearLayout linearLayout2;

  private DialogCreateClipHintBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoCheckbox cbDontShowAgain, @NonNull AppCompatImageView ivCloseHint,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.cbDontShowAgain = cbDontShowAgain;
    this.ivCloseHint = ivCloseHint;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateClipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateClipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so the view passed
    // to bind is the layout's own top view; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_create_clip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateClipHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code below it;
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.cb_dont_show_again;
      FontoCheckbox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      AppCompatImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new DialogCreateClipHintBinding((RelativeLayout) rootView, cbDontShowAgain,
          ivCloseHint, linearLayout2);
    }
    // id still holds the last id tried: if iv_close_hint is absent, the message names that id and
    // not cb_dont_show_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
