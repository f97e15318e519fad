/*
 * Declares the typed side of the item_dropdown data-binding layout: one FontoTextView and a
 * bindable String title whose setter a subclass implements. Every inflate and bind overload routes
 * to ViewDataBinding's inflateInternal or bind with the item_dropdown layout ID, and those without
 * a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDropdownBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvItem;

  /**
   * The title as last passed to setTitle, read back by getTitle; null is allowed.
   */
  @Bindable
  protected String mTitle;

  protected ItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates within root to get layout params and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, null, false, component);
  }

  public static ItemDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the inherited bind returns for item_dropdown to this type.
   */
  @Deprecated
  public static ItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDropdownBinding)bind(component, view, R.layout.item_dropdown);
  }
}
