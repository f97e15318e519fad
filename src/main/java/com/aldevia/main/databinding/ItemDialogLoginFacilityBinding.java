/*
 * Wraps the item_dialog_login_facility layout, whose root is itself a FontoTextView, so the
 * binding has no child fields and getRoot is the only view it exposes. bind needs no ID lookups;
 * it checks the argument for null and casts it.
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

public final class ItemDialogLoginFacilityBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  private ItemDialogLoginFacilityBinding(@NonNull FontoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogLoginFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLoginFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_login_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLoginFacilityBinding bind(@NonNull View rootView) {
    // Fails fast on a null argument with a NullPointerException that names the parameter; a
    // non-null view that is not a FontoTextView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDialogLoginFacilityBinding((FontoTextView) rootView);
  }
}
