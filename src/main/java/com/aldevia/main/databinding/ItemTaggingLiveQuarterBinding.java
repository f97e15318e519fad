/*
 * Declares the typed contract for the item_tagging_live_quarter layout: one public text view and a
 * bindable LoginTagProvider that a subclass renders. Instances come from the static inflate or
 * bind helpers. These go through the data binding library and use DataBindingUtil's default
 * component unless one is passed.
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
import com.aldevia.main.providers.LoginTagProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingLiveQuarterBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvTagType;

  /**
   * Current data item, null until setTag runs in a subclass; getTag returns it as is.
   */
  @Bindable
  protected LoginTagProvider mTag;

  protected ItemTaggingLiveQuarterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView tvTagType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagType = tvTagType;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the text changes on the next binding
   * pass.
   */
  public abstract void setTag(@Nullable LoginTagProvider tag);

  @Nullable
  public LoginTagProvider getTag() {
    return mTag;
  }

  @NonNull
  public static ItemTaggingLiveQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingLiveQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets root supply layout params without adding the view
    // to it.
    return ViewDataBinding.<ItemTaggingLiveQuarterBinding>inflateInternal(inflater, R.layout.item_tagging_live_quarter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingLiveQuarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingLiveQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ItemTaggingLiveQuarterBinding>inflateInternal(inflater, R.layout.item_tagging_live_quarter, null, false, component);
  }

  @NonNull
  public static ItemTaggingLiveQuarterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaggingLiveQuarterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_tagging_live_quarter.
    return (ItemTaggingLiveQuarterBinding)bind(component, view, R.layout.item_tagging_live_quarter);
  }
}
