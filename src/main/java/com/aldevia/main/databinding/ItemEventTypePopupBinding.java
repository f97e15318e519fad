/*
 * Defines the data-binding contract for the event type popup item layout. It holds one text view
 * and one bindable ISimpleEnum in mTag, plus static factories that either inflate the layout or
 * wrap a view that already exists. Subclasses implement setTag, which stores the value and
 * schedules a rebind. getTag returns whatever setTag last stored. Each overload without a
 * component argument passes DataBindingUtil's default component to the matching overload that
 * takes one.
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
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemEventTypePopupBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvEventType;

  /**
   * Protected so the implementing subclass can assign it inside setTag; it stays null until a tag
   * is set.
   */
  @Bindable
  protected ISimpleEnum mTag;

  protected ItemEventTypePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventType = tvEventType;
  }

  public abstract void setTag(@Nullable ISimpleEnum tag);

  @Nullable
  public ISimpleEnum getTag() {
    return mTag;
  }

  @NonNull
  public static ItemEventTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for the new view's layout params and the view
    // is not added to it.
    return ViewDataBinding.<ItemEventTypePopupBinding>inflateInternal(inflater, R.layout.item_event_type_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container and is never
    // attached to one.
    return ViewDataBinding.<ItemEventTypePopupBinding>inflateInternal(inflater, R.layout.item_event_type_popup, null, false, component);
  }

  public static ItemEventTypePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventTypePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventTypePopupBinding)bind(component, view, R.layout.item_event_type_popup);
  }
}
