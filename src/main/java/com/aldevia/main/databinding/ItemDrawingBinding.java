/*
 * Declares the typed side of the item_drawing data-binding layout: four view fields and a bindable
 * Integer value, whose setter is left to a subclass that applies it to the views. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind with the
 * item_drawing layout ID, so the data-binding library picks and constructs the concrete class. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemDrawingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDrawingItem;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View selector;

  @NonNull
  public final FontoTextView tvDrawingClear;

  /**
   * The last value passed to setValue, read by getValue and by the subclass when it rebinds; it
   * may be null.
   */
  @Bindable
  protected Integer mValue;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as given, in the order the subclass supplies them.
   */
  protected ItemDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDrawingItem, ConstraintLayout main, View selector,
      FontoTextView tvDrawingClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrawingItem = ivDrawingItem;
    this.main = main;
    this.selector = selector;
    this.tvDrawingClear = tvDrawingClear;
  }

  public abstract void setValue(@Nullable Integer value);

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  @NonNull
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawingBinding>inflateInternal(inflater, R.layout.item_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawingBinding>inflateInternal(inflater, R.layout.item_drawing, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_drawing instead of inflating a new one, using the
   * default component.
   */
  public static ItemDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawingBinding)bind(component, view, R.layout.item_drawing);
  }
}
