/*
 * Declares the data-binding holder for the item_filter layout: one text view and a bindable name
 * string. The static inflate and bind overloads all go through ViewDataBinding, which creates the
 * concrete binding for this layout id. Overloads without a component argument fill in
 * DataBindingUtil's default component. Writing the name and refreshing the view are left to the
 * subclass through setName.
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

public abstract class ItemFilterBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  public final FontoTextView tvName;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public String getName() {
    return mName;
  }

  /**
   * Implementations store the value and request a rebind, so the text view changes on the next
   * binding pass, not during this call.
   */
  public abstract void setName(String name);

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_filter and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding class for R.layout.item_filter on an already
    // inflated view. The cast narrows the result to this type.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
