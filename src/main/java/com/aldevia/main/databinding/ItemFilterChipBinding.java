/*
 * Declares the data-binding holder for the item_filter_chip layout. It exposes an icon, a text
 * view, a plain view for the selection marker, and a bindable name. Each static inflate or bind
 * overload goes through ViewDataBinding, which builds the concrete binding for
 * R.layout.item_filter_chip. The overloads without a component argument supply DataBindingUtil's
 * default component. How the name reaches the views is left to subclasses through setName.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemFilterChipBinding extends ViewDataBinding {
  /**
   * Bindable, so setName can announce a change to it through notifyPropertyChanged.
   */
  @Bindable
  protected String mName;

  public final AppCompatImageView ivChipIcon;

  public final FontoTextView tvChipName;

  /**
   * Kept as a plain View because only its view methods are needed, not a specific widget type.
   */
  public final View vChipSelected;

  protected ItemFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChipIcon, FontoTextView tvChipName, View vChipSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChipIcon = ivChipIcon;
    this.tvChipName = tvChipName;
    this.vChipSelected = vChipSelected;
  }

  public String getName() {
    return mName;
  }

  /**
   * Implementations store the name and request a rebind, so text and visibility change on the next
   * binding pass.
   */
  public abstract void setName(String name);

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_filter_chip and returns its binding, attaching to parent only when
    // attachToParent is true.
    return ViewDataBinding.<ItemFilterChipBinding>inflateInternal(inflater, R.layout.item_filter_chip, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view stays detached.
    return ViewDataBinding.<ItemFilterChipBinding>inflateInternal(inflater, R.layout.item_filter_chip, null, false, component);
  }

  @NonNull
  public static ItemFilterChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated item_filter_chip view by layout id and casts it
    // to this type.
    return (ItemFilterChipBinding)bind(component, view, R.layout.item_filter_chip);
  }
}
