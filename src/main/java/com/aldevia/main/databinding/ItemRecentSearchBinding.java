/*
 * Wraps the item_recent_search layout, whose root is itself a single text view, so the root and
 * the tvName field are the same view object. The inflate overloads inflate that layout and hand
 * the result to bind.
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

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvName;

  private ItemRecentSearchBinding(@NonNull FontoTextView rootView, @NonNull FontoTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      // Only done when attachToParent is true, and then parent must not be null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    // An explicit null check makes a null root fail with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root itself is cast, so a root of any other view type throws
    // ClassCastException.
    FontoTextView tvName = (FontoTextView) rootView;

    return new ItemRecentSearchBinding((FontoTextView) rootView, tvName);
  }
}
