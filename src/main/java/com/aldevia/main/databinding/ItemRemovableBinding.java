/*
 * Exposes the views of the item_removable layout with no bindable variables: a name text, a delete
 * icon and a ConstraintLayout root. Each inflate and bind overload hands R.layout.item_removable
 * to ViewDataBinding's inflateInternal or bind. When the caller gives no component,
 * DataBindingUtil's default component is used. The concrete subclass fills the fields through the
 * protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemRemovableBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvName;

  @NonNull
  public final AppCompatImageView vDelete;

  @NonNull
  public final ConstraintLayout vRoot;

  protected ItemRemovableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvName, AppCompatImageView vDelete, ConstraintLayout vRoot) {
    // _localFieldCount goes to the base class, and the three views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vDelete = vDelete;
    this.vRoot = vRoot;
  }

  @NonNull
  public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so when it is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemovableBinding>inflateInternal(inflater, R.layout.item_removable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached, with no parent layout params.
    return ViewDataBinding.<ItemRemovableBinding>inflateInternal(inflater, R.layout.item_removable, null, false, component);
  }

  public static ItemRemovableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemovableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the base bind to return a binding of this type for the view.
    return (ItemRemovableBinding)bind(component, view, R.layout.item_removable);
  }
}
