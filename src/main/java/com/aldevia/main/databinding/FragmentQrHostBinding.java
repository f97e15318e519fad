/*
 * View binding for a layout whose root has no child views bound by id. bind checks only that the
 * root is non-null and keeps it as a ConstraintLayout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.main.R;

public final class FragmentQrHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentQrHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrHostBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case this method rejects explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new FragmentQrHostBinding((ConstraintLayout) rootView);
  }
}
