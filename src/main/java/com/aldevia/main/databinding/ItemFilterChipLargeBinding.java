/*
 * Declares the data-binding holder for the item_filter_chip_large layout, which has one text view
 * and a bindable name. All inflate and bind overloads route through ViewDataBinding, which builds
 * the concrete binding for R.layout.item_filter_chip_large. The overloads without a component
 * argument fill in DataBindingUtil's default component. Subclasses supply setName, which decides
 * how the name reaches the text view.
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

public abstract class ItemFilterChipLargeBinding extends ViewDataBinding {
  /**
   * Bindable, so a new name can be announced through notifyPropertyChanged for observers and the
   * binding pass.
   */
  @Bindable
  protected String mName;

  /**
   * The only view exposed by this binding, and it has no null annotation. Any other views in the
   * layout are not reachable through it.
   */
  public final FontoTextView tvChipName;

  protected ItemFilterChipLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvChipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChipName = tvChipName;
  }

  public String getName() {
    return mName;
  }

  /**
   * Implementations store the name and schedule a rebind, so the view changes on the next binding
   * pass rather than during this call.
   */
  public abstract void setName(String name);

  @NonNull
  public static ItemFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_filter_chip_large and returns its binding, attaching to parent only
    // when attachToParent is true.
    return ViewDataBinding.<ItemFilterChipLargeBinding>inflateInternal(inflater, R.layout.item_filter_chip_large, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied and the
    // root comes back detached.
    return ViewDataBinding.<ItemFilterChipLargeBinding>inflateInternal(inflater, R.layout.item_filter_chip_large, null, false, component);
  }

  @NonNull
  public static ItemFilterChipLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind, keyed by R.layout.item_filter_chip_large, on a view that is already
    // inflated, and casts the result to this type.
    return (ItemFilterChipLargeBinding)bind(component, view, R.layout.item_filter_chip_large);
  }
}
