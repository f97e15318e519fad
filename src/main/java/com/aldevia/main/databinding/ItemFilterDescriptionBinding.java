/*
 * Exposes the single text view of the filter description layout and supplies static factories that
 * inflate that layout or bind an existing view to it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * fixed layout id to the ViewDataBinding helpers and return the result typed as this class.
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

public abstract class ItemFilterDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvFilterDescr;

  protected ItemFilterDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvFilterDescr) {
    // _localFieldCount goes straight to the base; the concrete subclass passes 0 here because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilterDescr = tvFilterDescr;
  }

  @NonNull
  public static ItemFilterDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the four-argument overload decide whether to attach to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDescriptionBinding>inflateInternal(inflater, R.layout.item_filter_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDescriptionBinding>inflateInternal(inflater, R.layout.item_filter_description, null, false, component);
  }

  public static ItemFilterDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper takes the component first, the reverse of this method's parameters, and its
    // result is cast to this type.
    return (ItemFilterDescriptionBinding)bind(component, view, R.layout.item_filter_description);
  }
}
