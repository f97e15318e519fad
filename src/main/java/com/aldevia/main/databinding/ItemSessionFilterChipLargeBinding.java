/*
 * Declares the large filter chip binding, which has one text view and a name variable. It also
 * provides factories that inflate item_session_filter_chip_large or attach to a view already
 * inflated from it. Callers set the name through setName. The concrete class shows the name in
 * tvChipName and hides that view when the name is null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionFilterChipLargeBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvChipName;

  /**
   * Holds the last value passed to setName, which getName returns unchanged; it is null until set.
   */
  @Bindable
  protected String mName;

  protected ItemSessionFilterChipLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView tvChipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChipName = tvChipName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated chip is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ItemSessionFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionFilterChipLargeBinding>inflateInternal(inflater, R.layout.item_session_filter_chip_large, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so layout parameters apply only once the chip is added to a
   * container.
   */
  @NonNull
  public static ItemSessionFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionFilterChipLargeBinding>inflateInternal(inflater, R.layout.item_session_filter_chip_large, null, false, bindingComponent);
  }

  /**
   * Expects a view that was inflated from item_session_filter_chip_large.
   */
  public static ItemSessionFilterChipLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionFilterChipLargeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSessionFilterChipLargeBinding)bind(bindingComponent, view, R.layout.item_session_filter_chip_large);
  }
}
