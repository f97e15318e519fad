/*
 * Declares the data-binding type for the compact session user row, which exposes only its avatar
 * view and has no bindable values. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * default component comes from DataBindingUtil unless a deprecated overload supplies one.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;

public abstract class ItemSessionUserMiniBinding extends ViewDataBinding {
  @NonNull
  public final CircleAvatar caUserAvatar;

  protected ItemSessionUserMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleAvatar caUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The avatar is the only named child here; the concrete subclass keeps the root.
    this.caUserAvatar = caUserAvatar;
  }

  @NonNull
  public static ItemSessionUserMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding for the inflated layout and returns it cast to this type;
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<ItemSessionUserMiniBinding>inflateInternal(inflater, R.layout.item_session_user_mini, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSessionUserMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and never attaches.
    return ViewDataBinding.<ItemSessionUserMiniBinding>inflateInternal(inflater, R.layout.item_session_user_mini, null, false, component);
  }

  public static ItemSessionUserMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionUserMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view.
    return (ItemSessionUserMiniBinding)bind(component, view, R.layout.item_session_user_mini);
  }
}
