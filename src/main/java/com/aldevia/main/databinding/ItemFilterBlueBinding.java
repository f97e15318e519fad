/*
 * Declares the data-binding holder for the item_filter_blue layout, which has one text view and a
 * bindable name. Every inflate and bind overload ends in ViewDataBinding, which builds the
 * concrete binding for R.layout.item_filter_blue. The variants without a component argument fill
 * in DataBindingUtil's default component. Subclasses decide through setName how a new name reaches
 * the text view.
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

public abstract class ItemFilterBlueBinding extends ViewDataBinding {
  /**
   * Bindable, so changes to the name can be announced through notifyPropertyChanged under the
   * property's id.
   */
  @Bindable
  protected String mName;

  public final FontoTextView tvName;

  protected ItemFilterBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public String getName() {
    return mName;
  }

  /**
   * Implementations store the name and schedule a rebind, so the text view updates on the next
   * binding pass rather than at once.
   */
  public abstract void setName(String name);

  @NonNull
  public static ItemFilterBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_filter_blue, attaching to parent only when attachToParent is true,
    // and returns its binding typed by the explicit type argument.
    return ViewDataBinding.<ItemFilterBlueBinding>inflateInternal(inflater, R.layout.item_filter_blue, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view comes back detached.
    return ViewDataBinding.<ItemFilterBlueBinding>inflateInternal(inflater, R.layout.item_filter_blue, null, false, component);
  }

  @NonNull
  public static ItemFilterBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBlueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from item_filter_blue through the inherited lookup keyed by the layout
    // id, then casts the result to this type.
    return (ItemFilterBlueBinding)bind(component, view, R.layout.item_filter_blue);
  }
}
