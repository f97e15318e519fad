/*
 * Defines the binding contract for the event visibility item layout. It holds an icon view, a name
 * text view and a bindable LiveData of EventVisibility. Subclasses implement setVisibilityType,
 * which takes over the LiveData and redraws both views from its current value. getVisibilityType
 * returns the LiveData object itself, not its value. The inflate overloads create the layout and
 * the bind overloads wrap an existing view. Each overload without a component argument hands
 * DataBindingUtil's default component to the one that takes it.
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
import androidx.lifecycle.LiveData;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemEventVisibilityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivVisIcon;

  @NonNull
  public final FontoTextView tvVisName;

  /**
   * Holds the LiveData, not a snapshot of its value; implementations read the value when bindings
   * execute. A null field and a LiveData holding null therefore bind the same way.
   */
  @Bindable
  protected LiveData<EventVisibility> mVisibilityType;

  protected ItemEventVisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivVisIcon, FontoTextView tvVisName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVisIcon = ivVisIcon;
    this.tvVisName = tvVisName;
  }

  public abstract void setVisibilityType(@Nullable LiveData<EventVisibility> visibilityType);

  @Nullable
  public LiveData<EventVisibility> getVisibilityType() {
    return mVisibilityType;
  }

  @NonNull
  public static ItemEventVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view stays
    // detached.
    return ViewDataBinding.<ItemEventVisibilityBinding>inflateInternal(inflater, R.layout.item_event_visibility, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventVisibilityBinding>inflateInternal(inflater, R.layout.item_event_visibility, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_event_visibility instead of inflating a new one.
   */
  public static ItemEventVisibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventVisibilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventVisibilityBinding)bind(component, view, R.layout.item_event_visibility);
  }
}
