/*
 * Declares the typed contract for the item_tagging_live layout: public fields for its seven views
 * and a bindable LoginTagProvider that a subclass renders. The static inflate and bind helpers
 * create or attach instances through the data binding library, which picks the concrete subclass
 * from the layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.providers.LoginTagProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView14;

  @NonNull
  public final FontoTextView tvTagBy;

  @NonNull
  public final FontoTextView tvTagName;

  @NonNull
  public final FontoTextView tvTagScore;

  @NonNull
  public final FontoTextView tvTagTime;

  @NonNull
  public final FontoTextView tvTagType;

  @NonNull
  public final LinearLayout vTagBase;

  /**
   * Current data item. Only setTag in a subclass writes it, getTag returns it as is, and it is
   * null until set.
   */
  @Bindable
  protected LoginTagProvider mTag;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
   * arrive already resolved from the inflated hierarchy.
   */
  protected ItemTaggingLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView14, FontoTextView tvTagBy, FontoTextView tvTagName,
      FontoTextView tvTagScore, FontoTextView tvTagTime, FontoTextView tvTagType,
      LinearLayout vTagBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView14 = appCompatImageView14;
    this.tvTagBy = tvTagBy;
    this.tvTagName = tvTagName;
    this.tvTagScore = tvTagScore;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.vTagBase = vTagBase;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setTag(@Nullable LoginTagProvider tag);

  @Nullable
  public LoginTagProvider getTag() {
    return mTag;
  }

  @NonNull
  public static ItemTaggingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout params without adding the
    // view to it.
    return ViewDataBinding.<ItemTaggingLiveBinding>inflateInternal(inflater, R.layout.item_tagging_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemTaggingLiveBinding>inflateInternal(inflater, R.layout.item_tagging_live, null, false, component);
  }

  @NonNull
  public static ItemTaggingLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaggingLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the item_tagging_live layout id and attaches it to the given,
    // already inflated view.
    return (ItemTaggingLiveBinding)bind(component, view, R.layout.item_tagging_live);
  }
}
