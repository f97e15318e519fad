/*
 * Binds the item_qr_court_footer layout, whose root is itself its only view, a FontoTextView. bind
 * therefore needs no child lookup and casts the root instead.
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

public final class ItemQrCourtFooterBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvShowAllSmartcourts;

  /**
   * Private, so instances come only from bind.
   */
  private ItemQrCourtFooterBinding(@NonNull FontoTextView rootView,
      @NonNull FontoTextView tvShowAllSmartcourts) {
    this.rootView = rootView;
    this.tvShowAllSmartcourts = tvShowAllSmartcourts;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCourtFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCourtFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_qr_court_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCourtFooterBinding bind(@NonNull View rootView) {
    // No lookup here would touch rootView, so a null root is rejected explicitly instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root of another type throws ClassCastException here.
    FontoTextView tvShowAllSmartcourts = (FontoTextView) rootView;

    return new ItemQrCourtFooterBinding((FontoTextView) rootView, tvShowAllSmartcourts);
  }
}
