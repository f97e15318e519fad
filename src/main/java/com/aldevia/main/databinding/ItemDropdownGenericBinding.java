/*
 * Declares the typed side of the item_dropdown_generic data-binding layout: one FontoTextView,
 * tvEventType, and a bindable String name whose setter a subclass supplies. The inflate overloads
 * hand the item_dropdown_generic layout ID to ViewDataBinding.inflateInternal and the bind
 * overloads cast the inherited bind's result, so the data-binding library creates the concrete
 * class. The forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDropdownGenericBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvEventType;

  /**
   * Holds the name from the last setName call; getName returns it unchanged, possibly null.
   */
  @Bindable
  protected String mName;

  /**
   * The single view arrives already resolved from the inflated hierarchy and is only stored here.
   */
  protected ItemDropdownGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventType = tvEventType;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemDropdownGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownGenericBinding>inflateInternal(inflater, R.layout.item_dropdown_generic, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static ItemDropdownGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownGenericBinding>inflateInternal(inflater, R.layout.item_dropdown_generic, null, false, component);
  }

  public static ItemDropdownGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDropdownGenericBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDropdownGenericBinding)bind(component, view, R.layout.item_dropdown_generic);
  }
}
