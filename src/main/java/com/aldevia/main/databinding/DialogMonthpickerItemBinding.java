/*
 * Typed view binding for a month picker item whose root is a single FontoTextView. The binding
 * therefore holds no child fields, and getRoot returns that text view. inflate creates
 * R.layout.dialog_monthpicker_item, and bind wraps the given view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogMonthpickerItemBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  private DialogMonthpickerItemBinding(@NonNull FontoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthpickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthpickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_monthpicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthpickerItemBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time. A non-null view that is not a FontoTextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogMonthpickerItemBinding((FontoTextView) rootView);
  }
}
