/*
 * Abstract data-binding base for the item_base_search layout; it exposes the layout's single text
 * view and routes every inflate and bind call to the ViewDataBinding machinery with that layout
 * id. The overloads without a component fill in DataBindingUtil's default component, and the
 * deprecated ones take an explicit component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemBaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvName;

  /**
   * Forwards the binding component, the root and the count of observed local fields to
   * ViewDataBinding; the subclass passes the text view it has already located.
   */
  protected ItemBaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_base_search and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemBaseSearchBinding>inflateInternal(inflater, R.layout.item_base_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always detached and with no parent.
    return ViewDataBinding.<ItemBaseSearchBinding>inflateInternal(inflater, R.layout.item_base_search, null, false, component);
  }

  @NonNull
  public static ItemBaseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the existing view for the item_base_search layout and casts the
    // result to this type.
    return (ItemBaseSearchBinding)bind(component, view, R.layout.item_base_search);
  }
}
