/*
 * Declares the data-binding type for the item_qr_users_in_session layout and exposes five child
 * views as final fields. A subclass supplies these views through the protected constructor. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for this
 * layout ID. Overloads without a component parameter pass DataBindingUtil's default component.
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

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemQrUsersInSessionBinding extends ViewDataBinding {
  @NonNull
  public final CircleAvatar caUserAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FontoTextView tvUserName;

  @NonNull
  public final FontoTextView tvUserRole;

  @NonNull
  public final AppCompatImageView vUserActions;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments fill the view fields in parameter order.
   */
  protected ItemQrUsersInSessionBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CircleAvatar caUserAvatar,
      @NonNull ConstraintLayout constraintLayout, @NonNull FontoTextView tvUserName,
      @NonNull FontoTextView tvUserRole, @NonNull AppCompatImageView vUserActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caUserAvatar = caUserAvatar;
    this.constraintLayout = constraintLayout;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.vUserActions = vUserActions;
  }

  @NonNull
  public static ItemQrUsersInSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrUsersInSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID into root, attaching if asked, and returns the
    // binding built for it.
    return ViewDataBinding.<ItemQrUsersInSessionBinding>inflateInternal(inflater, R.layout.item_qr_users_in_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQrUsersInSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrUsersInSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQrUsersInSessionBinding>inflateInternal(inflater, R.layout.item_qr_users_in_session, null, false, component);
  }

  @NonNull
  public static ItemQrUsersInSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrUsersInSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for this layout ID, hence the cast to
    // this type.
    return (ItemQrUsersInSessionBinding)bind(component, view, R.layout.item_qr_users_in_session);
  }
}
