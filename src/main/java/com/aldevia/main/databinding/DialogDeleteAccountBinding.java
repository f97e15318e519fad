/*
 * Declares the data-binding holder for the dialog_delete_account layout: five public view fields,
 * set once through the protected constructor, plus static inflate and bind factories. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id
 * and casts the result. The object that comes back is built by DialogDeleteAccountBindingImpl,
 * whose constructor maps the views and hands them up to this class.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnDeleteAccount;

  @NonNull
  public final FontoEditText etPassword;

  @NonNull
  public final FontoTextView fontoTextView;

  @NonNull
  public final FontoTextView fontoTextView2;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogDeleteAccountBindingImpl passes 0 because this layout has no bound expressions to
   * observe.
   */
  protected DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnDeleteAccount, FontoEditText etPassword, FontoTextView fontoTextView,
      FontoTextView fontoTextView2, TextInputLayout tilPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.etPassword = etPassword;
    this.fontoTextView = fontoTextView;
    this.fontoTextView2 = fontoTextView2;
    this.tilPassword = tilPassword;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is created, and the cast type must match it;
    // attachToRoot is handed on unchanged.
    return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, null, false, component);
  }

  public static DialogDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the given view is bound as dialog_delete_account before it is
    // cast to this type.
    return (DialogDeleteAccountBinding)bind(component, view, R.layout.dialog_delete_account);
  }
}
