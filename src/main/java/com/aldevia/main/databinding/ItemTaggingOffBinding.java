/*
 * Declares the typed contract for the item_tagging_off layout: a swipe Group, a type text view,
 * two swipe views and a bindable OfflineTaggingTypeProvider that a subclass renders. The static
 * inflate and bind helpers let the data binding library create the concrete class for the layout
 * id. They use DataBindingUtil's default component unless one is given.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.providers.OfflineTaggingTypeProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingOffBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSwipe;

  @NonNull
  public final FontoTextView tvTagType;

  @NonNull
  public final View vTagSwipeLeft;

  @NonNull
  public final View vTagSwipeRight;

  /**
   * Current provider, null until setProvider runs in a subclass; getProvider returns it as is.
   */
  @Bindable
  protected OfflineTaggingTypeProvider mProvider;

  /**
   * The four views arrive already resolved from the inflated hierarchy. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected ItemTaggingOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSwipe, FontoTextView tvTagType, View vTagSwipeLeft, View vTagSwipeRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSwipe = groupSwipe;
    this.tvTagType = tvTagType;
    this.vTagSwipeLeft = vTagSwipeLeft;
    this.vTagSwipeRight = vTagSwipeRight;
  }

  /**
   * The subclass stores the provider and schedules a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setProvider(@Nullable OfflineTaggingTypeProvider provider);

  @Nullable
  public OfflineTaggingTypeProvider getProvider() {
    return mProvider;
  }

  @NonNull
  public static ItemTaggingOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete subclass from the inflated layout, and callers see only this
    // abstract type.
    return ViewDataBinding.<ItemTaggingOffBinding>inflateInternal(inflater, R.layout.item_tagging_off, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ItemTaggingOffBinding>inflateInternal(inflater, R.layout.item_tagging_off, null, false, component);
  }

  @NonNull
  public static ItemTaggingOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaggingOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_tagging_off.
    return (ItemTaggingOffBinding)bind(component, view, R.layout.item_tagging_off);
  }
}
