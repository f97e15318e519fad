/*
 * Binds the pager text item, whose layout is a single FontoTextView, to a typed field. inflate
 * builds it from item_pager_text, and bind wraps it without any lookup.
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

public final class ItemPagerTextBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  /**
   * This is the same view as rootView, since the layout's root is the title text view.
   */
  @NonNull
  public final FontoTextView tvPagerTitle;

  private ItemPagerTextBinding(@NonNull FontoTextView rootView,
      @NonNull FontoTextView tvPagerTitle) {
    this.rootView = rootView;
    this.tvPagerTitle = tvPagerTitle;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerTextBinding bind(@NonNull View rootView) {
    // With no child lookup that can fail, the only checks are this explicit null test and the cast
    // below, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontoTextView tvPagerTitle = (FontoTextView) rootView;

    return new ItemPagerTextBinding((FontoTextView) rootView, tvPagerTitle);
  }
}
