/*
 * Declares the data-binding holder for fragment_live_purchase_options, exposing two FontoTextViews
 * as public final fields set once by a subclass's constructor. The inflate overloads send
 * R.layout.fragment_live_purchase_options to ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that is already inflated, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentLivePurchaseOptionsBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView vSearchOnDemand;
  @NonNull
  public final FontoTextView vSubscribeLive;

  /**
   * Subclasses pass both views by position; they share a type, so swapping them would compile but
   * switch the fields.
   */
  protected FragmentLivePurchaseOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView vSearchOnDemand, FontoTextView vSubscribeLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSearchOnDemand = vSearchOnDemand;
    this.vSubscribeLive = vSubscribeLive;
  }

  @NonNull
  public static FragmentLivePurchaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePurchaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result as this class; the layout id selects which layout is
    // inflated.
    return ViewDataBinding.<FragmentLivePurchaseOptionsBinding>inflateInternal(inflater, R.layout.fragment_live_purchase_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivePurchaseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePurchaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePurchaseOptionsBinding>inflateInternal(inflater, R.layout.fragment_live_purchase_options, null, false, component);
  }

  public static FragmentLivePurchaseOptionsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePurchaseOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library tie the view to this layout; the cast narrows the inherited
    // result.
    return (FragmentLivePurchaseOptionsBinding)bind(component, view, R.layout.fragment_live_purchase_options);
  }
}
