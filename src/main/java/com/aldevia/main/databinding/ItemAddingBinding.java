/*
 * Declares the typed view fields for the item_adding layout and the static entry points that
 * create its binding. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default component and defers to the overload that takes one. Those overloads
 * ask ViewDataBinding to inflate or bind by layout id and return the result as this abstract type.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemAddingBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvName;

  @NonNull
  public final AppCompatImageView vDelete;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The three views are
   * assigned once and are fixed for the binding's lifetime.
   */
  protected ItemAddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvName, AppCompatImageView vDelete, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vDelete = vDelete;
    this.vRoot = vRoot;
  }

  @NonNull
  public static ItemAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_adding under the given root and returns the binding
    // for that layout, typed as ItemAddingBinding.
    return ViewDataBinding.<ItemAddingBinding>inflateInternal(inflater, R.layout.item_adding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, which suits callers
    // that add it to a parent themselves.
    return ViewDataBinding.<ItemAddingBinding>inflateInternal(inflater, R.layout.item_adding, null, false, component);
  }

  public static ItemAddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddingBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload attaches a binding to a view already inflated from item_adding, matched by the
    // layout id, instead of inflating a new one.
    return (ItemAddingBinding)bind(component, view, R.layout.item_adding);
  }
}
