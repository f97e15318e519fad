/*
 * Declares the data-binding type for the session user row: the avatar and name views as final
 * fields, plus a bindable fullName value. Instances come from the static inflate or bind methods,
 * which pass this layout id to ViewDataBinding. setFullName is abstract, so the concrete subclass
 * decides how a new name marks the binding dirty and reaches the views.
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

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleAvatar caUserAvatar;

  @NonNull
  public final FontoTextView tvUserName;

  /**
   * Only the subclass's setFullName writes this value; getFullName reads it back.
   */
  @Bindable
  protected String mFullName;

  protected ItemSessionUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleAvatar caUserAvatar, FontoTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caUserAvatar = caUserAvatar;
    this.tvUserName = tvUserName;
  }

  public abstract void setFullName(@Nullable String fullName);

  @Nullable
  public String getFullName() {
    return mFullName;
  }

  @NonNull
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, and the deprecated overload below lets a
    // caller supply a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ItemSessionUserBinding>inflateInternal(inflater, R.layout.item_session_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and never attaches.
    return ViewDataBinding.<ItemSessionUserBinding>inflateInternal(inflater, R.layout.item_session_user, null, false, component);
  }

  public static ItemSessionUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the library which binding class
    // to create for it.
    return (ItemSessionUserBinding)bind(component, view, R.layout.item_session_user);
  }
}
