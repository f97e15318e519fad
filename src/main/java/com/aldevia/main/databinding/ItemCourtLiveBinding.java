/*
 * Declares the typed binding for the live court item layout: five text views plus two bindable
 * variables, an expandable flag and a feed card provider, whose setters a concrete subclass
 * supplies. The static inflate and bind methods never construct the class themselves. They
 * delegate to ViewDataBinding, which creates the concrete binding for R.layout.item_court_live.
 * The overloads without a component argument use DataBindingUtil's default component.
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
import com.aldevia.main.providers.ActivitiesFeedCardProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemCourtLiveBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvAnglesCount;

  @NonNull
  public final FontoTextView tvCourtDescription;

  @NonNull
  public final FontoTextView tvLiveStreamName;

  @NonNull
  public final FontoTextView tvSubscriptionType;

  @NonNull
  public final FontoTextView vLivePlus;

  /**
   * A boxed Boolean, so it can be null, meaning no value has been set yet, as well as true or
   * false.
   */
  @Bindable
  protected Boolean mIsExpandable;

  /**
   * Read through getProvider. It is written only by the subclass's setProvider and is null until
   * then.
   */
  @Bindable
  protected ActivitiesFeedCardProvider mProvider;

  protected ItemCourtLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvAnglesCount, FontoTextView tvCourtDescription, FontoTextView tvLiveStreamName,
      FontoTextView tvSubscriptionType, FontoTextView vLivePlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnglesCount = tvAnglesCount;
    this.tvCourtDescription = tvCourtDescription;
    this.tvLiveStreamName = tvLiveStreamName;
    this.tvSubscriptionType = tvSubscriptionType;
    this.vLivePlus = vLivePlus;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mIsExpandable.
   */
  public abstract void setIsExpandable(@Nullable Boolean isExpandable);

  @Nullable
  public Boolean getIsExpandable() {
    return mIsExpandable;
  }

  public abstract void setProvider(@Nullable ActivitiesFeedCardProvider provider);

  @Nullable
  public ActivitiesFeedCardProvider getProvider() {
    return mProvider;
  }

  @NonNull
  public static ItemCourtLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourtLiveBinding>inflateInternal(inflater, R.layout.item_court_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourtLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourtLiveBinding>inflateInternal(inflater, R.layout.item_court_live, null, false, component);
  }

  public static ItemCourtLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourtLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_court_live. That layout id selects
    // which binding data binding creates.
    return (ItemCourtLiveBinding)bind(component, view, R.layout.item_court_live);
  }
}
